/*
 * Shows the device's photo library for the CartoonAI style passed in the intent extra "style".
 * Photos appear in a three-column grid inside a bottom panel (mainItem) that slides up over a
 * shrinking preview card. Tapping a photo measures it, writes a downsampled cached JPEG when the
 * file is large, and opens CropImageActivity with its uri, size and the style. The first grid tile
 * is a camera item that leads through the camera permission flow to a MediaPicker, whose result
 * takes the same path. Touches on the header drag the panel between minTranslationY and
 * maxTranslationY, and flings at either end of a list snap it; onAttachedToWindow sets those
 * bounds after first layout. Each onResume loads the banner, reloads the library (asking for
 * gallery permission when missing) and reopens the picker when a permission request is pending.
 */
package aistudio.aiheadshot.aiart.ui.library;

import aistudio.aiheadshot.aiart.camera.MediaFile;
import aistudio.aiheadshot.aiart.galery.model.AlbumModel;
import aistudio.aiheadshot.aiart.galery.model.ImageModel;
import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.ui.crop.CropImageActivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.AlbumAdapter;
import gallery.GalleryLoader;
import app.gallery.adapters.ImageAdapter;
import utils.AsyncRunner;
import app.gallery2.EmptyUtils;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;
import app.gallery2.ScreenUtils;
import app.dialog.TipsSheetDialog;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.ui.binding.ActivityLibraryBinding;
import app.viewmodel.PickMediaViewModel;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import nativeads.NativeAdLoader;

import app.ads.AdFormat;

import picker.MediaPicker;
import picker.PickerRequest;
import picker.PickerType;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public class LibraryActivity extends BaseActivity {
    private final Logger logger = Logger.getLogger(LibraryActivity.class.getName());

    private ActivityLibraryBinding binding;

    private FirebaseAnalytics analytics;
    private boolean bannerLoaded = false;
    private ImageAdapter photoAdapter;
    private PickMediaViewModel viewModel;

    private CartoonAI style = null;
    /**
     * Panel y bound; set in onAttachedToWindow once rootMainView is laid out, from that view's
     * height less 5% of the card height and 7dp, and 0 until then.
     */
    private float minTranslationY;
    /**
     * Panel y bound, set to 90% of the preview card height when the card's entry animation passes
     * collapseThreshold.
     */
    private float maxTranslationY;
    /**
     * Panel height that matches the layout where the card has shrunk to 85%: the root height minus
     * 0.85 times the card height.
     */
    private int expandedHeight;
    /**
     * Card y at which the panel slides in, one third of the card's starting y plus its lift.
     */
    private float collapseThreshold;

    private MediaPicker mediaPicker;
    /**
     * Picker state handed to and taken back from the MediaPicker through its StateCallback.
     */
    private Bundle pickerExtras = new Bundle();

    /**
     * Permission sheet built in onCreate; it cannot be cancelled by touch or back, and in this
     * class only onOpenSettingsClick dismisses it.
     */
    private Dialog bottomSheetDialog;


    /**
     * Set by a first fling at the top of a list, so that a second fling there snaps the panel.
     */
    private boolean flinging;
    /**
     * Written by the scroll listeners of both lists, so atBottom and atTop describe whichever list
     * scrolled last.
     */
    private boolean atBottom;
    private boolean atTop;

    /**
     * At most one loading sheet shows at a time; see showLoadingDialog.
     */
    private TipsSheetDialog loadingDialog;
    /**
     * Created lazily in onResume only when ads are allowed, so the lifecycle methods check it for
     * null.
     */
    private AdView adView;

    private AlbumAdapter albumAdapter;

    private void toggleAlbumList(View view){
        // With more than five albums the list is capped at 70% of the display height so it cannot
        // push past the screen; the arrow icon is flipped with scaleY -1 while the list is open
        // and reset to 1 when it closes.
        logger.info("tvAllPhoto onClick: ");
        if (albumAdapter != null && albumAdapter.getAlbums().size() > 5) {
            // get max height
            int maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            binding.rvCategory.getLayoutParams().height = (int) (maxHeight * 0.7);
            binding.rvCategory.requestLayout();
        }
        if (binding.llCategoryContent.getVisibility() == View.VISIBLE) {
            binding.llCategoryContent.setVisibility(View.GONE);
            binding.imgLibraryExpand.setScaleY(1);
        } else {
            binding.llCategoryContent.setVisibility(View.VISIBLE);
            binding.imgLibraryExpand.setScaleY(-1);
        }
    }

    private void onPhotoItemClick(@NonNull RecyclerView recyclerView, int position, @NonNull View view) {
        // A negative position (RecyclerView's NO_POSITION, as during a data change) gets the
        // loading toast instead of a lookup.
        if (position >= 0) {
            analytics.logEvent("a04_Library_Page_Click_Item", new Bundle());
            ImageModel imageModel = photoAdapter.getImages().get(position);
            // The camera tile opens the picker via the permission flow; any other photo is
            // measured or downsampled first, so its width and height are set before openCropScreen
            // copies them into the intent.
            if (LibraryActivity.isCameraItem(imageModel)) {
                requestCameraPermission();
            } else {
                compressPhotoForCrop(imageModel);
                openCropScreen(imageModel);
            }
        } else {
            PhotoUtils.showCustomToast(this, getString(StringRes.photo_loading));
        }
    }

    private void onAlbumItemClick(@NonNull RecyclerView recyclerView, int position, @NonNull View view) {
        // Swaps the grid for the chosen album, shows its name as the header and closes the album
        // list the same way toggleAlbumList does.
        if (position >= 0) {
            AlbumModel album = albumAdapter.getAlbums().get(position);
            binding.tvLibraryHeader.setText(album.getName());
            // replace photo list
            photoAdapter.updateImages(album.getAlbumPhotos());
            // collapse the album
            binding.llCategoryContent.setVisibility(View.GONE);
            binding.imgLibraryExpand.setScaleY(1);
        } else {
            PhotoUtils.showCustomToast(this, getString(StringRes.photo_loading));
        }
    }

    private void onOpenSettingsClick(View view) {
        // The sheet is dismissed after the settings screen is launched; onResume then reruns
        // loadLibrary when the user comes back.
        openAppSettings(null);
        bottomSheetDialog.dismiss();
    }

    private void setupEmptyState() {

    }

    private void compressPhotoForCrop(ImageModel imageModel) {
        // Files at or above a size limit are decoded smaller and saved as a JPEG in the cache dir;
        // smaller files are only decoded to read their size. The limit is 5,000,000 bytes above
        // API 27 and 2,000,000 otherwise, so a 3,000,000 byte file is resized on API 27 but only
        // measured on API 28.
        if (imageModel == null || EmptyUtils.isEmpty2(imageModel.getPhotoUri())) {
            PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
            return;
        }
        System.out.println("onSelectOnePhoto" + imageModel.getPhotoUri());
        File photo = new File(imageModel.getPhotoUri());
        var isHighMedia = Build.VERSION.SDK_INT > 27;
        var downSize = isHighMedia ? 5000000 : 2000000;
        if (photo.length() >= downSize) {
            // resize image
            ContextWrapper cw = new ContextWrapper(this);
            var cacheDir = cw.getCacheDir();
            // The cache name joins album name, "_Temp_" and file name, so a photo already resized
            // on an earlier tap is reused and only its bounds are decoded.
            var newPhoto = new File(cacheDir, imageModel.getAlbumName() + "_Temp_" +  photo.getName());
            if (newPhoto.exists()) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(newPhoto.getAbsolutePath(), bounds);
                imageModel.setWidth(bounds.outWidth);
                imageModel.setHeight(bounds.outHeight);
                imageModel.setPath(newPhoto.getAbsolutePath());
                imageModel.setUri("file://" + newPhoto.getAbsolutePath());
            } else {
                Bitmap b = null;
                // Downsample larger files more
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Larger files get larger sample sizes, e.g. an 8,000,000 byte file exceeds
                // 7,000,000 and gets 4. The decoder rounds inSampleSize down to a power of two, so
                // 3 acts as 2 and 5 as 4.
                o.inSampleSize = 2;
                if (photo.length() > 10000000) {
                    o.inSampleSize = 5;
                } else if (photo.length() > 7000000) {
                    o.inSampleSize = 4;
                } else if (photo.length() > 5000000) {
                    o.inSampleSize = 3;
                }
                try {
                    FileInputStream fis = new FileInputStream(photo);
                    b = BitmapFactory.decodeStream(fis, null, o);
                    fis.close();
                } catch (IOException e) {
                    Log.e("DecodeFile", "IOException during decoding: " + e.getMessage());
                }
                // If decoding fails the model keeps its original path and size.
                if (b == null) {
                    return;
                }
                // Width and height come from the downsampled bitmap, not the file on disk.
                int height = b.getHeight();
                int width = b.getWidth();
                imageModel.setHeight(height);
                imageModel.setWidth(width);
                boolean res;
                FileOutputStream os;
                try {
                    os = new FileOutputStream(newPhoto);
                    // Quality 100 keeps full JPEG quality; the size drop comes from the sample
                    // size alone. If compress fails the path and uri are left unchanged.
                    res = b.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                    os.close();
                    if (!res) {
                        return;
                    }
                    imageModel.setPath(newPhoto.getAbsolutePath());
                    imageModel.setUri("file://" +  newPhoto.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Decode the image to read its dimensions
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A full decode at sample size 1, read from getPath rather than getPhotoUri, used only
            // for its dimensions; on failure width and height stay as they were.
            o.inSampleSize = 1;
            var bitmap = BitmapFactory.decodeFile(imageModel.getPath(), o);
            if (bitmap == null) {
                return;
            }
            var w = bitmap.getWidth();
            var h = bitmap.getHeight();
            imageModel.setWidth(w);
            imageModel.setHeight(h);
        }
    }

    private void requestCameraPermission() {
        // The stored "denied" flag is written only while it is still false, so once set it stays
        // set. Traced: first ask, rationale false and stored false, so the system dialog is shown;
        // after one refusal rationale is true, it gets stored, they match and the dialog is shown
        // again; after a permanent refusal rationale is false while stored is true, so the
        // settings sheet is shown.
        boolean shouldShowRequestPermission = shouldShowRequestPermissionRationale(PhotoUtils.cameraPermissions[0]);
        if (!SharedPrefsStore.getInstance().isCameraDenied()) {
            SharedPrefsStore.getInstance().setCameraDenied(shouldShowRequestPermission);
        }
        if (PhotoUtils.hasCameraPermission(this)) {
            openMediaPicker();
        } else if (shouldShowRequestPermission != SharedPrefsStore.getInstance().isCameraDenied()) {
            if (!bottomSheetDialog.isShowing()) {
                // permissionPending makes onResume call openMediaPicker once the user returns from
                // the sheet or the dialog.
                permissionPending = true;
                // request settings
                bottomSheetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
                bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                TextView tvGoSetting = bottomSheetDialog.findViewById(ViewIds.tvGoSetting);
                // The click listener is set again on each showing; it opens app settings and
                // dismisses the sheet.
                tvGoSetting.setOnClickListener(view -> {
                    onOpenSettingsClick(view);
                });
                bottomSheetDialog.show();
            }
        } else {
            permissionPending = true;
            // Request code 111 marks the camera request; requestPhotoPermission uses 222.
            ActivityCompat.requestPermissions(this, PhotoUtils.cameraPermissions, 111);
        }
    }

    private void requestPhotoPermission() {
        boolean shouldShowRequestPermission = false;
        // Below API 33 rationale is needed only when both gallery permissions need it; from API 33
        // only the first entry is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            shouldShowRequestPermission = shouldShowRequestPermissionRationale(PhotoUtils.galleryPermissions[0]) && shouldShowRequestPermissionRationale(PhotoUtils.galleryPermissions[1]);
        } else {
            shouldShowRequestPermission = shouldShowRequestPermissionRationale(PhotoUtils.galleryPermissions[0]);
        }
        // Uses the same sticky-flag rule as requestCameraPermission, with the gallery flag.
        if (!SharedPrefsStore.getInstance().isGalleryDenied()) {
            SharedPrefsStore.getInstance().setGalleryDenied(shouldShowRequestPermission);
        }
        if (PhotoUtils.hasGalleryPermission(this)) {
            // A null photoCategory means the photos haven't been loaded yet, so the loading
            // views are shown.
            if (PhotoUtils.photoCategory == null) {
                analytics.logEvent("Library_AllowAccess", new Bundle());
                binding.llLoadingPhoto.setVisibility(View.VISIBLE);
                // Needs style to be set, which onCreate does before any call can reach here.
                showLoadingDialog(style.getFeature());
            }
        } else if (shouldShowRequestPermission != SharedPrefsStore.getInstance().isGalleryDenied()) {
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
                bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                TextView tvGoSetting = bottomSheetDialog.findViewById(ViewIds.tvGoSetting);
                tvGoSetting.setOnClickListener(view -> {
                    onOpenSettingsClick(view);
                });
                bottomSheetDialog.show();
            }
        } else {
            analytics.logEvent("a04_Library_Request_Permission_Photo", new Bundle());
            ActivityCompat.requestPermissions(this, PhotoUtils.galleryPermissions, 222);
        }
    }

    private void showLoadingDialog(String styleName) {
        // A sheet still showing is kept; a dismissed one is replaced with a new sheet for the
        // given style name.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new TipsSheetDialog(this, styleName);
        loadingDialog.show();
    }

    private void openCropScreen(ImageModel imageModel) {
        Intent intent = new Intent(this, CropImageActivity.class);
        // The crop screen receives the photo uri, the width and height set by
        // compressPhotoForCrop, and the style.
        intent.putExtra("image_uri", imageModel.getPhotoUri());
        logger.info("image_width: " + imageModel.getWidth());
        logger.info("image_height: " + imageModel.getHeight());
        intent.putExtra("image_width", imageModel.getWidth());
        intent.putExtra("image_height", imageModel.getHeight());
        intent.putExtra("style", style);

        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    private void animateViewIn(float targetTranslationY) {
        // Runs only on the first call while the panel is hidden, because onTranslateUpdate fires
        // on every frame below the threshold and each later call returns here.
        if (binding.mainItem.getVisibility() != View.VISIBLE) {
            binding.mainItem.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        // Create an ObjectAnimator for the Y property
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mainItem, "y", ScreenUtils.getScreenHeight(this), targetTranslationY);
        animator.setDuration(800); // Set the animation duration in milliseconds
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // Set the interpolator for the animation

        // Create an ObjectAnimator for the alpha property
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.mainItem, "alpha", 0f, 1f);
        alphaAnimator.setDuration(800); // Set the animation duration in milliseconds
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // Set the interpolator for the animation

        // Create an AnimatorSet to run the animations together
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alphaAnimator);
        animatorSet.start();
    }

    private void snapSheet() {
        // Snaps the panel open or closed when a list fling reaches an end and the panel is within
        // 20px of a resting height. Example: expandedHeight 1500 and height 1490 give a gap of 10,
        // so with atBottom the panel moves from maxTranslationY to minTranslationY.
        if (animating) return;
        float startY = 0f, endY = 0f;
        if (atBottom && Math.abs(binding.mainItem.getLayoutParams().height - expandedHeight) < 20) {
            startY = maxTranslationY;
            endY = minTranslationY;
        }
        // The gap here is the screen height minus the panel height minus minTranslationY, i.e. how
        // far the panel's top sits from minTranslationY.
        if (atTop && Math.abs(-binding.mainItem.getLayoutParams().height + ScreenUtils.getScreenHeight(this) - minTranslationY) < 20) {
            startY = minTranslationY;
            endY = maxTranslationY;
        }
        // A zero in either coordinate means no case matched, and also that a bound has not been
        // computed yet, so no animation starts.
        if (startY != 0 && endY != 0 ) {
            animating = true;
            panelAnimator = ObjectAnimator.ofFloat(binding.mainItem, "y", startY, endY);
            {
                panelAnimator.setDuration(100);
                panelAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // Each frame resizes the panel to reach the screen bottom; see updatePanelHeight.
                panelAnimator.addUpdateListener(this::updatePanelHeight);
                panelAnimator.start();
            }
        }
    }

    private void clearSelection() {
        // PhotoUtils.allPhotos is shared state: selection counters are zeroed before the list is
        // emptied so no model keeps a stale number.
        for (var i : PhotoUtils.allPhotos) {
            i.setSelectNumber(0);
        }
        PhotoUtils.allPhotos.clear();
    }

    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
        new StartActivityForResult(),
    new ActivityResultCallback<>() {
            @Override
            public void onActivityResult (ActivityResult result){
                if (result != null && result.getResultCode() == 100) {
                    result.getData();
                }
            }
        }
    );

    @SuppressLint("NotifyDataSetChanged")
    private void loadLibrary() {
        // Without gallery permission only the request runs; because onResume calls this on every
        // resume, the load happens once the user returns with permission granted.
        if (!PhotoUtils.hasGalleryPermission(this)) {
            requestPhotoPermission();
            return;
        }
        System.out.println("onClickFeature_load_photo");
        // The loading row is shown only when GalleryLoader reports photos; the callback hides it
        // again.
        if (GalleryLoader.instance.hasPhotos(this)){
            binding.llLoadingPhoto.setVisibility(View.VISIBLE);
        }
        viewModel.getAlbumModels( albums -> {
            // UI updates
            albumAdapter.updateAlbums(albums);
            // Show photos from album
            ArrayList<ImageModel> photos = albums.get(0).getAlbumPhotos();
            // Any old camera tile is removed before a new one is put at index 0, so repeated loads
            // on each resume leave exactly one camera tile, always first.
            photos.removeIf(LibraryActivity::isCameraItem);
            ImageModel cameraItem = new ImageModel();
            cameraItem.setCamera(true);
            photos.add(0, cameraItem);
            photoAdapter.updateImages(photos);
            binding.pgLoadMore.setVisibility(View.GONE);
            binding.rvLibrary.setVisibility(View.VISIBLE);
            binding.llLoadingPhoto.setVisibility(View.GONE);
            return null;
        });
    }

    /**
     * Opens the app details settings screen.
     * @param v the view
     */
    private void openAppSettings(View v) {
        // Opens this app's system details page, addressed by a package: URI built from the package
        // name.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included, matching
     * the getRawX/getRawY values passed in by dispatchTouchEvent.
     */
    private boolean isPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        return (x >= viewX && x <= (viewX + view.getWidth())
                && y >= viewY && y <= (viewY + view.getHeight()));
    }

    /**
     * Distance from the finger to the panel's top, kept so the panel does not jump to the finger
     * on the first move.
     */
    private float touchOffsetY;
    private boolean dragging;
    /**
     * Current panel y during a drag, clamped to the two bounds and used on release to pick the
     * snap target.
     */
    private float dragY;

    private void updatePanelHeight(ValueAnimator animation) {
        // Keeps the panel's bottom on the screen's bottom edge by setting its height to screen
        // height minus its y.
        float translationY = (float)animation.getAnimatedValue();
        var layoutP = binding.mainItem.getLayoutParams();
        layoutP.height = (int) (ScreenUtils.getScreenHeight(this) - translationY);
        binding.mainItem.setLayoutParams(layoutP);
        // animating is cleared on each update frame, so snapSheet treats the panel as idle from
        // the first frame on.
        animating = false;
    }

    ObjectAnimator panelAnimator;
    /**
     * Set by snapSheet before it starts panelAnimator.
     */
    private boolean animating;
    // library request
    private boolean permissionPending;

    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Library_Visit", new Bundle());
        // The binding is inflated before setContentView and before any view access below.
        binding = ActivityLibraryBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(PickMediaViewModel.class);
        setContentView(binding.getRoot());
        // The banner container starts visible or hidden from the shared PhotoUtils.adShowing flag;
        // onResume may hide it again.
        binding.adViewContainer.setVisibility(PhotoUtils.adShowing ? View.VISIBLE : View.GONE);

        // PhotoUtils.allPhotos is static and outlives this screen, so selections from an
        // earlier visit are reset and dropped here.
        clearSelection(); //Clear all selected photos in previous time

        setupEmptyState();
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, Resources.getSystem().getDisplayMetrics().widthPixels);
        logger.info("adSize:  " + adSize.getHeight());
        // The ad placeholder height is 90 or 60, passed through PhotoUtils.dpFromPx, depending on
        // whether the gallery is loading.
        binding.tvLoadingAd.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90 : 60);
        binding.tvLoadingAd.requestLayout();

        Intent intent = getIntent();
        // The intent must carry a CartoonAI under "style": it is used right away for the title and
        // image, and later by the loading sheet and the crop screen.
        style = intent.getParcelableExtra("style");
        binding.tvHeader.setText(style.getName());
        logger.info("library style: " + style);

        var requestOptions = DiskCacheStrategy.ALL;
        // The preview image is used when present, else the icon, with every cache stage on disk.
        Glide.with(this)
                .load(style.getPreview() == null ? style.getIcon() : style.getPreview())
                .diskCacheStrategy(requestOptions)
                .into(binding.imageView);
        logger.info("library style: " + style);

        photoAdapter = new ImageAdapter(this, new ArrayList<>());
        binding.rvLibrary.setAdapter(photoAdapter);
        binding.rvLibrary.setLayoutManager(new GridLayoutManager(this, 3));
        albumAdapter = new AlbumAdapter();
        binding.rvCategory.setAdapter(albumAdapter);
        binding.rvCategory.setLayoutManager(new GridLayoutManager(this, 1));
        binding.imgBack.setOnClickListener(this::onExitClick);
        binding.btnRecommend.setOnClickListener(this::onFeatureClick);
        binding.llLibraryHeaderTitle.setOnClickListener(this::toggleAlbumList);

        binding.rvLibrary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false at the bottom and (-1) is false at the top;
                // these flags gate the fling snapping.
                atBottom = !recyclerView.canScrollVertically(1);
                atTop = !recyclerView.canScrollVertically(-1);
            }
        });
        binding.rvLibrary.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(LibraryActivity.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            // A fling at the bottom snaps at once; at the top the first fling only
                            // sets flinging and a second one snaps. Returning true marks the fling
                            // as handled by the detector.
                            if (atBottom || (atTop && flinging)) {
                                flinging = false;
                                snapSheet();
                                return true;
                            } else if (atTop) {
                                flinging = true;
                            }
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                // Events go to the detector, but false is returned so the list still scrolls and
                // ItemClickSupport still gets taps.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        ItemClickSupport
                .from(binding.rvLibrary)
                .setOnItemClickListener(this::onPhotoItemClick);
        // The album list repeats the grid's scroll and fling handling and writes the same shared
        // flags.
        binding.rvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                atBottom = !recyclerView.canScrollVertically(1);
                atTop = !recyclerView.canScrollVertically(-1);
            }
        });
        binding.rvCategory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(LibraryActivity.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            if (atBottom || (atTop && flinging)) {
                                flinging = false;
                                snapSheet();
                                return true;
                            } else if (atTop) {
                                flinging = true;
                            }
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        ItemClickSupport
                .from(binding.rvCategory)
                .setOnItemClickListener(this::onAlbumItemClick);

        // A non-cancelable sheet, so the user leaves it only through its settings button.
        bottomSheetDialog = new BottomSheetDialog(this, StyleRes.SheetDialog);
        bottomSheetDialog.setContentView(LayoutRes.bottom_sheet_allow_gallery);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Header drags are handled here, before any child view sees them, so the panel moves even
        // when the touch starts over other views.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Touches on the header title are left alone because that title opens and closes
                // the album list.
                if (isPointInView(binding.header, (int)ev.getRawX(), (int)ev.getRawY())
                        && !isPointInView(binding.llLibraryHeaderTitle, (int) ev.getRawX(),(int) ev.getRawY())) {
                    // Records the offset between the panel top and the finger so the panel moves
                    // with the finger.
                    touchOffsetY = binding.mainItem.getY() - ev.getRawY();
                    dragY = binding.mainItem.getY();
                    dragging = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    dragging = false;
                    // Release snaps to the nearer end using the midpoint of the shrunk card.
                    // Example: minTranslationY 100 and card height 800 give 100 + 680/2 = 440; a
                    // release at 400 goes to minTranslationY and one at 500 to maxTranslationY.
                    float snapPositionY = minTranslationY + (binding.imageCard.getHeight() * 0.85f) / 2f;
                    // A release already on a bound needs no animation.
                    if (dragY != maxTranslationY && dragY != minTranslationY) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.mainItem, "y", dragY,
                                dragY <= snapPositionY ? minTranslationY : maxTranslationY);
                        animator.setDuration(300);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                float translationY = (float)animation.getAnimatedValue();
                                var layoutP = binding.mainItem.getLayoutParams();
                                layoutP.height = (int) (ScreenUtils.getScreenHeight(LibraryActivity.this) - translationY);
                                binding.mainItem.setLayoutParams(layoutP);
                            }
                        });
                        animator.start();
                    }
                    // The release is consumed so children don't get an UP without its DOWN.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    dragY = ev.getRawY() + touchOffsetY;
                    // The panel y is clamped between the bounds, and each step also resizes the
                    // panel to reach the screen bottom.
                    if (dragY > maxTranslationY) {
                        dragY = maxTranslationY;
                    } else if (dragY < minTranslationY) {
                        dragY = minTranslationY;
                    }
                    binding.mainItem.setY(dragY);
                    var layoutP = binding.mainItem.getLayoutParams();
                    layoutP.height = (int) (ScreenUtils.getScreenHeight(LibraryActivity.this) - dragY);
                    binding.mainItem.setLayoutParams(layoutP);
                    return true;
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    MediaPicker.ResultCallback resultCallback = new MediaPicker.ResultCallback() {
        // Reloads the device gallery on a background thread so a photo just taken can appear in
        // later loads.
        private void refreshGallery() throws Exception {
            GalleryLoader.instance.loadGallery(LibraryActivity.this);
        }

        @Override
        public void onPicked(@NonNull MediaFile[] files, @NonNull PickerRequest request) {
            // Returns when the activity is finishing or no file came back; with multiple selection
            // on, only the first file is used.
            if (isFinishing() || !EmptyUtils.isNotEmpty(files) || !EmptyUtils.isNotEmpty(files[0].getFile())) {
                return;
            }
            // open crop screen
            var imageUri = "file://" + files[0].getFile().getAbsolutePath();
            System.out.println("onMediaFilesPicked_imageUri" + imageUri);
            ImageModel pickedImage = new ImageModel();
            pickedImage.setPhotoUri(imageUri.replace("file://", ""));
            pickedImage.setPath(imageUri.replace("file://", ""));
            compressPhotoForCrop(pickedImage);
            openCropScreen(pickedImage);
            // The gallery refresh runs after the crop screen has been started, off the main
            // thread.
            AsyncRunner.run(this::refreshGallery);
        }

        @Override
        public void onCancelled(@NonNull PickerRequest request) {

        }

        @Override
        public void onError(@NonNull Throwable t, @NonNull PickerRequest request) {

        }
    };

    private void onFeatureClick(View view) {
        showLoadingDialog(style.getFeature());
    }

    public void openMediaPicker() {
        // Does nothing without camera permission; the permission flows reach it through onResume.
        if (PhotoUtils.hasCameraPermission(this)) {
            // Init only once
            if (mediaPicker == null) {
                // Built once and reused: multiple selection from camera and gallery, with preview,
                // and picker state kept in pickerExtras across saves and restores.
                mediaPicker = new MediaPicker.Builder(this).setTitle("Pick media")
                        .setMultiple(true)
                        .setSource(PickerType.CAMERA_AND_GALLERY)
                        .setTag("Cartoon_Photo_Image")
                        .setShowPreview(true)
                        .setStateCallback(new MediaPicker.StateCallback() {
                            @NonNull
                            @Override
                            public Bundle saveState() {
                                return pickerExtras;
                            }

                            @Override
                            public void restoreState(@Nullable Bundle bundle) {
                                pickerExtras = bundle;
                            }
                        })
                        .build();
            }
            mediaPicker.show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded only when the picker exists, the activity is live and
        // camera permission is held; the callback receives them.
        if (!isFinishing() && mediaPicker != null && PhotoUtils.hasCameraPermission(this)) {
            mediaPicker.handleResult(requestCode, resultCode, data, this, resultCallback);
        }
    }

    /**
     * Handling push back button on library activity.
     */
    private void onExitClick(View view) {
        analytics.logEvent("a04_Library_Page_Exit", new Bundle());
        // Make all select number set back to 0
        for (var item : PhotoUtils.allPhotos) {
            item.setSelectNumber(0);
        }
        finish();
    }

    private static boolean isCameraItem(ImageModel imageModel) {
        // Boolean.TRUE.equals yields false for a null flag as well as for false.
        return Boolean.TRUE.equals(imageModel.isCamera());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One layout pass is needed first so that the card and root heights are known.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private float computeTranslation() {
                        // The lift is half of 10% of the card height, e.g. 50px for a 1000px card.
                        float translationY = (binding.imageCard.getHeight() * 0.1f) / 2f;
                        // call when done layout
                        binding.rootMainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                binding.rootMainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                minTranslationY = binding.rootMainView.getHeight() - translationY - ScreenUtils.dpToPx(getResources(), 7f);
                            }
                        });
                        return translationY;
                    }

                    private void onTranslateUpdate(ValueAnimator animation) {
                        float translationY = (float)animation.getAnimatedValue();
                        // Each frame below the threshold sets maxTranslationY and calls
                        // animateViewIn, which only acts on the first such call.
                        if (translationY <= collapseThreshold) {
                            maxTranslationY = binding.imageCard.getHeight() * 0.9f;
                            animateViewIn(maxTranslationY);
                        }
                    }

                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to prevent multiple calls
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Now the container height is available
                        screenHeight = binding.getRoot().getHeight();
                        // Apply shrink animation
                        float viewY = binding.imageCard.getY();
                        float translationY = computeTranslation();
                        var layoutP = binding.mainItem.getLayoutParams();
                        // getHeight is the unscaled layout height, so 0.85 times it matches the
                        // card after the scale below. Example: root 2000 and card 1000 give 1150.
                        expandedHeight =(int) (screenHeight - binding.imageCard.getHeight() * 0.85f);
                        layoutP.height = expandedHeight;
                        binding.mainItem.setLayoutParams(layoutP);
                        // Example: card y 200 and lift 50 give a threshold of 250 / 3, about 83.
                        collapseThreshold = (viewY + translationY) / 3.f;
                        // Create ObjectAnimator for Y translation
                        ValueAnimator animator = ObjectAnimator.ofFloat(binding.imageCard, "y", viewY, -translationY + ScreenUtils.dpToPx(getResources(), 5f));
                        // Create ObjectAnimators for scaling
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.imageCard, "scaleX", 1f, .85f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.imageCard, "scaleY", 1f, .85f);

                        // Create an AnimatorSet to play the animations together
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator, scaleXAnimator, scaleYAnimator);
                        animatorSet.setDuration(800);
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

                        // Start the animations
                        animatorSet.start();
                        // Added after start, the listener still receives the remaining frames,
                        // which is when the panel slides in.
                        animator.addUpdateListener(this::onTranslateUpdate);

                        // Optionally, you can add a listener to know when the animation ends
                        animatorSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(@NonNull Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(@NonNull Animator animation) {

                            }
                        });
                    }
                }
        );
    }

    private int screenHeight;
    @Override
    public void onDestroy() {
        // The ad is destroyed and the snap animator cancelled before super.onDestroy so that no
        // update touches the views afterwards.
        if (adView != null) {
            adView.destroy();
        }
        if (panelAnimator != null) {
            panelAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onResume() {
        super.onResume();
        logger.info("onResum Library");
        // No banner for premium users or when the main flag is off; otherwise an AdView is created
        // once and resumed on later visits.
        if (SharedPrefsStore.getInstance().getPremium() != null) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else if (!SharedPrefsStore.getInstance().isMainFlag()) {
            binding.adViewContainer.setVisibility(View.GONE);
        } else if (adView == null) {
            adView = new AdView(this);
            binding.adViewContainer.addView(adView);
            // Load the banner once the container is laid out
            binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void onPaidAd(AdValue adValue) {
                PhotoUtils.logPaidAdImpression(analytics,getString(StringRes.library_banner_ad_unit_id) , adValue, AdFormat.BANNER);
            }

            @Override
            public void onGlobalLayout() {
                if (!bannerLoaded) {
                    bannerLoaded = true;
                    // Setup banner adaptive size
                    PhotoUtils.setAdaptiveBannerSize(LibraryActivity.this, binding.adViewContainer, adView);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                    adView.setAdUnitId(getString(StringRes.library_banner_ad_unit_id));
                    Bundle extras = new Bundle();
                    // The "collapsible" network extra is sent only when PhotoUtils.isShowAds is set.
                    // Otherwise an empty extras bundle is passed.
                    if (PhotoUtils.isShowAds) {
                        extras.putString("collapsible", "bottom");
                    }
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    adView.loadAd(adRequest);
                    // Paid events are logged to analytics with the banner ad unit and format.
                    adView.setOnPaidEventListener(this::onPaidAd);
                }
            }
        });
        } else {
            adView.resume();
        }
        // Every resume reloads the library, which also picks up a permission granted in settings.
        loadLibrary();

        // Set by requestCameraPermission; cleared first so the picker opens only once per request.
        if (permissionPending) {
            permissionPending = false;
            openMediaPicker();
        }

        // A preview reward ad is requested on every resume.
        NativeAdLoader.INSTANCE.loadPreviewRewardAd(this);
    }
}
