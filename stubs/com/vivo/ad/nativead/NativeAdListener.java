/* Stand-in for the vivo ad SDK, not the SDK: no ad service behind it. */
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> list);
    void onNoAD(AdError adError);
    void onClick(NativeResponse nativeResponse);
}
