package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment of a pager page. Once the view exists it runs initData, then initListeners. A pager
 * resumes only the page on screen, so onResume and onPause report the page shown and hidden.
 */
abstract class BaseFragment : Fragment() {

    protected abstract fun initData()

    protected abstract fun initListeners()

    open fun onPageShown() {
    }

    open fun onPageHidden() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        onPageShown()
    }

    override fun onPause() {
        super.onPause()
        onPageHidden()
    }
}
