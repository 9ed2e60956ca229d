/*
 * Shows the items of one category as cards in a three-column grid, with an optional square layout.
 * Trending items in square mode show only their trending icon; all other items show their icon, an
 * optional Lottie animation and their name. Whether animations play is controlled by each item's
 * isDisableAnimation flag; enableAnimations clears that flag on every item once and then rebinds
 * all rows. A card click passes the whole item list, the categories and the clicked position to
 * the selection listener. updateItems replaces the list using a DiffUtil pass keyed on item names.
 */
package adapters

import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.CategoriesAI
import aistudio.aiheadshot.aiart.model.Premium

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.resources.AnimIds
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.ViewIds

import com.airbnb.lottie.LottieAnimationView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

import app.gallery2.PhotoUtils

import listeners.OnItemSelectCallback

import com.bumptech.glide.load.engine.DiskCacheStrategy

class CategoryAdapter(
    private val context: Context,
    private val category: CategoriesAI,
    private var square: Boolean,
    private var items: List<CartoonAI>,
    private val categories: ArrayList<CategoriesAI>,
    private val limit: Int,
    private var premium: Premium?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Optional; clicks are ignored while it is null.
     */
    private var selectionListener: OnItemSelectCallback? = null
    /**
     * Latches to true after the first enabling call, so enableAnimations has effect only once per
     * adapter.
     */
    private var animationsPlayed = false

    /**
     * Looks up its views once per holder so that binding does not repeat the findViewById calls.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(ViewIds.imgItemCartoonAI)
        private val card: CardView = view.findViewById(ViewIds.rootItemCartoonAI)
        private val name: TextView = view.findViewById(ViewIds.tvName)
        private val iconContainer: FrameLayout = view.findViewById(ViewIds.flName)
        private val proBadge: ImageView = view.findViewById(ViewIds.tvHeaderPro)
        private val lottieView: LottieAnimationView = view.findViewById(ViewIds.lottie)
        private val lottieCard: CardView = view.findViewById(ViewIds.cvLottie)
        fun getLottieCard(): CardView {
            return lottieCard
        }

        fun getIconContainer(): FrameLayout {
            return iconContainer
        }

        fun getIcon2(): ImageView {
            return icon
        }

        fun getProBadge(): ImageView {
            return proBadge
        }

        fun getLottieView(): LottieAnimationView {
            return lottieView
        }

        fun getCard(): CardView {
            return card
        }

        fun getName2(): TextView {
            return name
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The name container is hidden for every row, whichever branch runs below.
        holder.getIconContainer().visibility = View.GONE
        if (items.isEmpty()){
            holder.getCard().visibility = View.GONE
        }else{
            // Trending items in square mode show only their trending icon, without lottie or name.
            if (square && items[position].category.contains("trending") && !items[position].trending_icon.isNullOrEmpty()) {
                Log.d("mListDataModel", "$position: ${items[position].trending_icon}")
                holder.getIcon2().scaleType = ImageView.ScaleType.FIT_CENTER
                // Decodes in RGB_565 and skips the memory cache, so images are served from the
                // disk cache only.
                Glide.with(holder.itemView.context).load(items[position].trending_icon).placeholder(DrawableResources.place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.getIcon2())

                // Clears the card background so that the trending artwork stands alone.
                holder.getCard().setCardBackgroundColor(null)
                holder.getIconContainer().visibility = View.GONE
            }else{
                Glide.with(holder.itemView.context).load(items[position].icon).placeholder(DrawableResources.place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .into(holder.getIcon2())

                // A null and an empty lottie URL are both skipped. When animations are disabled,
                // the URL is still loaded but the card stays hidden.
                if (items[position].lottie != null){
                    if (items[position].lottie!!.isNotEmpty()) {
                        holder.getLottieView().setAnimationFromUrl(items[position].lottie)
                        if (!items[position].isDisableAnimation) {
                            holder.getLottieView().playAnimation()
                            holder.getLottieCard().visibility=View.VISIBLE
                        } else {
                            holder.getLottieCard().visibility=View.GONE
                        }

                        holder.getLottieView().setFailureListener { }
                    }
                }

                // Runs even when the item has no Lottie URL, so play or pause always follows
                // isDisableAnimation.
                if (items[position].isDisableAnimation) {
                    holder.getLottieView().pauseAnimation();
                } else {
                    holder.getLottieView().playAnimation()
                }
                System.out.println("ListAdapter___:" + items[position].isDisableAnimation + holder.getLottieView().isAnimating)
                holder.getName2().text = items[position].name
            }

            // The click handler captures the bind-time position, which holds because holders here
            // are never recycled. Items named "error" do not react to clicks.
            holder.getCard().setOnClickListener {
                if (items[position].name == "error") return@setOnClickListener
                selectionListener?.onItemSelect(
                    items as ArrayList<CartoonAI>,
                    categories,
                    position
                )
            }

            val displayMetrics = Resources.getSystem().displayMetrics
            var heightPx = holder.getCard().layoutParams.height
            var widthPx = holder.getCard().layoutParams.width.toDouble()

            // Three columns; in square mode the height is reduced and the width follows it.
            widthPx = displayMetrics.widthPixels / 3.0
            // For a 1080 px wide screen, the width is 360 and the height is 486. In square mode,
            // 486 × 0.68 = 330.48, which truncates to 330 for both sides.
            heightPx = (1.35 * widthPx).toInt()
            if (square) {
                heightPx = (heightPx * 0.68).toInt()
                widthPx = heightPx.toDouble()
            }

            val layoutParams: ViewGroup.LayoutParams = holder.getCard().layoutParams
        layoutParams.height = heightPx
        layoutParams.width = widthPx.toInt()
        holder.getCard().layoutParams = layoutParams

        }

        // This does not depend on the item. With no subscription, every card shows the badge when
        // galleryReloadTime lies in 1..limit; a limit below 1 gives an empty range and no badge.
        val isPro = premium==null && (1..limit).contains(PhotoUtils.galleryReloadTime)
        if (isPro) holder.getProBadge().visibility=View.VISIBLE else holder.getProBadge().visibility=View.GONE


        // Keeps RecyclerView from returning this holder to the pool, so each view keeps the
        // animation state it was bound with.
        holder.setIsRecyclable(false)
        val animation: Animation =
            AnimationUtils.loadAnimation(
                this.context,
                AnimIds.open_from_center
            )
        holder.getCard().startAnimation(animation)
    }

    override fun getItemCount(): Int {
        return items.size
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_cartoon_ai3, parent, false)

        return CategoryViewHolder(view)
    }

    fun setSelectionListener(selectionListener: OnItemSelectCallback?) {
        this.selectionListener = selectionListener
    }

    /**
     * Only the first call with enabled set to true has any effect. It mutates the shared CartoonAI
     * objects and then rebinds every row so that the Lottie views start playing.
     */
    fun enableAnimations(enabled: Boolean) {
        if (!animationsPlayed && enabled) {
            animationsPlayed = true
            for (item in items) {
                item.isDisableAnimation = false
            }
            notifyItemRangeChanged(0, items.size)
        }
    }

    fun updateItems(newItems: List<CartoonAI>) {
        // The diff must be computed before items is reassigned, because the callback reads items
        // as the old list.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getNewListSize() = newItems.size
            override fun getOldListSize() = items.size
            // Items with the same name count as the same entry, so duplicate names can confuse
            // move detection. Content changes are detected by CartoonAI equality.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition].name == newItems[newItemPosition].name

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition] == newItems[newItemPosition]
        })
        // The DiffResult is already computed, so the list can be swapped before the updates are
        // dispatched.
        items = newItems
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }
}
