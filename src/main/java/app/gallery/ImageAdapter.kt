/*
 * Shows image grid cells in a RecyclerView from a mutable list of ImageModel, and position 0 is a
 * camera cell. Every cell is sized to a third of the screen width. It loads its pathImage with
 * Glide, skipping the memory cache, and reports touches to the listener with its position and
 * model. findViews rewrites the adapter-wide cameraLayout and loadImageView fields on each bind,
 * so after a bind they point at the views of the cell bound last.
 */
package app.gallery

import aistudio.aiheadshot.aiart.ui.pickimage.datamodel.ImageModel
import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import listeners.ImageSelectListener
import listeners.TouchListener
import app.resources.LayoutRes
import app.resources.ViewIds
import touch.TouchHelper

class ImageAdapter(private var mListData: ArrayList<ImageModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var cameraLayout: LinearLayout? = null
        private set
    var loadImageView: ImageView? = null
        private set
    var listener: ImageSelectListener? = null

    private fun findViews(view : View) {
        cameraLayout = view.findViewById(ViewIds.llIconCamera)
        loadImageView = view.findViewById(ViewIds.imgLoadImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_load_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(item, position)

            }
        }
    }

    // ViewHolder for an image entry
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("ResourceAsColor")
        fun bind(item: ImageModel, position: Int) {
            findViews(itemView)
            // Writes the bound position back into the model, so the model carries the index it was
            // last shown at.
            item.index=position
            // Width and height both use widthPixels / 3, so on a 1080-pixel-wide screen each cell
            // is 360 by 360.
            setSize(loadImageView!!,getScreenMetrics().widthPixels/3,getScreenMetrics().widthPixels/3)
            // The first cell shows the camera entry, inserted once ahead of the pictures
            val itemCamera = ImageModel(0,0,"","",0,0)
            if (position ==0)
            {
                // The empty camera model is inserted at the front only when the first element
                // doesn't already equal it. The insert shifts every picture up one index and grows
                // the list by one. The match depends on ImageModel's equality.
                if (mListData.firstOrNull() != itemCamera) mListData.add(0,itemCamera)
                cameraLayout?.visibility = View.VISIBLE
            }
            else
            {
                cameraLayout?.visibility = View.GONE
            }
            Glide.with(itemView.context)
                .load(item.pathImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(loadImageView!!)
            bindTouchListener(item,position)
        }

        private fun bindTouchListener(imageModel: ImageModel,position: Int) {
            TouchHelper.attachTouch(itemView, object : TouchListener {
                override fun onTouch(view: View?, event: MotionEvent?) {
                    // Requires listener to be set before any touch. The position and model are the
                    // ones captured when this cell was bound.
                    listener!!.onSelect(position,imageModel)
                    Log.d("LOC_DP_CLICK", " Vào không??")
                }
            })
        }


        fun getScreenMetrics(): DisplayMetrics {
            // Resources.getSystem() gives the metrics of the whole device display, not of the
            // current window.
            return Resources.getSystem().displayMetrics
        }

        /**
         * Mutates the view's existing layoutParams in place, so the view must already have params,
         * as a view inflated with a parent does.
         */
        fun setSize(view: View, width: Int, height: Int) {
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
        }
    }
}
