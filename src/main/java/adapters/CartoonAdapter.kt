/*
 * Shows a grid of CartoonAI items, one card per list entry, in either a tall two-column layout or
 * a shorter square layout chosen by the square flag. Each card shows a preloaded bitmap or a
 * Glide-loaded icon, then either a Lottie animation or the item name. The card also shows a pro
 * badge that depends on the shared premium and freeLimit state. The adapter decides which of the
 * holder's two bind methods runs. setPremium and setFreeLimit change that state and rebind every
 * row, because the badge of every visible card depends on both values.
 */
package adapters

import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.Premium

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemCartoonAi2Binding

import com.bumptech.glide.Glide

import app.resources.AnimIds
import app.resources.DrawableResources

import app.gallery2.EmptyUtils
import app.gallery2.PhotoUtils

@Suppress("NAME_SHADOWING")
class CartoonAdapter(
    private var context: Context?,
    private var cartoonList: List<CartoonAI>,
    private var square: Boolean
) :
    RecyclerView.Adapter<CartoonAdapter.ItemViewHolder>() {

    /**
     * Null means no subscription, which is the only state in which shouldShowBadge can return
     * true.
     */
    private var premium: Premium? = null
    /**
     * Passed to the holder as currentPosition in place of the adapter position, so the limit
     * clause of shouldShowBadge gives the same answer for every row.
     */
    private var freeLimit = 0

    /**
     * Inner so that bindSquarePhoto can read the adapter's square flag.
     */
    inner class ItemViewHolder(private val binding: ItemCartoonAi2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the default card size once per holder. bindSquarePhoto overwrites it on every bind,
         * while bindPhoto keeps it.
         */
        init {
            val layoutParams = binding.rootLayout.layoutParams
            // Half the screen width minus PhotoUtils.dpFromPx(10.0f); the height is 1.3 times
            // that, truncated. For example, a width of 520 px gives a height of 676 px.
            layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels / 2) - PhotoUtils.dpFromPx(10.0f)
            layoutParams.height = (layoutParams.width * 1.3).toInt()
            binding.rootLayout.requestLayout()
        }

        /**
         * Shows the animation in place of the name; showTitle does the reverse, so each bind
         * leaves exactly one of the two visible.
         */
        private fun showLottie(url: String) {
            binding.tvName.visibility = View.GONE
            binding.flName.visibility = View.GONE
            binding.lottie.setAnimationFromUrl(url)
            binding.lottie.playAnimation()
            binding.lottie.setFailureListener(::onLottieError)
            binding.cvLottie.visibility = View.VISIBLE
        }

        /**
         * Registered as the Lottie failure listener; a failed load leaves the animation card
         * visible with no content.
         */
        private fun onLottieError(error: Throwable) {
        }

        private fun showTitle(title: String?) {
            binding.cvLottie.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.flName.visibility = View.VISIBLE
            binding.tvName.text = title ?: ""
        }

        // Without a subscription: premium items while the flag is set, or every item once the limit is reached.
        private fun shouldShowBadge(
            premium: Premium?,
            photo: CartoonAI,
            currentPosition: Int
        ): Boolean {
            // A galleryReloadTime of 0 or less turns the limit clause off, leaving only premium items
            // flagged.
            return (premium == null && photo.isPremium && PhotoUtils.loadingFlag) ||
                    (premium == null && PhotoUtils.galleryReloadTime > 0 && currentPosition >= PhotoUtils.galleryReloadTime)
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bindPhoto(
            context: Context?,
            photo: CartoonAI,
            premium: Premium?,
            currentPosition: Int
        ) {
            // A preloaded bitmap takes precedence over the icon URL. The context must be non-null
            // only when there is no bitmap, because of the context!! below.
            if (photo.bitmap != null) {
                binding.imgItemCartoonAI.setImageBitmap(photo.bitmap!!.bitmap)
            } else {
                Glide.with(context!!).load(photo.icon)
                    .placeholder(DrawableResources.place_holder)
                    .into(binding.imgItemCartoonAI)
            }
            binding.tvHeaderPro.visibility =
                if (shouldShowBadge(premium, photo, currentPosition)) View.VISIBLE else View.GONE

            // A null or empty lottie URL falls back to the plain title.
            if (!photo.lottie.isNullOrEmpty()) {
                Log.i(
                    "TAG",
                    "lottie: ${photo.lottie}"
                )
                showLottie(photo.lottie!!)
            } else {
                showTitle(photo.name)
            }
            binding.rootLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context, AnimIds.open_from_center
                )
            )
            // When EmptyUtils.isEmpty2 reports the name as empty, the name strip gets a
            // transparent background instead of the bottom gradient.
            binding.flName.setBackgroundResource(if (EmptyUtils.isEmpty2(photo.name)) DrawableResources.transparent else DrawableResources.bg_item_ai_avatar_bottom_home)
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bindSquarePhoto(
            context: Context?,
            photo: CartoonAI,
            premium: Premium?,
            currentPosition: Int
        ) {
            var heightPx: Int
            var widthPx: Double

            // Square mode always hides the name text but does not touch the Lottie card.
            Log.d("TAG", "bindSquareView ${this.bindingAdapterPosition}: ${photo.trending_icon}")
            binding.tvName.visibility = View.GONE
            // Order matters here: a bitmap comes first, then the plain icon when no trending icon
            // exists, and otherwise the trending icon.
            when {
                photo.bitmap != null -> {
                    binding.imgItemCartoonAI.setImageBitmap(photo.bitmap!!.bitmap)
                }

                photo.trending_icon.isNullOrEmpty() -> {
                    Glide.with(context!!).load(photo.icon).placeholder(DrawableResources.place_holder)
                        .into(binding.imgItemCartoonAI)
                }


                else -> {
                    Glide.with(context!!).load(photo.trending_icon).placeholder(DrawableResources.place_holder)
                        .into(binding.imgItemCartoonAI)
                }
            }
            binding.tvHeaderPro.visibility =
                if (shouldShowBadge(premium, photo, currentPosition)) View.VISIBLE else View.GONE

            // Two columns; in square mode the height is reduced and the width follows it.
            widthPx = Resources.getSystem().displayMetrics.widthPixels / 2.0
            // For a 1080 px wide screen, the width is 540 and the height is 729. In square mode,
            // 729 × 0.68 = 495.72, which truncates to 495 for both the height and the width.
            heightPx = (1.35 * widthPx).toInt()
            if (square) {
                heightPx = (heightPx * 0.68).toInt()
                widthPx = heightPx.toDouble()
            }

            val layoutParams: ViewGroup.LayoutParams = binding.rootLayout.layoutParams
            layoutParams.height = heightPx
            layoutParams.width = widthPx.toInt()
            // Assigning layoutParams back makes the view apply the new size.
            binding.rootLayout.layoutParams = layoutParams

            binding.rootLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context, AnimIds.open_from_center
                )
            )
            binding.flName.setBackgroundResource(if (EmptyUtils.isEmpty2(photo.name)) DrawableResources.transparent else DrawableResources.bg_item_ai_avatar_bottom_home)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCartoonAi2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * The square flag is fixed at construction, so every row in one adapter uses the same bind
     * method.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (square) {
            holder.bindSquarePhoto(context, cartoonList[position], premium, freeLimit)
        } else {
            holder.bindPhoto(context, cartoonList[position], premium, freeLimit)
        }
    }


    /**
     * Triggers a full rebind because the badge of every row depends on this value.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setFreeLimit(freeLimit: Int) {
        this.freeLimit = freeLimit
        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind because a change in subscription state toggles the badge on every
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPremium(premium: Premium?) {
        this.premium = premium
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return cartoonList.size
    }

}
