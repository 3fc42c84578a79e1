// Stand-in for the publisher SDK's callback type, which can't be had here: the answers QLGameSDK gives.
package com.qlsdk.sdklibrary.callback;

import com.qlsdk.sdklibrary.entity.ErrorEntity;
import com.qlsdk.sdklibrary.entity.InitInfo;

public interface SDKCallback {
    void onInit(boolean success, InitInfo info);

    void onPay(boolean success);

    void onLogin(boolean success, String token);

    void onLogin(boolean success, String token, String extra1, String extra2);

    void onLogout(boolean success);

    void onFailed(ErrorEntity.ERROR_TYPE errType, String errMsg);

    void onSubmitRoleData(boolean success, int isVip);
}
