/* Stand-in for the vivo ad SDK: a plain replacement that lets the app's adapter run; no ad service behind it. */
package com.vivo.mobilead.unified.base;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }

    public String getMsg() {
        return getErrorMsg();
    }
}
