/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.ad.model;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getErrorMsg() {
        return code + ": " + msg;
    }
}
