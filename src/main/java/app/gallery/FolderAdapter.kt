/*
 * Shows one row per FolderModel in a RecyclerView, inflating the same row layout for every
 * position. Each row loads the folder's first image path into the rounded thumbnail with Glide,
 * and shows the folder name, or an empty string when the name is null. It also shows the number of
 * images. Tapping a row passes its position to the onSelectItemAllFolder callback, so the caller
 * decides what happens next.
 */
package app.gallery

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import folders.FolderModel
import app.resources.LayoutRes
import app.resources.ViewIds

class FolderAdapter(private var mListFolder: ArrayList<FolderModel>, private val onSelectItemAllFolder : (position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_list_folder, parent, false)
        return FolderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val folderModel = mListFolder[position]
        when (holder) {
            is FolderViewHolder -> {
                    holder.bind(folderModel, position)
            }
        }
    }

    // ViewHolder for a folder entry
    inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: FolderModel, position: Int) {
            itemView.setOnClickListener {
                // The position is captured at bind time, so it is the index the row had when it
                // was last bound.
                onSelectItemAllFolder(position)
            }
            val thumbnail = itemView.findViewById<RoundedImageView>(ViewIds.mgImageIvAllFile)!!
            val nameText = itemView.findViewById<TextViewApp>(ViewIds.mgImageTxNameAllFolder)!!
            val sizeText = itemView.findViewById<TextViewApp>(ViewIds.mgImageTxListSizeFolder)!!

            // Requires item.images to be non-empty, since the thumbnail always comes from element
            // 0.
            Glide.with(itemView.context)
                .load(item.images[0].path)
                .into(thumbnail)

            item.name?.let {
              nameText.text = it.toString()
            } ?: kotlin.run {
                nameText.text = ""
            }
            // Shows the image count, so a folder with 12 images shows 12.
            sizeText.text = item.images.size.toString()

        }
    }
}
