package gallery2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Draws an activity behind the system bars while keeping one view clear of them.
 */
object EdgeToEdgeHelper {

    /**
     * The window draws behind the status and navigation bars, and the view's bottom margin grows
     * by the height of the bars at the bottom, so it stays above the navigation bar. The margin
     * it had in the layout is kept as the base, so repeated insets do not add up.
     */
    fun applyInsets(activity: Activity, view: View) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val baseMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = baseMargin + bottom
            v.layoutParams = lp
            insets
        }
    }
}
