/*
 * Bridges a Cocos2d-x JavaScript game to Android and to several native SDKs, using only static
 * methods and static state. JS calls sendMsgToPhone with a JSON string, and its funcName picks a
 * handler. Each dispatched handler posts its work to the UI thread, reads its fields from the same
 * JSONObject and calls QLGameSDK, ThinkingAnalyticsSDK, the reward-video auto-ad API or the
 * clipboard. Results return asynchronously as JSON strings tagged with a msgType, evaluated on the
 * GL thread by sendMsgToJs. onCreate must run first, because it stores the activity every other
 * method uses, registers the memory callbacks and starts QLGameSDK; the remaining lifecycle
 * methods only forward to that SDK.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.bun.miitmdid.content.ContextKeeper;
import com.qlsdk.sdklibrary.QLGameSDK;
import com.qlsdk.sdklibrary.callback.SDKCallback;
import com.qlsdk.sdklibrary.entity.ErrorEntity;
import com.qlsdk.sdklibrary.entity.InitInfo;
import com.qlsdk.sdklibrary.entity.pay.PayInfo;
import com.qlsdk.sdklibrary.entity.role.SubmitRoleData;
import com.qlsdk.sdklibrary.entity.userData.SubmitServerData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: one bridge exists per process, and the activity from the most recent
 * onCreate is the one every method uses.
 */
public class AppHelper {

    /**
     * Set by onCreate; nearly every method dereferences it, so onCreate must have run before any
     * JS message or lifecycle forward arrives.
     */
    private static Activity mActivity;
    /**
     * Null until the shuShuBI init command creates it; the other shuShuBI commands use it without
     * a null check, so before init their NullPointerException is caught and printed and nothing is
     * tracked.
     */
    private static ThinkingAnalyticsSDK taSdk;
    /**
     * Held so onDestroy can unregister the exact instance that memoryInit registered.
     */
    private static ComponentCallbacks2 memoryCallbacks;

    /**
     * Zero means no value has been set; getChannelId then falls back to the manifest.
     */
    private static int mChannelId;
    public static void setChannelId(int channelId) {
        AppHelper.mChannelId = channelId;
    }
    /**
     * Returns the value from setChannelId when it is non-zero, otherwise the int meta-data
     * SJSChannelId from this app's manifest. The fallback is not stored back into mChannelId, so
     * every call made while the field is zero repeats the lookup.
     */
    public static int getChannelId() {
        int channelId = AppHelper.mChannelId;
        if (channelId == 0) {
            try {
                PackageManager pm = mActivity.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
                // Bundle.getInt returns 0 for a missing key, and a manifest with no meta-data
                // leaves metaData null; the catch below prints that exception. Either way the
                // method returns 0, the same as an explicit 0.
                channelId = appInfo.metaData.getInt("SJSChannelId");
                Log.i("GameLog", "SJSChannelId:"+channelId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channelId;
    }

    /**
     * Can be called from any thread; it queues the script onto the GL thread, where the JS engine
     * runs, and returns before ReceiveMsg executes. If window.ReceiveMsg is not defined, the
     * message is dropped without error.
     */
    public static void sendMsgToJs(final String msg) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // escape so the message stays inside the single-quoted JS string literal
                String escaped = msg.replace("\\", "\\\\").replace("'", "\\'");
                // Example: msg it's becomes if(window.ReceiveMsg){ReceiveMsg('it\'s');}.
                String emit = "if(window.ReceiveMsg){ReceiveMsg('" + escaped + "');}";
                Cocos2dxJavascriptJavaBridge.evalString(emit);
            }
        });
    }

    /**
     * Entry point from JS. An empty object or an unknown funcName does nothing. Invalid JSON or a
     * missing funcName throws JSONException, which is printed and swallowed, so JS gets no reply.
     * All five bi* names go to biData, which branches on funcName again, and cq goes to pay. Every
     * handler receives the whole JSONObject and reads its own keys.
     */
    public static void sendMsgToPhone(String msg) {
        try {
            JSONObject msgObj = new JSONObject(msg);
            if (msgObj.length() > 0) {
                Log.i("GameLog", "sendMsgToPhone:"+msgObj.toString());
                String funcName = msgObj.getString("funcName");
                if (funcName.equals("login")) {
                    AppHelper.login();
                } else if (funcName.equals("logout")) {
                    AppHelper.logout();
                } else if (funcName.equals("cq")) {
                    AppHelper.pay(msgObj);
                } else if (funcName.equals("exit")) {
                    AppHelper.exitGame();
                } else if (funcName.equals("exitSure")) {
                    AppHelper.exitSure();
                } else if (funcName.equals("biCreateRole")) {
                    AppHelper.biData(msgObj);
                } else if (funcName.equals("biEnterServer")) {
                    AppHelper.biData(msgObj);
                } else if (funcName.equals("biLevelUp")) {
                    AppHelper.biData(msgObj);
                } else if (funcName.equals("biRoleLogout")) {
                    AppHelper.biData(msgObj);
                } else if (funcName.equals("biEnterGame")) {
                    AppHelper.biData(msgObj);
                } else if (funcName.equals("copy")) {
                    AppHelper.copyMsg(msgObj);
                } else if (funcName.equals("shuShuBI")) {
                    AppHelper.shuShuBI(msgObj);
                } else if (funcName.equals("initAd")) {
                    AppHelper.initAd(msgObj);
                } else if (funcName.equals("showAd")) {
                    AppHelper.showAd(msgObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: mActivity has to be stored before memoryInit and sdkInit, because both use
     * it. The bundle is the activity's saved state and is passed on to QLGameSDK.onCreate.
     */
    public static void onCreate(Activity activity, Bundle bundle) {
        AppHelper.mActivity = activity;
        AppHelper.memoryInit();
        AppHelper.sdkInit(bundle);
    }

    /**
     * Notifies the SDK first, then removes the callbacks that memoryInit registered on this same
     * activity.
     */
    public static void onDestroy() {
        QLGameSDK.defaultSDK().onDestroyed(AppHelper.mActivity);
        AppHelper.mActivity.unregisterComponentCallbacks(AppHelper.memoryCallbacks);
    }

    /**
     * Does nothing; the SDK gets saved state only through onCreate's bundle and
     * onSaveInstanceState.
     */
    public static void onRestoreInstanceState(Bundle bundle) {
    }

    public static void memoryInit() {
        // Every trim level is forwarded as {"msgType":"memoryWarning","level":N}, so the JS side
        // decides how much to release. The other two callbacks are empty but required by the
        // interface. onDestroy unregisters them, so a recreated activity warns JS once.
        AppHelper.memoryCallbacks = new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                try {
                    Log.i("GameLog", "===内存警告===:" + level);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("msgType", "memoryWarning");
                    jsonObj.put("level", level);
                    Log.i("GameLog", jsonObj.toString());
                    AppHelper.sendMsgToJs(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override
            public void onLowMemory() {
            }
        };
        AppHelper.mActivity.registerComponentCallbacks(AppHelper.memoryCallbacks);
    }

    /**
     * Starts QLGameSDK with a callback object. Its login, logout and role-submit callbacks become
     * JSON messages for JS; the others are only logged. The callbacks fire whenever the SDK
     * completes an action, not during this call.
     */
    public static void sdkInit(Bundle bundle) {
        QLGameSDK.defaultSDK().init(AppHelper.mActivity, new SDKCallback() {
            @Override
            public void onInit(boolean success, InitInfo info) {
                Log.i("GameLog", "===SDK初始化回调===" + success + " " + info.getMsg());
                // The ad SDK is started only here, inside the init callback, and the call runs
                // whether success is true or false.
                ATSDK.init(ContextKeeper.getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
            }

            // Only logged; the bridge sends JS no payment result.
            @Override
            public void onPay(boolean success) {
                Log.i("GameLog", "===SDK支付回调===" + success);
            }

            // Sends {"msgType":"loginResult","result":0,"token":...} on success, or result 1 with
            // no token on failure.
            @Override
            public void onLogin(boolean success, String token) {
                Log.i("GameLog", "===SDK登录回调===" + success);
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("msgType", "loginResult");
                    if (success) {
                        jsonObj.put("result", 0);
                        jsonObj.put("token", token);
                    } else {
                        jsonObj.put("result", 1);
                    }
                    AppHelper.sendMsgToJs(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Uses the loginResult shape without a token: result 0 on success, 1 on failure.
            @Override
            public void onLogout(boolean success) {
                Log.i("GameLog", "===SDK注销回调===" + success);
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("msgType", "logoutResult");
                    if (success) {
                        jsonObj.put("result", 0);
                    } else {
                        jsonObj.put("result", 1);
                    }
                    Log.i("GameLog", jsonObj.toString());
                    AppHelper.sendMsgToJs(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only logged; nothing is sent to JS.
            @Override
            public void onFailed(ErrorEntity.ERROR_TYPE err_type, String err_msg) {
                Log.i("GameLog", "===SDK失败回调===" + err_type + " " + err_msg);
            }

            // Sends submitResult with result 0 or 1, and passes the SDK's isVip int through
            // unchanged.
            @Override
            public void onSubmitRoleData(boolean success, int isVip) {
                Log.i("GameLog", "===SDK上报回调===" + success);
                try {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("msgType", "submitResult");
                    if (success) {
                        jsonObj.put("result", 0);
                    } else {
                        jsonObj.put("result", 1);
                    }
                    jsonObj.put("isVip", isVip);
                    Log.i("GameLog", jsonObj.toString());
                    AppHelper.sendMsgToJs(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // This overload sends nothing to JS; loginResult comes only from the two-argument
            // onLogin above.
            @Override
            public void onLogin(boolean success, String token, String extra1, String extra2) {
            }
        });

        // sdk 生命周期回调
        QLGameSDK.defaultSDK().onCreate(AppHelper.mActivity, bundle);
    }

    /**
     * The result does not come back from this call; it arrives later through onLogin as
     * loginResult. An exception thrown by the SDK here is printed and not reported to JS.
     */
    public static void login() {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    QLGameSDK.defaultSDK().login(AppHelper.mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The outcome comes back through onLogout as logoutResult.
     */
    public static void logout() {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    QLGameSDK.defaultSDK().logout(AppHelper.mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every key read below is required. A missing key makes getString throw; the catch prints it,
     * no payment starts and JS hears nothing. getString converts numbers, so totalFee 6 becomes
     * "6". Key mapping: extraInfo becomes ext, cpOrderId becomes cp_order_num and productId
     * becomes appstore_id. The outcome only reaches the log, through onPay.
     */
    public static void pay(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uid = msgObj.getString("uid");
                    String serverId = msgObj.getString("serverId");
                    String roleId = msgObj.getString("roleId");
                    String roleName = msgObj.getString("roleName");
                    String roleLevel = msgObj.getString("roleLevel");
                    String payAmount = msgObj.getString("totalFee");
                    String rechargeExtraInfo = msgObj.getString("extraInfo");
                    String rechargeOrderId = msgObj.getString("cpOrderId");
                    String productId = msgObj.getString("productId");
                    String productName = msgObj.getString("productName");
                    String productDesc = msgObj.getString("productDesc");
                    PayInfo info = new PayInfo();
                    info.setUid(uid);
                    info.setServer_id(serverId);
                    info.setRole_id(roleId);
                    info.setRole_name(roleName);
                    info.setRole_level(roleLevel);
                    info.setTotal_fee(payAmount);
                    info.setExt(rechargeExtraInfo);
                    info.setCp_order_num(rechargeOrderId);
                    info.setAppstore_id(productId);
                    info.setProductName(productName);
                    info.setProductDesc(productDesc);
                    QLGameSDK.defaultSDK().pay(AppHelper.mActivity, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts an empty runnable, so the exit funcName has no effect; exitSure is what calls the SDK
     * exit.
     */
    public static void exitGame() {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Passes false as the SDK exit flag. Exceptions are printed only.
     */
    public static void exitSure() {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    QLGameSDK.defaultSDK().exit(AppHelper.mActivity, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the bi* messages into SDK reports. uid, serverId, serverName and curTime are required
     * for every name. biEnterGame sends only those four fields, as server data with curTime as the
     * timestamp. Every other name builds role data, which also requires roleName, roleId,
     * roleLevel, jobName, createTime and power.
     */
    public static void biData(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String funcName = msgObj.getString("funcName");
                    String uid = msgObj.getString("uid");
                    String serverId = msgObj.getString("serverId");
                    String serverName = msgObj.getString("serverName");
                    String curTime = msgObj.getString("curTime");
                    if (funcName.equals("biEnterGame")) {
                        SubmitServerData serverData = new SubmitServerData();
                        serverData.setUid(uid);
                        serverData.setServer_id(serverId);
                        serverData.setServer_name(serverName);
                        serverData.setTimestamp(curTime);
                        QLGameSDK.defaultSDK().submitServerData(AppHelper.mActivity, serverData);
                    } else {
                        String roleName = msgObj.getString("roleName");
                        String roleId = msgObj.getString("roleId");
                        String roleLevel = msgObj.getString("roleLevel");
                        String jobName = msgObj.getString("jobName");
                        String createTime = msgObj.getString("createTime");
                        // power must parse as a base-10 int. "1500", or the number 1500 read
                        // through getString, gives ce 1500; "1.5e3" or anything above 2147483647
                        // throws NumberFormatException. The catch prints that exception and
                        // nothing is submitted.
                        String powerStr = msgObj.getString("power");
                        int ce = Integer.parseInt(powerStr);
                        SubmitRoleData roleData = new SubmitRoleData();
                        roleData.setUid(uid);
                        roleData.setServer_id(serverId);
                        roleData.setServer_name(serverName);
                        roleData.setRole_id(roleId);
                        roleData.setRole_name(roleName);
                        roleData.setRole_level(roleLevel);
                        roleData.setCreate_time(createTime);
                        // curTime is used as the update time, while createTime keeps the role's
                        // creation time.
                        roleData.setUpdate_time(curTime);
                        roleData.setProfession(jobName);
                        // Experience is always reported as 0.
                        roleData.setExp(0);
                        roleData.setCe(ce);
                        // Maps funcName to dataType: biCreateRole to createRole, biEnterServer to
                        // enterGame, biLevelUp to levelUp, biRoleLogout to logout. biEnterGame
                        // never gets here, because it took the server-data branch. Any other name
                        // would leave dataType unset, but sendMsgToPhone routes only these four
                        // names to this branch.
                        if (funcName.equals("biCreateRole")) {
                            roleData.setDataType("createRole");
                        } else if (funcName.equals("biEnterServer")) {
                            roleData.setDataType("enterGame");
                        } else if (funcName.equals("biLevelUp")) {
                            roleData.setDataType("levelUp");
                        } else if (funcName.equals("biRoleLogout")) {
                            roleData.setDataType("logout");
                        }
                        QLGameSDK.defaultSDK().submitRoleData(AppHelper.mActivity, roleData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Puts msg on the system clipboard as plain text labelled copyMsg, and sends nothing back to
     * JS. A missing msg key throws; the exception is printed and the clipboard is left unchanged.
     */
    public static void copyMsg(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String msg = msgObj.getString("msg");
                    ClipboardManager cmb = (ClipboardManager)AppHelper.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("copyMsg", msg);
                    cmb.setPrimaryClip(cd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches again on shuShuFunc. Only init creates the analytics instance; login, logout,
     * userSet, userSetOnce and track need it to exist already. The last three forward the
     * message's remaining keys as properties. An unknown shuShuFunc does nothing.
     */
    public static void shuShuBI(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String shuShuFunc = msgObj.getString("shuShuFunc");
                    if (shuShuFunc.equals("init")) {
                        // Guarded so the instance is created once: later init messages keep the
                        // first appId and serverUrl and ignore the new values.
                        if (AppHelper.taSdk == null) {
                            String appId = msgObj.getString("appId");
                            String url = msgObj.getString("serverUrl");
                            TDConfig config = TDConfig.getInstance(AppHelper.mActivity, appId, url);
                            AppHelper.taSdk = ThinkingAnalyticsSDK.sharedInstance(config);
                            // Enables exactly these four auto-track event types: install, start,
                            // end and crash.
                            List<ThinkingAnalyticsSDK.AutoTrackEventType> autoTrack = new ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>();
                            autoTrack.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
                            autoTrack.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
                            autoTrack.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
                            autoTrack.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
                            AppHelper.taSdk.enableAutoTrack(autoTrack);
                        }
                        Log.i("GameLog", "===数数统计初始化===");
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("msgType", "shuShuResult");
                        // Replies on every init, including repeats, with
                        // {"msgType":"shuShuResult","distinctId":...} taken from the existing
                        // instance.
                        String distinctId = AppHelper.taSdk.getDistinctId();
                        jsonObj.put("distinctId", distinctId);
                        Log.i("GameLog", jsonObj.toString());
                        AppHelper.sendMsgToJs(jsonObj.toString());
                    } else if (shuShuFunc.equals("login")) {
                        String roleId = msgObj.getString("roleId");
                        AppHelper.taSdk.login(roleId);
                    } else if (shuShuFunc.equals("logout")) {
                        AppHelper.taSdk.logout();
                    } else if (shuShuFunc.equals("userSet")) {
                        // Copies every key except the two routing keys. Example:
                        // {"funcName":"shuShuBI","shuShuFunc":"userSet","level":5} sets only
                        // level=5.
                        JSONObject jsonObj = new JSONObject();
                        Iterator<String> iterator = msgObj.keys();
                        while (iterator.hasNext()) {
                            String k = iterator.next();
                            Object v = msgObj.get(k);
                            if (!k.equals("funcName") && !k.equals("shuShuFunc")) {
                                jsonObj.put(k, v);
                            }
                        }
                        AppHelper.taSdk.user_set(jsonObj);
                    } else if (shuShuFunc.equals("userSetOnce")) {
                        // Uses the same filtering as userSet, but the result goes to user_setOnce.
                        JSONObject jsonObj = new JSONObject();
                        Iterator<String> iterator = msgObj.keys();
                        while (iterator.hasNext()) {
                            String k = iterator.next();
                            Object v = msgObj.get(k);
                            if (!k.equals("funcName") && !k.equals("shuShuFunc")) {
                                jsonObj.put(k, v);
                            }
                        }
                        AppHelper.taSdk.user_setOnce(jsonObj);
                    } else if (shuShuFunc.equals("track")) {
                        // eventName is required and is also left out of the properties. Example:
                        // {"funcName":"shuShuBI","shuShuFunc":"track","eventName":"pay","gold":10}
                        // tracks event pay with {"gold":10}.
                        String eventName = msgObj.getString("eventName");
                        JSONObject jsonObj = new JSONObject();
                        Iterator<String> iterator = msgObj.keys();
                        while (iterator.hasNext()) {
                            String k = iterator.next();
                            Object v = msgObj.get(k);
                            if (!k.equals("funcName") && !k.equals("shuShuFunc") && !k.equals("eventName")) {
                                jsonObj.put(k, v);
                            }
                        }
                        AppHelper.taSdk.track(eventName, jsonObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts auto-loading for one placement, adId. The listener only logs load success or failure,
     * so JS learns whether an ad is ready only when showAd checks.
     */
    public static void initAd(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String adId = msgObj.getString("adId");
                    ATRewardVideoAutoAd.init(AppHelper.mActivity, new String[]{adId}, new ATRewardVideoAutoLoadListener() {
                        @Override
                        public void onRewardVideoAutoLoaded(String placementId) {
                            Log.i("GameLog", "===广告自动加载成功===" + placementId);
                        }
                        @Override
                        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
                            Log.i("GameLog", "===广告自动加载失败===" + placementId + " " + adError.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * If the ad is not ready, replies adResult with adType onError at once. While it plays, JS
     * gets onSuccess from onReward, onClose when it closes and onError if playback fails; start,
     * end and click are only logged. A view that is both rewarded and closed sends two messages,
     * in whatever order the SDK fires those callbacks.
     */
    public static void showAd(final JSONObject msgObj) {
        AppHelper.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String adId = msgObj.getString("adId");
                    if (ATRewardVideoAutoAd.isAdReady(adId)) {
                        ATRewardVideoAutoAd.show(AppHelper.mActivity, adId, new ATRewardVideoAutoEventListener() {
                            @Override
                            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                                Log.i("GameLog", "===广告播放开始===");
                            }
                            @Override
                            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                                Log.i("GameLog", "===广告播放结束===");
                            }
                            @Override
                            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                                Log.i("GameLog", "===广告播放失败===" + adError.toString());
                                try {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("msgType", "adResult");
                                    jsonObj.put("adType", "onError");
                                    Log.i("GameLog", jsonObj.toString());
                                    AppHelper.sendMsgToJs(jsonObj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                                Log.i("GameLog", "===广告点击===");
                            }
                            @Override
                            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                                Log.i("GameLog", "===广告关闭===");
                                try {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("msgType", "adResult");
                                    jsonObj.put("adType", "onClose");
                                    Log.i("GameLog", jsonObj.toString());
                                    AppHelper.sendMsgToJs(jsonObj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onReward(ATAdInfo entity) {
                                Log.i("GameLog", "===广告奖励===");
                                try {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("msgType", "adResult");
                                    jsonObj.put("adType", "onSuccess");
                                    Log.i("GameLog", jsonObj.toString());
                                    AppHelper.sendMsgToJs(jsonObj.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("msgType", "adResult");
                            jsonObj.put("adType", "onError");
                            Log.i("GameLog", jsonObj.toString());
                            AppHelper.sendMsgToJs(jsonObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This and each forwarder below pass the stored mActivity, not an activity argument, to the
     * matching SDK hook, so they rely on onCreate having stored the current activity.
     */
    public static void onStart() {
        QLGameSDK.defaultSDK().onStart(AppHelper.mActivity);
    }

    public static void onRestart() {
        QLGameSDK.defaultSDK().onRestart(AppHelper.mActivity);
    }

    public static void onStop() {
        QLGameSDK.defaultSDK().onStopped(AppHelper.mActivity);
    }

    public static void onResume() {
        QLGameSDK.defaultSDK().onResumed(AppHelper.mActivity);
    }

    public static void onPause() {
        QLGameSDK.defaultSDK().onPaused(AppHelper.mActivity);
    }

    public static void onNewIntent(Intent intent) {
        QLGameSDK.defaultSDK().onNewIntent(AppHelper.mActivity, intent);
    }

    /**
     * Request and result codes and the intent go to the SDK unchanged; the bridge reacts to none
     * of them itself.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        QLGameSDK.defaultSDK().onActivityResult(AppHelper.mActivity, requestCode, resultCode, intent);
    }

    public static void onConfigurationChanged(Configuration configuration) {
        QLGameSDK.defaultSDK().onConfigurationChanged(AppHelper.mActivity, configuration);
    }

    public static void onSaveInstanceState(Bundle bundle) {
        QLGameSDK.defaultSDK().onSaveInstanceState(AppHelper.mActivity, bundle);
    }

    /**
     * Permission results go only to the SDK; nothing here reads grantResults.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        QLGameSDK.defaultSDK().onRequestPermissionsResult(AppHelper.mActivity, requestCode, permissions, grantResults);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        QLGameSDK.defaultSDK().onWindowFocusChanged(AppHelper.mActivity, hasFocus);
    }

    /**
     * Returns a fixed string constant; nothing is read from the manifest or from configuration.
     */
    public static String getBuglyId() {
        return "YOUR_BUGLY_APP_ID";
    }
    /**
     * Returns 1 unconditionally, whether or not initAd has run and whether or not any ad is ready.
     */
    public static int isSupportAd() {
        return 1;
    }
}
