/*
 * Lets the user choose a photo from the device's gallery folders or take one with the camera, then
 * opens CropImageActivity with the image path, its width and height, and the "style" extra this
 * screen was started with. onCreate binds the views and then asks for media or storage permission.
 * Both the granted and the denied outcome call initPicker, which restores the last saved folder's
 * images from Hawk, loads the gallery folders through GalleryLoader, and wires up the image and
 * folder lists. The `images` and `folders` lists are shared with the two adapters and changed in
 * place, so every change must be followed by notifyDataSetChanged. A camera result is shrunk
 * through prepareLibraryImage before it reaches the crop screen.
 */
package aistudio.aiheadshot.aiart.ui.pickimage

import app.gallery.FolderAdapter
import app.gallery.ImageAdapter
import aistudio.aiheadshot.aiart.model.CartoonAI
import aistudio.aiheadshot.aiart.model.PhotoLibrary
import aistudio.aiheadshot.aiart.ui.camera.CameraActivity
import aistudio.aiheadshot.aiart.ui.crop.CropImageActivity
import aistudio.aiheadshot.aiart.ui.pickimage.datamodel.ImageModel
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp
import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cache.SavedFolder
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import image.ImageHolder
import listeners.ImageSelectListener
import app.resources.AnimIds
import app.resources.LayoutRes
import app.resources.StringRes
import app.resources.ViewIds
import folders.FolderModel
import gallery.GalleryLoader
import app.gallery2.PhotoUtils
import java.io.File
import java.io.FileOutputStream

class PickImageActivity : AppCompatActivity() {

    private var imageAdapter: ImageAdapter? = null
    private var folderAdapter: FolderAdapter? = null
    private var intentFromSelectImage: String? = null
    private var isFolderListVisible = false

    private var imgBtnBackPickImage: ImageView? = null
    private var imgFolderDown: ImageView? = null
    private var btnPremium: TextViewApp? = null
    private var mgImageRcvListFolder: RecyclerView? = null
    private var layoutImageListFolder: RelativeLayout? = null
    private var rvButtonChooseFolder: RelativeLayout? = null
    private var mImageHolder: ImageHolder? = null

    val selectedImages = ArrayList<ImageModel>()
    private val pathList = ArrayList<String>()
    /**
     * Backs ImageAdapter as the same list object. It is cleared and refilled in place and never
     * replaced, so the adapter sees each new folder's images.
     */
    private val images = ArrayList<ImageModel>()
    /**
     * After a successful gallery load, index 0 holds the combined all-images folder. The other
     * indices hold the real folders that kept at least one non-gif image.
     */
    private val folders = ArrayList<FolderModel>()
    var selectedImage: ImageModel? = null
        private set
    /**
     * Another entry is appended on every folder switch and the whole list is saved under
     * "LIST_IMAGE". Only the last entry is ever read back.
     */
    var cachedFolders = ArrayList<SavedFolder>()
        private set

    /**
     * Starts at -1 so that the first tap on any folder, index 0 included, counts as a change and
     * rebuilds the list.
     */
    var selectedFolderIndex = -1
    var currentFolderName = ""
    var imgLibrary: RecyclerView? = null
        private set
    var txtFolderName: TextView? = null
        private set

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. Only a
     * result with code 100 and non-null data is handled.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == 100 && result.data != null) {
            val imageUri = result.data!!.getStringExtra("image_uri")
            val imageModel = PhotoLibrary(imageUri)
            imageModel.path = imageUri!!.replace("file://", "")
            // May swap the path for a smaller copy in the cache and fills in width and height. If
            // it returns early, the path and size stay as they were.
            prepareLibraryImage(imageModel)
            // Only affects an image picked earlier from the library. It stays null if none was
            // picked.
            selectedImage?.pathImage = imageUri
            val intent = Intent(this, CropImageActivity::class.java)
            intent.putExtra("image_uri", imageModel.path)
            intent.putExtra("image_width", imageModel.width)
            intent.putExtra("image_height", imageModel.height)
            intent.putExtra("style", getIntent().getParcelableExtra<CartoonAI>("style"))
            startActivity(intent)
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(LayoutRes.activity_pick_image)
        // Must run before requestStoragePermission, because loadFolders reads from Hawk inside the
        // permission callback.
        Hawk.init(this).build()
        // The picker is set up from the permission callback in both the granted and the denied
        // branch, which runs at once when everything is already granted: views are bound first.
        bindViews()
        requestStoragePermission()
        mImageHolder = ImageHolder(this)
    }

    /**
     * The image is chosen by position in the given list, so the position must match the adapter's
     * index into `images`.
     */
    private fun chooseImage(pathImage: String, images: ArrayList<ImageModel>, position: Int) {
        selectedImage = images[position]
        openCropScreen(selectedImage!!)
    }

    private fun bindViews() {
        imgBtnBackPickImage = findViewById(ViewIds.imgBtnBackPickImage)
        rvButtonChooseFolder = findViewById(ViewIds.rvButtonChooseFolder)
        imgFolderDown = findViewById(ViewIds.imgAllFolderDown)
        imgLibrary = findViewById(ViewIds.rvListPickImage)
        txtFolderName = findViewById(ViewIds.txtAllImage)
        mgImageRcvListFolder = findViewById(ViewIds.mgImageRcvListFolder)
        layoutImageListFolder = findViewById(ViewIds.layoutImageListFolderImageVertical)
        btnPremium = findViewById(ViewIds.btnPremium)
    }

    private fun hideFolderList() {
        isFolderListVisible = false
        imgFolderDown?.rotation = 0f
        layoutImageListFolder?.visibility = View.GONE
    }

    /**
     * Both adapters wrap the shared lists, so data loaded before they are created still appears.
     * The ?. calls turn any earlier notify into a no-op. This can run more than once, because
     * onActivityResult may request permission again, and each run rebuilds the adapters and
     * listeners.
     */
    private fun initPicker() {
        Log.d("LOC_DP", "mIntentFromSelectImage = $intentFromSelectImage ")
        loadFolders()
        setupImageList()
        setupFolderList()
        setClickListeners()
    }

    private fun setupImageList() {
        imageAdapter = ImageAdapter(images)
        imageAdapter?.listener = (object : ImageSelectListener {
            override fun onSelect(position: Int, selected: ImageModel) {
                // A tap at position 0, or on an entry whose path is empty, starts CameraActivity
                // through cameraLauncher instead of opening the crop screen.
                if (position == 0 || selected.pathImage == "") {
                    Log.d("LOC_DP_CLICK", "thế có Vào không??")
                    val intent1 = Intent(this@PickImageActivity, CameraActivity::class.java)
                    cameraLauncher.launch(intent1)
                    overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing)
                } else {
                    val pathImage = selected.pathImage
                    chooseImage(pathImage!!, images, position)
                }
            }
        })

        imgLibrary?.adapter = imageAdapter
    }

    private fun setupFolderList() {
        // The panel is always closed on a tap. The image list is rebuilt only when the tapped
        // index differs from the current one.
        folderAdapter = FolderAdapter(folders) { index ->
            hideFolderList()
            if (selectedFolderIndex != index) {
                selectedFolderIndex = index
                images.clear()
                selectedImages.clear()
                imgLibrary?.smoothScrollToPosition(0)

                // When the folder has no name, the label is blanked but currentFolderName keeps
                // the previous folder's name.
                if (folders[index].name != null) {
                    txtFolderName?.text = folders[index].name.toString()
                    currentFolderName = folders[index].name.toString()
                } else {
                    txtFolderName?.text = ""
                }

                // Every image gets the folder index as priority. Its folderName is the index, "_",
                // then the folder's name; for index 2 it starts with "2_".
                for (i in folders[index].images.indices) {
                    images.add(
                        ImageModel(
                            id = 0,
                            priority = index,
                            folderName = index.toString() + "_" + folders[index].name,
                            pathImage = folders[index].images[i].path,
                            0,
                            0
                        )
                    )
                }

                // The current `images` list object is stored with the folder's name and index.
                // loadFolders later shows the last entry's images on the next launch.
                cachedFolders.add(SavedFolder(folders[index].name, index, images))
                Hawk.put("LIST_IMAGE", cachedFolders)

                imageAdapter?.notifyDataSetChanged()
                folderAdapter?.notifyDataSetChanged()

            }
        }

        mgImageRcvListFolder?.adapter = folderAdapter
    }

    /**
     * The cached restore fills `images` at once, before the gallery load. If it restored anything,
     * the loader callback leaves those images in place.
     */
    private fun loadFolders() {
        cachedFolders = Hawk.get("LIST_IMAGE", ArrayList<SavedFolder>())
        if (cachedFolders.isNotEmpty()) {
            images.clear()
            txtFolderName?.text = cachedFolders[cachedFolders.size - 1].name
            images.addAll(cachedFolders[cachedFolders.size - 1].images)
        }
        GalleryLoader.instance.loadFolders(this, object : GalleryLoader.FolderCallback {
            override fun onLoaded(result: List<FolderModel>?) {
                folders.clear()
                // With a null result, `folders` stays empty and no all-images entry is added. The
                // size check in setClickListeners then keeps the folder panel closed.
                if (result == null) {
                    return
                }
                for (folder in result) {
                    val newFolder = FolderModel()

                    val images: ArrayList<PhotoLibrary> = ArrayList()
                    for (image in folder.images) {
                        // Gif files are skipped. A folder left with no images is dropped entirely.
                        if (!image.path.endsWith(".gif")) {
                            images.add(image)
                        }
                    }
                    if (images.size > 0) {
                        for (i in 0 until images.size) {
                            newFolder.images.add(images[i])
                        }
                        newFolder.path = folder.path
                        newFolder.name = folder.name
                        folders.add(newFolder)
                    }
                }
                // The combined folder joins the kept folders in order. For example, folders with 3
                // and 2 non-gif images give an all-images entry of 5 at index 0, and `folders`
                // ends with size 3.
                val allImages = FolderModel()
                allImages.name = getString(StringRes.txt_all_image)

                for (folder in folders) {
                    allImages.images.addAll(folder.images)
                }
                folders.add(0, allImages)
                folderAdapter?.notifyDataSetChanged()

                if (images.isEmpty()) {
                    // Safe to read folders[0] here, because the all-images entry was just
                    // inserted.
                    rebuildAllImages()
                }
            }


        })
    }

    /**
     * Builds the same entries a folder switch to index 0 would, with folderName starting "0_". It
     * does not set selectedFolderIndex, so a later tap on index 0 rebuilds the list again.
     */
    private fun rebuildAllImages() {
        images.clear()
        for (j in 0 until folders[0].images.size) {
            images.add(
                ImageModel(
                    id = 0,
                    priority = 0,
                    folderName = 0.toString() + "_" + folders[0].name,
                    pathImage = folders[0].images[j].path,
                    0,
                    0
                )
            )
        }

        imageAdapter?.notifyDataSetChanged()
    }


    private fun prepareLibraryImage(imageModel: PhotoLibrary?) {
        if (imageModel == null || imageModel.path == null) {
            PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s))
            return
        }
        val file = File(imageModel.path!!)
        // On API 28 and above, files of 5,000,000 bytes or more get a smaller copy. On older
        // versions the threshold is 2,000,000 bytes.
        val limit = if (Build.VERSION.SDK_INT > 27) 5000000 else 2000000
        if (file.length() >= limit) {
            val contextWrapper = ContextWrapper(this)
            val directory = contextWrapper.cacheDir
            // The cache name depends only on category and name, so a second pick of the same image
            // reuses the earlier file, whose width and height are read from its header.
            val tempFile =
                File(directory, imageModel.category + "_Temp_" + imageModel.name)
            // An earlier copy is reused without decoding any pixels. A copy that failed to save
            // was deleted, so it is never found here.
            if (tempFile.exists()) {
                val bounds = BitmapFactory.Options()
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeFile(tempFile.absolutePath, bounds)
                imageModel.width = bounds.outWidth
                imageModel.height = bounds.outHeight
                imageModel.path = tempFile.absolutePath
                imageModel.uri = "file://" + tempFile.absolutePath
            } else {
                val options = BitmapFactory.Options()
                // The sample size rises with file size. Files up to 5,000,000 bytes use 2, over
                // 5,000,000 use 3, over 7,000,000 use 4, and over 10,000,000 use 5. For example, a
                // 6,000,000-byte file on API 30 gets 3. The decoder rounds any value that is not a
                // power of two down to one, so 3 acts as 2 and 5 as 4.
                options.inSampleSize = 2
                if (file.length() > 10000000) options.inSampleSize =
                    5 else if (file.length() > 7000000L) options.inSampleSize =
                    4 else if (file.length() > 5000000L) options.inSampleSize = 3

                // If decoding fails, the model is returned unchanged.
                val bitmap = BitmapFactory.decodeFile(imageModel.path, options) ?: return
                try {
                    // Save the downscaled bitmap as JPEG in the cache file
                    val compress = FileOutputStream(tempFile).use { fileOutputStream ->
                        val saved =
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        saved
                    }
                    // A failed compress removes the partial file, so the exists check cannot reuse
                    // it later.
                    if (!compress) {
                        tempFile.delete()
                        return
                    }
                    imageModel.height = bitmap.height
                    imageModel.width = bitmap.width
                    imageModel.path = tempFile.absolutePath
                    imageModel.uri = "file://" + tempFile.absolutePath
                } catch (ex: Exception) {
                    // On an exception the model keeps its original path.
                    tempFile.delete()
                    ex.printStackTrace()
                }
            }
        } else {
            //Lay thong tin width and height
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            // Below the limit the path stays as it is. The full bitmap is decoded only to read its
            // width and height.
            val bitmap = BitmapFactory.decodeFile(imageModel.path, options) ?: return
            imageModel.width = bitmap.width
            imageModel.height = bitmap.height
        }
    }

    private fun requestStoragePermission() {
        // API 33 and above use the granular media permissions. Older versions use the external
        // storage pair. The reason dialog is shown for whichever permissions were denied.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        initPicker()
                    } else {
                        // The picker is set up even when permission is denied, so the screen still
                        // opens.
                        initPicker()
                        Log.e("TAG", " grantedList " + grantedList)
                        Log.e("TAG", " deniedList " + deniedList)
                    }
                }
        } else {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )

                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        initPicker()
                    } else {
                        initPicker()
                        Log.e("TAG", " grantedList " + grantedList)
                        Log.e("TAG", " deniedList " + deniedList)
                    }
                }

        }
    }

    private fun setClickListeners() {
        imgBtnBackPickImage?.setOnClickListener { finish() }

        rvButtonChooseFolder?.setOnClickListener {
            // The panel toggles only when at least one real folder exists besides the all-images
            // entry at index 0.
            if (folders.size > 1) {
                if (!isFolderListVisible) {
                    showFolderList()
                    // The arrow is flipped here rather than in showFolderList. hideFolderList
                    // resets it to 0.
                    imgFolderDown?.rotation = 180.0f
                } else hideFolderList()
            }
        }
        btnPremium?.setOnClickListener {
            // Passes "library" as the "from" extra of the premium screen.
            openPremium("library")
        }
    }

    private fun openCropScreen(imageModel: ImageModel) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("image_uri", imageModel.pathImage)
        intent.putExtra("image_width", imageModel.width)
        intent.putExtra("image_height", imageModel.height)
        intent.putExtra("style", getIntent().getParcelableExtra<CartoonAI>("style"))
        startActivity(intent)
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing)
    }


    private fun showFolderList() {
        isFolderListVisible = true
        layoutImageListFolder?.visibility = View.VISIBLE
    }



    fun openPremium(from: String?) {
        val premiumIntent = Intent(this, PremiumV2Activity::class.java)
        if (from != null) premiumIntent.putExtra("from", from)
        startActivity(premiumIntent)
        overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // A successful result for request 3001 repeats the permission request. Its callback
            // then runs initPicker again.
            if (requestCode == 3001) {
                requestStoragePermission()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open folder panel first and leaves the screen only when the panel is
        // hidden.
        if (layoutImageListFolder?.visibility == View.VISIBLE) {
            hideFolderList()
        } else finish()
    }

    companion object {

    }

}
