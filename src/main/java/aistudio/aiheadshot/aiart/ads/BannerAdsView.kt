/*
 * A banner-ad container whose ad unit ID comes from the XML attribute adUnitId. When attached to a
 * window, it requires the context to be a LifecycleOwner and the ID to be non-empty. If the view
 * is visible, it shows the banner AdManager already holds for that ID; if there is none, it starts
 * a BannerLoader with this view as the target. When detached, it asks AdManager to clear and
 * release that ID.
 */
package aistudio.aiheadshot.aiart.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import banner.AdManager
import banner.BannerLoader
import app.resources.ColorIds
import app.resources.StyleableIds

class BannerAdsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adUnitId: String? = null

    init {
        // The background is white, and the view fills its parent's width while its height follows
        // the ad.
        setBackgroundColor(context.getColor(ColorIds.white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Load attributes from XML
        attrs?.let {
            // With no XML attributes, adUnitId stays null, and attaching the view will throw. The
            // TypedArray is recycled right after the single read.
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    StyleableIds.BannerAdsView,
                    0, 0
                )
            adUnitId = typedArray.getString(StyleableIds.BannerAdsView_adUnitId)
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Check for LifecycleOwner
        val lifecycleOwner = context as? LifecycleOwner
            ?: throw IllegalArgumentException("Context must implement LifecycleOwner")


        // Ensure adUnitId is set
        if (adUnitId.isNullOrEmpty()) {
            throw IllegalArgumentException("adUnitId must be provided in XML")
        }
        // Only a visible view loads anything. If the view is made visible after it is attached,
        // this method does not run again.
        if (visibility == View.VISIBLE) {

            AdManager.getBanner(adUnitId ?: "").let {
                Log.i("", "home banner ad load: $it")
                if (it != null) {
                    removeAllViews()
                    // A View may have only one parent. If a cached banner that is still inside
                    // another container were added here, addView would throw
                    // IllegalStateException.
                    it.parent?.let { p ->
                        (p as ViewGroup).removeView(it)
                    }
                    addView(it)
                } else {
                    // No banner is cached for this ID, so loading is handed to a BannerLoader,
                    // which is given this view and the host's lifecycle.
                    val loader = BannerLoader(
                        context,
                        adUnitId ?: "",
                        this@BannerAdsView,
                        lifecycleOwner
                    )
                    loader.load()

                }

            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()


        // Both calls run whatever the view's visibility was, and they use "" when no ID was set.
        AdManager.clear(adUnitId ?: "")
        AdManager.release(context, adUnitId ?: "")
    }
}
