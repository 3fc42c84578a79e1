// Stand-in for the publisher SDK's server report, which can't be had here: it keeps what it is
// handed, and toString lists it for the stand-in SDK's log.
package com.qlsdk.sdklibrary.entity.userData;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubmitServerData {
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

    public void setTimestamp(String timestamp) {
        fields.put("timestamp", timestamp);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
