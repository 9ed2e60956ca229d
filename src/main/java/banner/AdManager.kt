package banner

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdView

/**
 * Banners by ad unit: the one cached for reuse by the next slot of the same unit, and every banner
 * loaded, until its screen releases it.
 */
object AdManager {
    private val cached = HashMap<String, View>()
    private val loaded = ArrayList<Pair<String, AdView>>()

    fun getBanner(adUnitId: String): View? = cached[adUnitId]

    /** Keeps a banner that has loaded: cached for reuse, and held until released. */
    fun putBanner(adUnitId: String, adView: AdView) {
        cached[adUnitId] = adView
        loaded.add(adUnitId to adView)
    }

    /** Drops the cached banner of the unit, so the next slot loads a new one. */
    fun clear(adUnitId: String) {
        cached.remove(adUnitId)
    }

    /** Destroys the banners of the unit that were loaded for this context (its screen). */
    fun release(context: Context, adUnitId: String) {
        val iterator = loaded.iterator()
        while (iterator.hasNext()) {
            val (unit, adView) = iterator.next()
            if (unit == adUnitId && adView.context == context) {
                adView.destroy()
                iterator.remove()
            }
        }
    }
}
