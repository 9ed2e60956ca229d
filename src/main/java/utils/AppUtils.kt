package utils

import com.google.android.gms.ads.nativead.NativeAd

/**
 * State of the language screen (LanguageIAPActivity) kept outside it.
 */
object AppUtils {

    /**
     * Native ads loaded ahead of the language screen, each under the key "native". The screen
     * shows the splash one when it opens and the other one when a language is first picked, and
     * sets the entry back to null once shown, so an ad is shown only once.
     */
    @JvmField
    val AD_NATIVE_SPLASH_MAP: MutableMap<String, NativeAd?> = HashMap()

    @JvmField
    val AD_NATIVE_LANGUAGE_SELECTED_MAP: MutableMap<String, NativeAd?> = HashMap()

    /**
     * How long the language screen waits before it picks the first language and moves on.
     */
    const val delaySeconds = 5L
}
