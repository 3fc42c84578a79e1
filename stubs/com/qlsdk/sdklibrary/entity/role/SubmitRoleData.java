// Stand-in for the publisher SDK's role report, which can't be had here: it keeps what it is
// handed, and toString lists it for the stand-in SDK's log.
package com.qlsdk.sdklibrary.entity.role;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubmitRoleData {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setUid(String uid) {
        fields.put("uid", uid);
    }

    public void setServer_id(String server_id) {
        fields.put("server_id", server_id);
    }

    public void setServer_name(String server_name) {
        fields.put("server_name", server_name);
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

    public void setCreate_time(String create_time) {
        fields.put("create_time", create_time);
    }

    public void setUpdate_time(String update_time) {
        fields.put("update_time", update_time);
    }

    public void setProfession(String profession) {
        fields.put("profession", profession);
    }

    public void setExp(int exp) {
        fields.put("exp", exp);
    }

    public void setCe(int ce) {
        fields.put("ce", ce);
    }

    public void setDataType(String dataType) {
        fields.put("dataType", dataType);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
