/*
 * Hosts a crop view inside a fragment, picks its layout from a preset and forwards finished crops
 * to a listener. The two-argument constructor stores a magic view and a preset and makes the magic
 * view the result listener. onCreateView inflates the layout and finds the crop view.
 * onViewCreated then attaches this fragment as the view's callbacks and pushes the view's current
 * settings to the magic view, and onDetach removes those callbacks. restoreOptions and showBitmap
 * both use the crop view, so they only work after onCreateView has run.
 */
package crop.ui;

import aistudio.aiheadshot.aiart.cropimage.crop.CropImage;
import aistudio.aiheadshot.aiart.cropimage.crop.CropImageView;
import aistudio.aiheadshot.aiart.cropimage.ui.view.CropMagicView;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import crop.options.CropOptions;
import crop.options.CropPreset;
import crop.options.CropResultListener;

public final class CropFragment extends Fragment implements CropImageView.OnGetCroppedImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {

    private CropImageView cropImageView;
    private CropResultListener listener;
    private CropPreset preset;
    private CropMagicView magicView;
    private Bitmap pendingBitmap;

    /**
     * Copies the crop view's current settings into a new options object and hands it to the magic
     * view so its controls match the view. This is skipped when there is no magic view, as when
     * the no-argument constructor was used.
     */
    private void syncOptions(){
        CropOptions options = new CropOptions();
        options.scaleType = cropImageView.getScaleType();
        options.cropShape = cropImageView.getCropShape();
        options.guidelines = cropImageView.getGuidelines();
        options.aspectRatio = cropImageView.getAspectRatio();
        options.fixAspectRatio = cropImageView.isFixAspectRatio();
        options.showCropOverlay = cropImageView.isShowCropOverlay();
        options.showProgressBar = cropImageView.isShowProgressBar();
        options.autoZoomEnabled = cropImageView.isAutoZoomEnabled();
        options.maxZoom = cropImageView.getMaxZoom();
        if( magicView != null ){
            magicView.setCurrentOptions(options);
        }
    }

    public CropImageView getCropImageView() {
        return cropImageView;
    }

    /**
     * Applies saved options back to the crop view, the reverse of syncOptions, and returns without
     * effect if called before onCreateView has set the view. aspectRatio must be non-null, since
     * both halves of the pair are read.
     */
    public void restoreOptions(CropOptions options){
        if( cropImageView == null ){
            return;
        }
        cropImageView.setScaleType(options.scaleType);
        cropImageView.setCropShape(options.cropShape);
        cropImageView.setGuidelines(options.guidelines);
        cropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
        cropImageView.setFixedAspectRatio(options.fixAspectRatio);
        cropImageView.setShowCropOverlay(options.showCropOverlay);
        cropImageView.setShowProgressBar(options.showProgressBar);
        cropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
        cropImageView.setMaxZoom(options.maxZoom);
    }

    /**
     * Hides the progress bar before setting the bitmap so a loaded image is not left under a
     * spinner. This needs onCreateView to have set the crop view.
     */
    public void showBitmap(Bitmap bitmap){
        cropImageView.setShowProgressBar(false);
        cropImageView.setImageBitmap(bitmap);
    }

    /**
     * Load failures are only logged; nothing is reported to the listener.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            Log.e("AIC", "Failed to downloadFrameFromURL image by URI error = " + error);
        }
    }

    /**
     * On success the bitmap goes to the listener, cut to an oval first when the view's crop shape
     * is OVAL, so a circular crop yields an oval image rather than its bounding square. Errors are
     * only logged, and a null listener drops the result.
     */
    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
        if (error == null) {
            if( listener != null ){
                listener.onCropResult(cropImageView.getCropShape() == CropImageView.CropShape.OVAL ? CropImage.toOvalBitmap(bitmap) : bitmap );
            }
        } else {
            Log.e("AIC", "Failed to crop image error + " + error);
        }
    }

    public void setListener(CropResultListener listener) {
        this.listener = listener;
    }

    /**
     * The framework uses this constructor to recreate the fragment. An instance built this way has
     * no preset and no magic view, so it gets the rectangle layout and no result listener.
     */
    public CropFragment() {
    }

    /**
     * The magic view doubles as the crop result listener.
     */
    @SuppressLint("ValidFragment")
    public CropFragment(CropMagicView view, CropPreset preset) {
        magicView = view;
        this.preset = preset;
        setListener(magicView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v ;

        // Each preset selects its own layout. CUSTOM reuses the rectangle layout, and a null
        // preset falls back to it too.
        if( preset != null ) {
            switch (preset){
                case MIN_MAX_OVERRIDE: v = inflater.inflate(LayoutRes.fragment_main_min_max_magic, container, false);break;
                case RECT: v = inflater.inflate(LayoutRes.fragment_main_rect_magic, container, false);break;
                case SCALE_CENTER_INSIDE: v = inflater.inflate(LayoutRes.fragment_main_scale_center_magic, container, false);break;
                case CIRCULAR: v = inflater.inflate(LayoutRes.fragment_main_oval_magic, container, false);break;
                case CUSTOMIZED_OVERLAY: v = inflater.inflate(LayoutRes.fragment_main_customized_magic, container, false);break;
                case CUSTOM: v = inflater.inflate(LayoutRes.fragment_main_rect_magic, container, false);break;
                default: throw new IllegalStateException("Unknown preset: " + preset);
            }
        } else {
            v = inflater.inflate(LayoutRes.fragment_main_rect_magic, container, false);
        }
        // May be null if the inflated layout lacks this id, and the later null checks allow for
        // that.
        cropImageView = v.findViewById(ViewIds.cropImageView);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both callbacks stops the view from calling back into a fragment that is no
        // longer attached.
        if( cropImageView != null ) {
            cropImageView.setOnSetImageUriCompleteListener(null);
            cropImageView.setOnGetCroppedImageCompleteListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached once the view hierarchy is complete, and syncOptions runs once so
        // the magic view starts with the layout's settings.
        if( cropImageView != null ) {
            cropImageView.setOnSetImageUriCompleteListener(this);
            cropImageView.setOnGetCroppedImageCompleteListener(this);
            syncOptions();
        }

        // A bitmap held before the view existed is shown now.
        if( pendingBitmap != null ) {
            showBitmap(pendingBitmap);
        }

    }
}
