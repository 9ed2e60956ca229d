package nativeads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives the result of a native ad load from NativeAdLoader.
 */
interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd)
    fun onNativeAdFailed()
}
