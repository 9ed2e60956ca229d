/*
 * Builds one style page per item each time the adapter is attached to its RecyclerView, then
 * returns those pages by position. The click listener goes both to these new pages and to pages
 * the fragment manager already holds.
 */
package slideshow

import aistudio.aiheadshot.aiart.model.SlideStyleHome
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import listener.SlideClickListener
import pager.BaseFragmentAdapter

class SlideStyleAdapter(
    private val fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val items: List<SlideStyleHome>, private val listener: SlideClickListener
) : BaseFragmentAdapter(
    fragmentManager, lifecycle
) {

    private val fragments = mutableListOf<SlideStyleFragment>()
    /**
     * Indexes the list filled on attach, so positions are only valid once onAttachedToRecyclerView
     * has run for these items.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Pages restored after recreation are not built here: they get the listener too.
        fragmentManager.fragments.filterIsInstance<SlideStyleFragment>().forEach { it.clickListener = listener }
        fragments.clear()
        for (item in items) {
            fragments.add(SlideStyleFragment.newInstance(item, listener))
        }
    }

}
