/*
 * Shows the priority_icon URLs of a single CartoonAI, one card per URL. Each card loads its image
 * with Glide, clears the background and plays the open animation. Every card calls the same
 * optional callback, which receives no position or URL.
 */
package adapters

import aistudio.aiheadshot.aiart.model.CartoonAI

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemCartoonAi4Binding

import com.bumptech.glide.Glide

import app.resources.AnimIds
import app.resources.DrawableResources

class IconAdapter(
    private val context: Context,
    private val cartoon: CartoonAI,
    private val onItemClick: (() -> Unit)?
) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    class IconViewHolder(private val binding: ItemCartoonAi4Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so the open animation replays each time a row is rebound.
         */
        fun loadIcon(context: Context, iconUrl: String) {
            Glide.with(context)
                .load(iconUrl)
                .placeholder(DrawableResources.place_holder)
                .into(binding.imgItemCartoonAI)
            binding.rootLayout.background = null

            val animation: Animation =
                AnimationUtils.loadAnimation(
                    context,
                    AnimIds.open_from_center
                )
            binding.rootLayout.startAnimation(animation)
        }

        fun getBinding(): ItemCartoonAi4Binding {
            return binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val binding = ItemCartoonAi4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // The index comes straight from the adapter position, which stays in range because
        // getItemCount returns the size of priority_icon.
        val iconUrl = cartoon.priority_icon[position]
        // A null callback makes the click do nothing.
        holder.getBinding().rootLayout.setOnClickListener { onItemClick?.invoke() }
        holder.loadIcon(context, iconUrl)
    }

    override fun getItemCount(): Int = cartoon.priority_icon.size
}
