/*
 * Hosts a crop screen inside a FrameLayout: it inflates its layout, binds the child views and
 * wires their clicks, then waits for startCrop to supply the bitmap and the host activity.
 * startCrop either builds the rectangle and circular preset lists, which also loads a rectangle
 * CropFragment, or hides the bottom bar and loads that fragment directly. The two mode buttons
 * swap the fragment, the list adapter and the free-crop button, while preset taps change the
 * shared currentOptions and push them to the current fragment through restoreOptions. The done
 * button asks the fragment's crop view for an async crop; onCropResult then forwards either a
 * result or a cancel, with the crop rect, to the registered CropCallback.
 */
package aistudio.aiheadshot.aiart.cropimage.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import crop.ui.CropFragment
import model.CropItem
import data.CircularItemSource
import data.CropItemListProvider
import data.RectItemSource
import crop.options.CropOptions
import crop.options.CropPreset
import crop.options.CropResultListener
import adapter.CircularCropAdapter
import adapter.RectCropAdapter
import base.OnItemClickListener
import callback.CropCallback
import animation.LoadingAnimator
import app.resources.ColorIds
import app.resources.LayoutRes
import app.resources.StringRes
import app.resources.StyleRes
import app.resources.ViewIds

class CropMagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, CropResultListener {

    companion object {

    }

    /**
     * Set only by startCrop; the fragment manager lookup and the done-button toast read it, so
     * startCrop must run before any mode switch.
     */
    private var activity: Activity? = null
    /**
     * Null until the first setMainFragmentByPreset, then replaced on every call; the back button,
     * onCropResult and setRect dereference it with !!, so they need a fragment to exist.
     */
    var mCurrentFragment: CropFragment? = null
    /**
     * Kept so that each newly created fragment can be handed the same image after its transaction.
     */
    private var bitmap: Bitmap? = null

    private var rectAdapter: RectCropAdapter? = null
    private var circularAdapter: CircularCropAdapter? = null
    private var bottomLayout: LinearLayout? = null
    private var loadingLayout: LinearLayout? = null
    private var drawerLayout: LinearLayout? = null
    private var doneLayout: LinearLayout? = null
    private var btnFreeRectangle: RelativeLayout? = null
    private var btnFreeOval: RelativeLayout? = null
    private var btnCropRect: ImageView? = null
    private var btnCropEclipse: ImageView? = null
    private var imgBackCropImage: ImageView? = null

    private var ivFreeRectangle: ImageView? = null
    private var ivFreeOval: ImageView? = null
    private var recyclerView: RecyclerView? = null

    private var tvFreeRectangle: TextView? = null
    private var tvFreeOval: TextView? = null

    private var cropListener: CropCallback? = null
    /**
     * Item selection clears flags through adapter.getItems(), while the deselect methods clear
     * flags on these two lists.
     */
    private var rectCropItems: ArrayList<CropItem> = arrayListOf()
    private var circularCropItems: ArrayList<CropItem> = arrayListOf()

    /**
     * Mutated in place by the apply methods and passed whole to restoreOptions, so any preset tap
     * carries over the fields it does not touch.
     */
    private var currentOptions: CropOptions = CropOptions()

    /**
     * Starts true, matching the rectangle fragment that the list setup loads first; it stops a tap
     * on the already active mode button from rebuilding the fragment.
     */
    private var isCropRectMode = false

    /**
     * Inflation must come before bindView because findViewById only finds attached children, and
     * binding must come before the listeners because every setter uses ?. and would silently skip
     * an unbound view.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutRes.activity_crop_magic, this, true)
        bindView()

        setupClickListeners()
        isCropRectMode = true
    }

    /**
     * Runs when the loading layout's hide animation ends, once per fragment load.
     */
    var onLoadingHide: () -> Unit = {}


    /**
     * Keeps a single selection by clearing every item's flag, marking the tapped one, then
     * redrawing the whole list.
     */
    private fun onCircularItemSelected(item: CropItem, position: Int) {
        circularAdapter!!.getItems().forEach { it.isSelected = false }
        item.isSelected = true
        circularAdapter!!.notifyDataSetChanged()
    }

    private fun onRectItemSelected(item: CropItem, position: Int) {
        rectAdapter!!.getItems().forEach { it.isSelected = false }
        item.isSelected = true
        rectAdapter!!.notifyDataSetChanged()
    }

    /**
     * Needs setupCircularAdapter to have run, since circularAdapter is used with !!; it clears
     * every circular flag, dims the free-oval icon and restores the inactive label style.
     */
    private fun deselectCircularItems() {
        circularCropItems.forEach { it.isSelected = false }
        circularAdapter!!.notifyDataSetChanged()
        ivFreeOval?.setColorFilter(Color.parseColor("#929292"))
        deactivateOvalLabel()
    }

    /**
     * The rectangle counterpart; it needs setupRectAdapter to have run first.
     */
    private fun deselectRectItems() {
        rectCropItems.forEach { it.isSelected = false }
        rectAdapter!!.notifyDataSetChanged()
        resetRectLabel()
        ivFreeRectangle?.setColorFilter(Color.parseColor("#929292"))
    }

    private fun setupClickListeners() {
        drawerLayout?.setOnClickListener {
            // Consumes clicks so they don't reach the views below
        }
        btnFreeRectangle?.setOnClickListener(this)
        btnFreeOval?.setOnClickListener(this)
        btnCropRect?.setOnClickListener(this)
        btnCropEclipse?.setOnClickListener(this)
        imgBackCropImage?.setOnClickListener(this)
        doneLayout?.setOnClickListener(this)
    }

    /**
     * Circular mode shows only the free-oval button and the circular list; any other preset shows
     * the free-rectangle button and the rectangle list.
     */
    private fun updateAdapterForPreset(preset: CropPreset) {
        if (preset == CropPreset.CIRCULAR) {
            recyclerView?.adapter = circularAdapter
            btnFreeRectangle?.visibility = View.GONE
            btnFreeOval?.visibility = View.VISIBLE
        } else {
            recyclerView?.adapter = rectAdapter
            btnFreeRectangle?.visibility = View.VISIBLE
            btnFreeOval?.visibility = View.GONE
        }
    }

    /**
     * Posts the hide to the UI thread; if the context is not an AppCompatActivity, the cast throws
     * and the exception is only printed.
     */
    private fun hideLoadingOnUiThread() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                val loadingAnimator = LoadingAnimator()
                loadingAnimator.hide(loadingLayout!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tints the selected icon and the unselected icon with two different fixed colors.
     */
    fun setSelectedIconColors(
        selected: ImageView,
        unselected: ImageView,
        context: Context
    ) {
        selected.setColorFilter(Color.parseColor("#FFFFFF"))
        unselected.setColorFilter(Color.parseColor("#8D8D8D"))
    }

    /**
     * Each call builds a new CropFragment that receives this view as its CropResultListener and
     * replaces whatever fragment is in frameCropImage. commit() is asynchronous, so the bitmap is
     * shown in a callback posted 50 ms later, which then hides the loading layout.
     */
    private fun setMainFragmentByPreset(preset: CropPreset) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        mCurrentFragment = CropFragment(this, preset)
        fragmentManager.beginTransaction().replace(ViewIds.frameCropImage, mCurrentFragment!!).commit()
        Handler().postDelayed({
            bitmap?.let { mCurrentFragment!!.showBitmap(it) }
            hideLoadingWithCallbackOnUiThread()
        }, 50)
    }

    /**
     * A null bitmap is reported as a cancel. Both branches read cropRect with !!, so the fragment
     * and its crop view must exist.
     */
    override fun onCropResult(bitmap: Bitmap?) {
        if (bitmap == null) {
            cropListener?.onCancel(mCurrentFragment!!.cropImageView?.cropRect!!)
        } else {
            cropListener?.onCropResult(bitmap, mCurrentFragment!!.cropImageView?.cropRect!!)
        }
    }

    private fun bindView() {
        bottomLayout = findViewById(ViewIds.layoutBottomCrop)
        loadingLayout = findViewById(ViewIds.layoutLoadingCenterCrop)
        drawerLayout = findViewById(ViewIds.drawer_layout)

        btnFreeRectangle = findViewById(ViewIds.btnFreeRectangle)
        btnFreeOval = findViewById(ViewIds.btnFreeOval)
        btnCropRect = findViewById(ViewIds.btnCropRect)
        btnCropEclipse = findViewById(ViewIds.btnCropEclipse)
        imgBackCropImage = findViewById(ViewIds.imgBackCropImage)
        doneLayout = findViewById(ViewIds.llBtnDoneCropImage)

        recyclerView = findViewById(ViewIds.recyclerViewCrop)

        ivFreeRectangle = findViewById(ViewIds.ivFreeRectangle)
        tvFreeRectangle = findViewById(ViewIds.tvFreeRectangle)
        tvFreeOval = findViewById(ViewIds.tvFreeOval)

        ivFreeOval = findViewById(ViewIds.ivFreeOval)
    }


    /**
     * Locks the aspect ratio to the item's size; for example, a size of (4, 5) gives aspectRatio
     * 4:5 with fixAspectRatio true. restoreOptions is skipped when there is no fragment.
     */
    fun applyCropItem(item: CropItem) {
        val size = item.getSize()
        currentOptions.apply {
            isCircleCrop = false
            fixAspectRatio = true
            aspectRatio = Pair(size.x, size.y)
        }
        mCurrentFragment?.restoreOptions(currentOptions)
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.btnCropEclipse) {
            // The order matters: the fragment is created before applyCircularOptions, so
            // restoreOptions reaches the new fragment and not the old one.
            if (isCropRectMode) {
                setSelectedIconColors(
                    btnCropEclipse!!,
                    btnCropRect!!,
                    context
                )
                isCropRectMode = false
                setMainFragmentByPreset(CropPreset.CIRCULAR)
                updateAdapterForPreset(CropPreset.CIRCULAR)
                applyCircularOptions()
            }
        } else if (v.id == ViewIds.btnCropRect) {
            if (!isCropRectMode) {
                setSelectedIconColors(
                    btnCropRect!!,
                    btnCropEclipse!!,
                    context
                )
                isCropRectMode = true
                setMainFragmentByPreset(CropPreset.RECT)
                updateAdapterForPreset(CropPreset.RECT)
                applyRectOptions()
            }
        } else if (v.id == ViewIds.llBtnDoneCropImage) {
            // Shows the error toast when there is nothing to crop; otherwise it starts the
            // fragment crop view's async crop.
            if (mCurrentFragment == null || mCurrentFragment!!.cropImageView == null) {
                Toast.makeText(activity, StringRes.message_cut_img_error, Toast.LENGTH_SHORT).show()
            } else {
                mCurrentFragment!!.cropImageView?.getCroppedImageAsync()
            }
        } else if (v.id == ViewIds.imgBackCropImage) {
            // Reports a cancel carrying the current crop rect, so a fragment must have been
            // loaded.
            cropListener?.onCancel(mCurrentFragment!!.cropImageView?.cropRect!!)
        } else if (v.id == ViewIds.btnFreeRectangle) {
            applyRectOptions()
            applyCircularOptions()
        } else if (v.id == ViewIds.btnFreeOval) {
            applyCircularOptions()
        }
    }

    /**
     * Clears the circular preset selection and turns off the fixed aspect ratio. It sets the same
     * option values as applyRectOptions and differs only in which list and label it resets.
     */
    private fun applyCircularOptions() {
        deselectCircularItems()
        currentOptions.apply {
            isCircleCrop = false
            fixAspectRatio = false
        }
        mCurrentFragment?.restoreOptions(currentOptions)
    }

    private fun applyRectOptions() {
        deselectRectItems()
        currentOptions.apply {
            isCircleCrop = false
            fixAspectRatio = false
        }
        mCurrentFragment?.restoreOptions(currentOptions)
    }

    /**
     * An active label is normal weight and white, while the deactivate and reset methods make it
     * bold with text_color.
     */
    private fun activateOvalLabel() {
        tvFreeOval?.setTextAppearance(context, StyleRes.Segoe_Regular)
        tvFreeOval?.setTypeface(tvFreeOval?.typeface, Typeface.NORMAL)
        tvFreeOval?.setTextColor(Color.parseColor("#FFFFFF"))

    }

    /**
     * Sets no color; the rectangle item click handler sets the white text color itself after
     * applyCropItem.
     */
    @SuppressLint("ResourceAsColor")
    private fun activateRectLabel() {
        tvFreeRectangle?.setTextAppearance(context, StyleRes.Segoe_Regular)
        tvFreeRectangle?.setTypeface(tvFreeRectangle?.typeface, Typeface.NORMAL)

    }

    private fun deactivateOvalLabel() {
        tvFreeOval?.setTextAppearance(context, StyleRes.Segoe_Regular)
        tvFreeOval?.setTypeface(tvFreeOval?.typeface, Typeface.BOLD)
        tvFreeOval?.setTextColor(resources.getColor(ColorIds.text_color))
    }

    private fun resetRectLabel() {
        tvFreeRectangle?.setTextAppearance(context, StyleRes.Segoe_Regular)
        tvFreeRectangle?.setTypeface(tvFreeRectangle?.typeface, Typeface.BOLD)
        tvFreeRectangle?.setTextColor(resources.getColor(ColorIds.text_color))
    }

    /**
     * The same hide as hideLoadingOnUiThread, with onLoadingHide added as the animation callback.
     */
    private fun hideLoadingWithCallbackOnUiThread() {
        try {

            (context as AppCompatActivity).runOnUiThread {

                val loadingAnimator = LoadingAnimator()
                loadingAnimator.hideWithCallback(loadingLayout!!) {
                    onLoadingHide()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Builds the circular adapter but does not attach it; updateAdapterForPreset attaches it when
     * circular mode is chosen.
     */
    private fun setupCircularAdapter() {
        val listCropItems = CropItemListProvider(CircularItemSource()).getListCropItem()
        circularCropItems = listCropItems

        circularAdapter = CircularCropAdapter(context)

        circularAdapter?.let { adapter ->
            adapter.setOnItemClickListener(object : OnItemClickListener<CropItem> {
                override fun onItemClick(item: CropItem, position: Int) {
                    onCircularItemSelected(item, position)
                    ivFreeOval?.setColorFilter(Color.parseColor("#FFFFFF"))
                    activateOvalLabel()
                    applyCropItem(item)
                }
            })
            adapter.setItems(circularCropItems)
        }
    }

    /**
     * Rectangle setup comes first because it attaches the layout manager and loads the first
     * fragment.
     */
    private fun initRecyclerViewAdapter() {
        setupRectAdapter()
        setupCircularAdapter()
    }


    /**
     * Hides the loading layout right away. With showItemList false, no adapters are built and the
     * bottom bar that holds the buttons using them is hidden.
     */
    fun startCrop(bitmap: Bitmap, activity: Activity, showItemList: Boolean = true) {
        this.activity = activity
        hideLoadingOnUiThread()
        this.bitmap = bitmap

        if (showItemList) {
            initRecyclerViewAdapter()
        } else {
            bottomLayout?.visibility = View.GONE
            setMainFragmentByPreset(CropPreset.RECT)
        }
    }

    private fun setupRectAdapter() {
        // setup rect recycler view
        val listCropItems = CropItemListProvider(RectItemSource()).getListCropItem()
        rectCropItems = listCropItems

        rectAdapter = RectCropAdapter(context)
        recyclerView?.adapter = rectAdapter
        // Sets a horizontal, non-reversed strip of preset items.
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        rectAdapter!!.setItems(rectCropItems)


        // The white text color is set after activateRectLabel, because that method changes only
        // the appearance and weight.
        rectAdapter!!.setOnItemClickListener(object : OnItemClickListener<CropItem> {
            override fun onItemClick(item: CropItem, position: Int) {
                onRectItemSelected(item, position)
                ivFreeRectangle?.setColorFilter(Color.parseColor("#FFFFFF"))
                activateRectLabel()

                applyCropItem(item)
                tvFreeRectangle?.setTextColor(Color.parseColor("#FFFFFF"))
            }
        })

        // Loads the initial rectangle fragment, which matches isCropRectMode being true from init.
        setMainFragmentByPreset(CropPreset.RECT)
    }

    fun setCropListener(callback: CropCallback) {
        cropListener = callback
    }

    /**
     * Replaces the options object; the fragment only sees it on the next apply or preset tap.
     */
    fun setCurrentOptions(options: CropOptions) {
        currentOptions = options
    }

    /**
     * Writes the rect straight into the current fragment's crop view and needs mCurrentFragment to
     * be set.
     */
    fun setRect(rect: Rect) {
        mCurrentFragment!!.cropImageView?.cropRect = rect
    }
}
