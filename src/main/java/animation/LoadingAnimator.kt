package animation

import android.view.View

/**
 * Fades a loading layout out and then takes it off the layout.
 */
class LoadingAnimator {

    fun hide(view: View) {
        hideWithCallback(view) {}
    }

    /**
     * The callback runs once the fade has ended and the view is gone.
     */
    fun hideWithCallback(view: View, callback: () -> Unit) {
        view.animate().alpha(0f).setDuration(300).withEndAction {
            view.visibility = View.GONE
            callback()
        }.start()
    }
}
