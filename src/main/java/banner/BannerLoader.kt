package banner

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.gallery2.PhotoUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Loads an adaptive banner of the ad unit into the container, caches it in AdManager once loaded,
 * and pauses, resumes and destroys it with the owner's lifecycle.
 */
class BannerLoader(
    private val context: Context,
    private val adUnitId: String,
    private val container: FrameLayout,
    private val lifecycleOwner: LifecycleOwner
) {

    fun load() {
        val adView = AdView(context)
        adView.setAdUnitId(adUnitId)
        PhotoUtils.setAdaptiveBannerSize(context, container, adView)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                AdManager.putBanner(adUnitId, adView)
            }
        })
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> adView.pause()
                Lifecycle.Event.ON_RESUME -> adView.resume()
                Lifecycle.Event.ON_DESTROY -> adView.destroy()
                else -> {}
            }
        })
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
