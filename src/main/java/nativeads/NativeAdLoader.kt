/*
 * Loads a native ad for users with no premium value and the main flag set, and reports the result
 * to a single listener. loadNativeWelcome subscribes to the Observable built by loadNativeAd and
 * caches the delivered ad, and while an ad is cached no further load starts. A rewarded ad load is
 * started and held separately. Ad unit ids come from string resources selected by the
 * show_first_welcome preference.
 */
package nativeads

import io.reactivex.Observable
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.gallery2.PhotoUtils
import app.prefs.SharedPrefsStore
import app.resources.StringRes
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import app.ads.RewardLoadListener
import app.ads.model.RewardAd

object NativeAdLoader {

    /**
     * Once set, this makes loadNativeWelcome return without loading again.
     */
    @SuppressLint("StaticFieldLeak")
    private var nativeAd: NativeAd? = null
    /**
     * The getter always returns null and there is no backing field.
     */
    val placeholder: NativeAdPlaceholder?
        get() = null
    /**
     * This is a single slot, so setting it replaces the previous listener. When it is null, load
     * results go unreported.
     */
    var listener: NativeAdCallback? = null

    /**
     * While this is non-null, loadPreviewRewardAd does nothing.
     */
    var previewRewardAd: RewardAd? = null

    /**
     * Each subscription builds and starts a new AdLoader request. A delivered ad is emitted and
     * then completes the stream.
     */
    private fun loadNativeAd(activity: Activity, adUnitId: String): Observable<NativeAd> {
        return Observable.create { emitter ->
            val adLoaderBuilder = AdLoader.Builder(activity, adUnitId)
            adLoaderBuilder.forNativeAd {
                // A throw while emitting is passed to onError instead of escaping the AdLoader
                // callback.
                try {
                    emitter.onNext(it)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            adLoaderBuilder.withAdListener(object : AdListener() {
                // Failure notifies listener directly and sends no event to the emitter, so the
                // subscriber's error branch does not run in this case.
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    listener?.onNativeAdFailed()
                }
            })
            adLoaderBuilder.build().loadAd(AdRequest.Builder().build())
        }
    }

    @SuppressLint("CheckResult")
    fun loadNativeWelcome(activity: Activity) {
        // When any of these three checks fails, nothing loads and listener is never called.
        if (SharedPrefsStore.getInstance()
                .getPremium() == null && (SharedPrefsStore.getInstance().isMainFlag()) && nativeAd == null
        ) {
            println("loadNativeWelcome_load")
            // The returned Disposable is dropped, so the request cannot be cancelled from here.
            loadNativeAd(activity, getOnboardNativeAdUnitId(activity))
                .subscribe({ ad ->
                    nativeAd = ad
                    // The ad is cached before the listener is notified. A listener that calls
                    // loadNativeWelcome again therefore finds an ad already cached and skips the
                    // load.
                    listener?.onNativeAdLoaded(ad)
                }, {
                    listener?.onNativeAdFailed()
                })
        }
    }

    fun loadPreviewRewardAd(activity: Activity) {
        // These are the same conditions as the native load, plus a network check and no reward ad
        // already held.
        if (SharedPrefsStore.getInstance()
                .getPremium() == null && (SharedPrefsStore.getInstance().isMainFlag()) && PhotoUtils.isNetworkConnected(
                activity
            ) && previewRewardAd == null
        ) {
            // The empty RewardLoadListener means no load events are handled here.
            previewRewardAd = RewardAdLoader.getInstance().load(
                activity, activity.getString(StringRes.preview_reward_ad_unit_id),
                object : RewardLoadListener() {
                }
            )
        }
    }

    /**
     * When show_first_welcome is disabled this returns the splash_inter_1 id, and when it is
     * enabled it returns splash_inter_2.
     */
    fun getSplashInterAdUnitId(ctx: Context): String {
        return ctx.getString(
            if (!SharedPrefsStore.getInstance()
                    .isKeyEnabled("show_first_welcome")
            ) StringRes.splash_inter_1_ad_unit_id else StringRes.splash_inter_2_ad_unit_id
        )
    }

    /**
     * This makes the same flag choice for the onboarding native ad ids that loadNativeWelcome
     * uses.
     */
    fun getOnboardNativeAdUnitId(ctx: Context): String {
        return ctx.getString(
            if (!SharedPrefsStore.getInstance()
                    .isKeyEnabled("show_first_welcome")
            ) StringRes.onboard_native_1_ad_unit_id else StringRes.onboard_native_2_ad_unit_id
        )
    }
}
