// Stand-in for the publisher SDK's payment order, which can't be had here: it keeps what it is
// handed, and toString lists it for the stand-in SDK's log.
package com.qlsdk.sdklibrary.entity.pay;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setUid(String uid) {
        fields.put("uid", uid);
    }

    public void setServer_id(String server_id) {
        fields.put("server_id", server_id);
    }

    public void setRole_id(String role_id) {
        fields.put("role_id", role_id);
    }

    public void setRole_name(String role_name) {
        fields.put("role_name", role_name);
    }

    public void setRole_level(String role_level) {
        fields.put("role_level", role_level);
    }

    public void setTotal_fee(String total_fee) {
        fields.put("total_fee", total_fee);
    }

    public void setExt(String ext) {
        fields.put("ext", ext);
    }

    public void setCp_order_num(String cp_order_num) {
        fields.put("cp_order_num", cp_order_num);
    }

    public void setAppstore_id(String appstore_id) {
        fields.put("appstore_id", appstore_id);
    }

    public void setProductName(String productName) {
        fields.put("productName", productName);
    }

    public void setProductDesc(String productDesc) {
        fields.put("productDesc", productDesc);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
