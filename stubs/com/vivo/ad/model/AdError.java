/* Stand-in for the vivo ad SDK: a plain replacement that lets the app's adapter run; no ad service behind it. */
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
