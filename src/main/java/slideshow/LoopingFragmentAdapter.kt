/*
 * Feeds a pager that wraps around by padding the item list with a copy of its last item in front
 * and a copy of its first item behind. On attach the list starts at the first real item. A scroll
 * listener then jumps from either padded copy to the real item it mirrors.
 */
package slideshow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pager.BaseFragmentAdapter

/**
 * initialItems must not be empty, because last() and first() throw when the padded list is built.
 */
abstract class LoopingFragmentAdapter<T>(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val initialItems: List<T>
) : BaseFragmentAdapter(
    fragmentManager, lifecycle
) {
    // A copy of the last item goes in front and a copy of the first item at the end so the pager can wrap around
    private val loopedItems = listOf(initialItems.last()) + initialItems + initialItems.first()

    abstract fun createSlideFragment(position: Int, items: List<T>): Fragment

    final override fun createFragment(position: Int): Fragment {
        return createSlideFragment(position, loopedItems)
    }

    final override fun getItemCount(): Int = loopedItems.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.scrollToPosition(1)
        recyclerView.addOnScrollListener(LoopScrollListener(itemCount, recyclerView.layoutManager as LinearLayoutManager))
    }

    // Jumps from an edge copy back to the matching real item
    inner class LoopScrollListener(
        private val itemCount: Int, private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // With items A, B, C the padded list is C, A, B, C, A, so itemCount is 5. Reaching
            // position 4 while moving forward jumps to 1. Seeing only position 0 while moving back
            // jumps to 3.
            if (firstVisible == itemCount - 1 && dx > 0) {
                recyclerView.scrollToPosition(1)
            } else if (lastVisible == 0 && dx < 0) {
                recyclerView.scrollToPosition(itemCount - 2)
            }
        }
    }
}
