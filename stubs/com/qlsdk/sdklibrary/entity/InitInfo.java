// Stand-in for the publisher SDK's init result, which can't be had here.
package com.qlsdk.sdklibrary.entity;

public class InitInfo {
    private final String msg;

    public InitInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
