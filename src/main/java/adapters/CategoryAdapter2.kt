/*
 * Drives a vertical home list in which each row is either a horizontal strip of styles for one
 * category or a swipeable banner, chosen by the type of the matching entry in listCategoryNotNull.
 * onCreateViewHolder picks the layout, and onBindViewHolder passes the row's category from
 * data.listItemCategories, together with data.listItemHome, to the holder. Category rows keep the
 * home items whose category contains the row's category and feed them to a nested CategoryAdapter.
 * They route item selection and "see more" clicks to the public listeners. The view fields and
 * cartoonList are adapter-level and shared by all rows, so they reflect whichever row was bound or
 * clicked most recently.
 */
package adapters

import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.CategoriesAI
import aistudio.aiheadshot.aiart.model.SlideStyleHome
import aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator.DotsIndicator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.gallery2.EmptyUtils
import app.prefs.SharedPrefsStore
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.ViewIds

import com.bumptech.glide.Glide

import listeners.OnBannerClickListener
import listeners.OnCategoryClickListener
import listeners.OnItemSelectCallback
import listeners.OnItemSelectListener

import home.HomeData

import com.bumptech.glide.load.engine.DiskCacheStrategy

class CategoryAdapter2(
    private val activity: Context,
    private val data: HomeData,
    private val listCategoryNotNull: ArrayList<CategoriesAI>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view references are reassigned by every CategoryViewHolder bind, so they point at the
     * last bound row's views rather than at a particular row.
     */
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var iconView: ImageView? = null
    private var labelView: TextView? = null
    private var listContainer: LinearLayout? = null
    var recyclerView: RecyclerView? = null
    private var btnSeeMore: LinearLayout? = null
    var categoryClickListener: OnCategoryClickListener? = null
    var itemSelectListener: OnItemSelectListener? = null
    /**
     * Holds the scroll state saved from the strip's previous layout manager during bind, so it can
     * be restored onto the new one.
     */
    private var layoutState: Parcelable? = null
    private var innerAdapter: CategoryAdapter? = null
    /**
     * Replaced or refilled on each bind and on each accepted "see more" click, and readable from
     * outside only through the getter.
     */
    var cartoonList: ArrayList<CartoonAI> = ArrayList()
        private set
    var bannerClickListener: OnBannerClickListener<SlideStyleHome>? = null
    /**
     * Time in milliseconds of the last accepted "see more" click, shared across all rows so the
     * throttle applies adapter-wide.
     */
    var lastClickTime: Long = 0

    /**
     * Reaches only the inner adapter created by the most recent category bind.
     */
    fun updateSelection(showAnimation: Boolean) {
        innerAdapter?.enableAnimations(showAnimation)
    }

    override fun getItemCount(): Int = listCategoryNotNull.size

    /**
     * Type 0 yields a category strip in onCreateViewHolder, and every other value yields a banner.
     */
    override fun getItemViewType(position: Int): Int = listCategoryNotNull[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes data.listItemCategories with a position counted from listCategoryNotNull, so
        // that list needs an entry for every such position.
        val title = data.listItemCategories[position]
        val rawList = data.listItemHome
        // Gives the bind a fresh list, so the clear in CategoryViewHolder.bind does not empty a
        // list handed out earlier.
        cartoonList = ArrayList()

        if (holder is CategoryViewHolder) {
            holder.bind(title, rawList, position)
        }

        if (holder is BannerViewHolder) {
            holder.bind(title, rawList, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.ui_home_item_list, parent, false)
            CategoryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.ui_home_item_banner, parent, false)
            BannerViewHolder(view)
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var bannerPager: ViewPager2? = null
        private var dotsIndicator: DotsIndicator? = null
        /**
         * Kept so a rebind can unregister the previous callback first; otherwise each rebind of a
         * recycled pager would stack another callback.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null

        private fun onBannerClick(slideStyleHome: SlideStyleHome, i: Int) {
            bannerClickListener?.onClick(slideStyleHome, i)
        }

        private fun bindViews(itemView: View) {
            bannerPager = itemView.findViewById(ViewIds.recyclerView)
            dotsIndicator = itemView.findViewById(ViewIds.dotsIndicator)
        }

        fun bind(categoriesAI: CategoriesAI, itemItems: List<CartoonAI>, position: Int) {
            bindViews(itemView)

            if (EmptyUtils.isNotEmpty(categoriesAI.list)) {
                val hListAdapter = SlideStyleAdapter(activity, categoriesAI.list)

                bannerPager?.adapter = hListAdapter

                pageCallback?.let { bannerPager?.unregisterOnPageChangeCallback(it) }
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // Dots follow the drag continuously, e.g. halfway from page 1 to page 2
                        // reports position 1 with offset 0.5.
                        dotsIndicator?.setCurrentPosition(position, positionOffset)
                    }
                }
                pageCallback = callback
                bannerPager?.registerOnPageChangeCallback(callback)

                hListAdapter.setOnItemClickListener { item, pos -> onBannerClick(item, pos) }

                dotsIndicator?.setCount(categoriesAI.list.size)
            }

            // Dots show only with two or more slides; with an empty list the pager keeps whatever
            // adapter it had.
            dotsIndicator?.visibility = if (EmptyUtils.isNotEmpty(categoriesAI.list) && categoriesAI.list.size > 1) View.VISIBLE else View.GONE
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private fun onItemClick(rawList: List<CartoonAI>, category: CategoriesAI, position: Int, it: View?) {
            val mLastClickTime = System.currentTimeMillis()
            // Example: a click at 10000 ms after one accepted at 8000 ms gives 2000 < 3000 and is
            // dropped. Dropped clicks leave lastClickTime unchanged, so the window counts from the
            // last accepted click.
            val intervalHome: Long = 3000
            // Ignore clicks that come too soon after the previous one
            if (mLastClickTime - lastClickTime < intervalHome) {
                return
            }
            lastClickTime = mLastClickTime
            // Rebuilds the list from rawList with the same contains test as bind, but without
            // setting feature.
            cartoonList = ArrayList()
            for (i in rawList.indices) {
                if (rawList[i].category.contains(category.category)) {
                    Log.d("TAG", "containerImage: ${rawList[i].trending_icon}")
                    cartoonList.add(rawList[i])
                }
            }
            cartoonList.forEach {
                Log.d("TAG", "initListStyle: ${it.getTrending_icon()}")
            }

            // The listener gets the filtered items, the full category list and the row position.
            categoryClickListener?.onCategoryClick(cartoonList, listCategoryNotNull, position)
            Log.d("LOC_DP_DZ", "listCategoryNotNullsizesize  " + cartoonList.size)
        }

        private fun bindViews(itemView: View) {
            labelView = itemView.findViewById(ViewIds.textView2)
            titleView = itemView.findViewById(ViewIds.txtTitleList)
            descView = itemView.findViewById(ViewIds.txtDescList)
            recyclerView = itemView.findViewById(ViewIds.rvHomeItemList)
            listContainer = itemView.findViewById(ViewIds.llListData)
            btnSeeMore = itemView.findViewById(ViewIds.btnSeeMore)
            iconView = itemView.findViewById(ViewIds.imgFire)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(itemTitle: CategoriesAI, itemItem: List<CartoonAI>, position: Int) {
            bindViews(itemView)
            // Refills the shared list in place with this row's matches.
            cartoonList.clear()
            for (i in data.listItemHome.indices) {
                if (data.listItemHome[i].category.contains(itemTitle.category)) {
                    // Tags each matching item with this row's category. An item matching several
                    // rows keeps the tag from whichever row was bound last.
                    data.listItemHome[i].feature = itemTitle.category
                    cartoonList.add(data.listItemHome[i])
                }

            }


            // A new inner adapter is built on every bind, starting empty, with the category's
            // square flag, today's usage count under "_ALL_STYLE" and the premium flag.
            val adapter = CategoryAdapter(
                activity,
                itemTitle,
                listCategoryNotNull[position].isView_square,
                ArrayList(),
                listCategoryNotNull,
                SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE"),
                SharedPrefsStore.getInstance().premium
            )


            innerAdapter = adapter


            innerAdapter?.setSelectionListener(object : OnItemSelectCallback {
                override fun onItemSelect(
                    items: ArrayList<CartoonAI>?,
                    itemsCategory: ArrayList<CategoriesAI>?,
                    position: Int
                ) {
                    Log.d("LOC_DP_ITEM", "position = $position")
                    // Forwards the item at the reported position of the list supplied by the inner
                    // adapter.
                    Log.d("LOC_DP_ITEM", "item = ${items!![position].name}")
                    itemSelectListener?.onItemSelect(position, items[position])
                }

            })

            // Save the current scroll state and restore it after swapping the layout manager
            val mLayoutManager = recyclerView?.layoutManager
            // On a fresh strip there is no previous layout manager, so nothing is saved and
            // nothing is restored.
            layoutState = mLayoutManager?.onSaveInstanceState()
            recyclerView?.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            layoutState?.let { recyclerView?.layoutManager?.onRestoreInstanceState(it) }
            recyclerView?.adapter = innerAdapter
            // Items are supplied after the adapter is attached, from the list filled above.
            adapter.updateItems(cartoonList)
            // A row with no matching items hides its whole container and leaves the title and icon
            // as they were.
            if (cartoonList.size == 0) {
                listContainer?.visibility = View.GONE
            } else {
                listContainer?.visibility = View.VISIBLE
                titleView?.text = itemTitle.name
                // The icon view is hidden when the category has no icon. The load below still
                // runs, and with the memory cache skipped the image comes from disk or the network
                // each time.
                iconView?.visibility = if (EmptyUtils.isNotEmpty(itemTitle.icon)) View.VISIBLE else View.GONE
                iconView?.let {
                    Glide.with(activity)
                        .load(itemTitle.icon)
                        .placeholder(DrawableResources.place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(it)
                }
            }

            // The listener captures this bind's items, category and position, so a recycled row
            // clicks through with its latest binding.
            btnSeeMore?.setOnClickListener {
                onItemClick(itemItem, itemTitle, position, it)
            }

        }
    }
}
