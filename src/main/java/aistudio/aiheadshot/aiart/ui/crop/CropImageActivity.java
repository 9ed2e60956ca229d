/*
 * Shows a picked photo in a crop view and lets the user choose one of seven aspect ratios and a
 * gender. On Generate it writes the crop to the app cache as a JPEG and hands it to the processing
 * screen. A Generate tap passes a 3-second debounce, a premium-style gate and a daily limit, then
 * saves on a worker thread and returns to the UI thread through runOnUiThread before the
 * processing intent is built. The gender sheet is built once, after the first layout pass, because
 * its height depends on measured views. The banner ad is set up once per instance and resumed on
 * later onResume calls for free users.
 */
package aistudio.aiheadshot.aiart.ui.crop;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingAiActivity;
import aistudio.aiheadshot.aiart.ui.result.v2.ResultV2Activity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.BottomSheetChooseGenderBinding;
import app.ui.binding.CropImageBinding;

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import app.dialog.LoadingDialog;

import app.gallery2.PhotoUtils;

import app.prefs.SharedPrefsStore;

import app.viewmodel.AiViewModel;

import app.ads.AdFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Crop screen: the user picks an aspect ratio and a gender, and Generate saves the crop to the
 * cache and starts processing with the chosen style. The style comes from the "style" intent extra;
 * the picker may start this screen without one, and Generate then only shows "style not found".
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Created lazily by showAdBanner on the first onResume that shows ads, and null until then;
     * onDestroy checks for null before destroying it.
     */
    private AdView adView;
    /**
     * Guards loadBannerAd so the ad is configured and requested once, even though the layout
     * listener that calls it stays registered and fires on every layout pass.
     */
    private boolean adLoaded;
    private FirebaseAnalytics analytics;
    private CropImageBinding binding;
    /**
     * setGender sets gender to "male", "female" or "other", treating any other value as "other".
     */
    private String imageBeforePath, gender = "other";
    private Dialog genderSheet;
    private LoadingDialog loadingDialog;
    /**
     * onResume checks this flag and clears it when it delivers a finished generation result.
     */
    private boolean pendingResult = false;
    /**
     * Read once in onCreate, and null means a free user. onGenerateClicked uses this cached value,
     * while onResume reads the store again to decide ad visibility.
     */
    private Premium premium;
    /**
     * The one-shot layout listener sets sheetHeight before createGenderSheet reads it. imageWidth
     * and imageHeight start from the intent extras (0 if absent) and are overwritten with the
     * crop's size when Generate saves it.
     */
    private int sheetHeight, imageWidth = 0, imageHeight = 0;
    /**
     * Parcelable taken from the "style" extra; while it is null, a saved crop does not go on to
     * processing.
     */
    private CartoonAI selectedStyle = null;
    private AiViewModel viewModel;

    /**
     * Wall-clock time of the last accepted Generate tap, used for the 3000 ms debounce.
     */
    private long lastClickTime = 0;

    /**
     * Each select handler passes its own button and the ratio in its name to cropToRatio.
     */
    private void select1x1(View v) {
        cropToRatio(v, 1, 1);
    }

    private void select3x4(View v) {
        cropToRatio(v, 3, 4);
    }

    private void select4x3(View v) {
        cropToRatio(v, 4, 3);
    }

    private void select16x9(View v) {
        cropToRatio(v, 16, 9);
    }

    private void select9x16(View v) {
        cropToRatio(v, 9, 16);
    }

    private void select4x5(View v) {
        cropToRatio(v, 4, 5);
    }

    private void select5x4(View v) {
        cropToRatio(v, 5, 4);
    }

    /**
     * Runs on the UI thread and reads the crop's size again; if that throws, the values
     * saveBitmapToCache already stored are kept.
     */
    private void onCroppedFileReady(File croppedFile) {
        try {
            imageWidth = binding.imageCropView.getCroppedImage().getWidth();
            imageHeight = binding.imageCropView.getCroppedImage().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        onImageReady(croppedFile.getAbsolutePath());
    }

    /**
     * Runs on the worker thread started by onGenerateClicked. Nothing is saved while the crop view
     * is still scaling or returns no bitmap. The bitmap is recycled in finally after compression,
     * whether or not the save worked. If saveBitmapToCache returns null, the exists() call throws,
     * the catch logs it, and no screen is started.
     */
    private void saveCroppedImage() {
        if (!binding.imageCropView.isChangingScale()) {
            Bitmap bmCrop = binding.imageCropView.getCroppedImage();
            if (bmCrop != null) {
                try {
                    File cropFile = saveBitmapToCache(bmCrop);
                    if (cropFile.exists()) {
                        runOnUiThread(() -> onCroppedFileReady(cropFile));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bmCrop.recycle();
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: debounce, premium-style gate, daily limit, and only then
     * the loading view and background save. Each early return leaves the loading view untouched.
     */
    private void onGenerateClicked(View v) {
        // Ignore taps that come within 3 seconds of the previous one
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 3000) {
            return;
        }
        lastClickTime = now;
        // A free user who taps Generate on a premium style goes to the premium screen instead.
        if (premium == null && selectedStyle != null && selectedStyle.isPremium()) {
            openPremium("");
            return;
        }
        int ALL_STYLE = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        // The limit applies only to free users and only when galleryReloadTime is positive. Example:
        // galleryReloadTime 5 with a "_ALL_STYLE" usage today of 5 or more shows the limit dialog;
        // galleryReloadTime 0 disables the check.
        if (premium == null && PhotoUtils.galleryReloadTime > 0L && ALL_STYLE >= PhotoUtils.galleryReloadTime) {
            showLimitDialog();
            return;
        }
        binding.loading.setVisibility(View.VISIBLE);
        // The save runs off the UI thread, and its result comes back through runOnUiThread in
        // saveCroppedImage.
        new Thread(() -> saveCroppedImage()).start();
    }

    private void onLimitDialogOk(Dialog dialog, View v) {
        openPremium("");
        dialog.dismiss();
    }

    /**
     * The first call creates the AdView, adds it to the container and leaves loading to a layout
     * listener, so the container is laid out before loadBannerAd sizes the adaptive banner. Later
     * calls only resume the existing view.
     */
    private void showAdBanner() {
        if (adView == null) {
            adView = new AdView(this);
            binding.header.adViewContainer.addView(adView);
            binding.header.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> loadBannerAd());
            return;
        }
        adView.resume();
    }

    /**
     * Updates the field, the stored code (male 1, female 0, other 2) and the button's look, then
     * dismisses the sheet. genderSheet must already be assigned, and createGenderSheet assigns it
     * before calling this.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setGender(String gender) {
        this.gender = gender;
        if (gender.equals("male")) {
            binding.btnGender.setBackgroundResource(DrawableResources.bg_gender_male);
            SharedPrefsStore.getInstance().setGender(1);
            binding.imgGender.setImageDrawable(getDrawable(DrawableResources.ic_male));
            binding.tvGender.setText(getString(StringRes.male));
        } else if (gender.equals("female")) {
            binding.btnGender.setBackgroundResource(DrawableResources.bg_gender_female);
            SharedPrefsStore.getInstance().setGender(0);
            binding.imgGender.setImageDrawable(getDrawable(DrawableResources.ic_female));
            binding.tvGender.setText(getString(StringRes.female));
        } else {
            binding.btnGender.setBackgroundResource(DrawableResources.bg_gender_union);
            SharedPrefsStore.getInstance().setGender(2);
            binding.imgGender.setImageDrawable(getDrawable(DrawableResources.ic_union));
            binding.tvGender.setText(getString(StringRes.other));
        }
        genderSheet.dismiss();
    }

    /**
     * The path comes from File.getAbsolutePath. When no style is set, the toast is shown and the
     * user stays on this screen.
     */
    private void onImageReady(String str) {
        imageBeforePath = str;
        if (selectedStyle != null && str != null) {
            startProcessingActivity();
        } else {
            PhotoUtils.showCustomToast(this, getString(StringRes.style_not_found));
        }
    }

    /**
     * Shows the sheet only when it is not already on screen, so repeated taps do not call show
     * twice.
     */
    private void showGenderSheet() {
        Dialog dialog = genderSheet;
        if (dialog == null || !dialog.isShowing()) {
            setDialogBarColor(genderSheet, Color.parseColor("#202020"));
            genderSheet.show();
        }
    }

    /**
     * Builds a fresh dialog on every call; its OK button opens the premium screen and then
     * dismisses the dialog.
     */
    private void showLimitDialog() {
        Dialog dialog = new Dialog(this, StyleRes.CustomDialogTheme);
        dialog.setContentView(LayoutRes.dialog_limited);
        TextViewApp tvOk = dialog.findViewById(ViewIds.tvOk);
        tvOk.setOnClickListener(view -> onLimitDialogOk(dialog, view));
        dialog.show();
    }

    /**
     * Passes the before path, result URL, size, gender and style as extras, then finishes so that
     * Back does not return to the crop screen.
     */
    private void openResultPage(String imageAfter) {
        analytics.logEvent("Result_Image_Loaded", new Bundle());
        Intent intent = new Intent(this, ResultV2Activity.class);
        intent.putExtra("image_before", imageBeforePath);
        intent.putExtra("image_after", imageAfter);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);
        intent.putExtra("gender", gender);
        intent.putExtra("style", selectedStyle);
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        finish();
    }

    /**
     * Compares each of the seven ratio buttons by reference: the match gets the selected border
     * and all the others get the plain one. Example: passing ratio169Button marks that button and
     * resets the other six; a view that is none of them resets all seven.
     */
    private void highlightSelectedRatio(View selected) {
        int i;
        View view = binding.header.ratio11Button;
        if (view == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view.setBackgroundResource(i);
        View view2 = binding.header.ratio34Button;
        if (view2 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view2.setBackgroundResource(i);
        View view3 = binding.header.ratio45Button;
        if (view3 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view3.setBackgroundResource(i);
        View view4 = binding.header.ratio54Button;
        if (view4 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view4.setBackgroundResource(i);
        View view5 = binding.header.ratio43Button;
        if (view5 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view5.setBackgroundResource(i);
        View view6 = binding.header.ratio169Button;
        if (view6 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view6.setBackgroundResource(i);
        View view7 = binding.header.ratio916Button;
        if (view7 == selected) {
            i = DrawableResources.bg_border_crop_selected;
        } else {
            i = DrawableResources.bg_border_crop;
        }
        view7.setBackgroundResource(i);
    }

    /**
     * First deletes earlier "lib_" entries, so the cache keeps only the newest crop. It then
     * writes "lib_<millis>.jpg" at JPEG quality 100 and records the bitmap's size. Any exception
     * is logged and the file reference is still returned, possibly null or partly written; the
     * stream is flushed and closed in finally.
     */
    private File saveBitmapToCache(Bitmap bitmap) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            clearTempFiles();
            file = new File(getCacheDir(), "lib_" + System.currentTimeMillis() + ".jpg");
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            imageHeight = bitmap.getHeight();
            imageWidth = bitmap.getWidth();
            String[] strArr = {file.getAbsolutePath()};
            MediaScannerConnection.scanFile(this, strArr, null, (str, uri) -> onScanCompleted(str, uri));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception unused) {
                }
            }
        }
        return file;
    }

    /**
     * Does nothing while the loading view is anything but GONE, so the ratio cannot change during
     * a save. The tapped button is highlighted before the size check, so it stays highlighted even
     * when the toast is shown.
     */
    private void cropToRatio(View view, int ratioX, int ratioY) {
        if (binding.loading.getVisibility() != View.GONE) {
            return;
        }
        highlightSelectedRatio(view);

        if(canCropTo(ratioX, ratioY)) {
            binding.imageCropView.setAspectRatio(ratioX, ratioY);
        } else {
            Toast.makeText(this, "Can not crop", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false when the view has no bitmap. Otherwise it returns true when the width is at
     * least ratioX or the height is at least ratioY. Example: a 10x5 bitmap with 16:9 gives 10 <
     * 16 and 5 < 9, so false; a 20x5 bitmap gives true.
     */
    private Boolean canCropTo(int ratioX, int ratioY) {
        Bitmap bitmap = binding.imageCropView.getViewBitmap();
        Boolean result = Boolean.valueOf(false);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            result = Boolean.valueOf(width >= ratioX || height >= ratioY);
        }
        return result;
    }

    /**
     * Works depth first: a directory's children are deleted before the directory itself. The first
     * child that fails stops the walk and returns false, leaving the rest in place. A plain file
     * is deleted directly.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String str : file.list()) {
                if (!deleteRecursively(new File(file, str))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    private static void onScanCompleted(String str, Uri uri) {
    }

    /**
     * Bundles the crop path, gender, style and size into one DataAiGenerate extra keyed by its
     * class name, then finishes this screen.
     */
    private void startProcessingActivity() {
        DataAiGenerate dataAiGenerate = new DataAiGenerate();
        dataAiGenerate.imageBefore = imageBeforePath;
        dataAiGenerate.gender = gender;
        dataAiGenerate.cartoonAISelected = selectedStyle;
        dataAiGenerate.imageWidth = imageWidth;
        dataAiGenerate.imageHeight = imageHeight;
        Intent intent = new Intent(this, ProcessingAiActivity.class);
        intent.putExtra(DataAiGenerate.class.getName(), dataAiGenerate);
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        finish();
    }

    /**
     * Called once, from the one-shot layout listener in onCreate, after sheetHeight is known.
     * Cancel and outside touches are turned off, so the sheet closes only through a gender button
     * or onSheetKey.
     */
    private void createGenderSheet() {
        genderSheet = new BottomSheetDialog(this, StyleRes.SheetDialog);
        BottomSheetChooseGenderBinding chooseBinding = BottomSheetChooseGenderBinding.inflate(getLayoutInflater());
        genderSheet.setContentView(chooseBinding.getRoot());
        // Throws at this point if the sheet has no window, before the window calls below.
        Objects.requireNonNull(genderSheet.getWindow());
        genderSheet.getWindow().getDecorView().setSystemUiVisibility(5894);
        genderSheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        chooseBinding.btnMale.setOnClickListener(view -> onMaleClicked(view));
        chooseBinding.btnFemale.setOnClickListener(view -> onFemaleClicked(view));
        chooseBinding.btnOther.setOnClickListener(view -> onOtherClicked(view));
        genderSheet.setCancelable(false);
        genderSheet.setCanceledOnTouchOutside(false);
        genderSheet.setOnKeyListener((dialogInterface, i, keyEvent) -> onSheetKey(dialogInterface, i, keyEvent));
        // -1 means no gender was saved yet, so ask the user
        int savedGender = SharedPrefsStore.getInstance().getGender();
        if (savedGender == -1) {
            // A saved value of -1 shows the sheet through a Handler on the current thread's
            // looper, 100 ms later, instead of inline.
            new Handler().postDelayed(() -> showGenderSheet(), 100L);
        } else if (savedGender == 0) {
            setGender("female");
        } else if (savedGender == 1) {
            setGender("male");
        } else {
            setGender("other");
        }
        binding.btnGender.setOnClickListener(view -> onGenderClicked(view));
        // Sizing the sheet's root with sheetHeight gives a real value only because this runs after
        // layout.
        chooseBinding.rootContainer.getLayoutParams().height = sheetHeight;
        chooseBinding.rootContainer.invalidate();
    }

    private void onMaleClicked(View v) {
        setGender("male");
    }

    private void onFemaleClicked(View v) {
        setGender("female");
    }

    private void onOtherClicked(View v) {
        setGender("other");
    }

    /**
     * Consumes just one key code with one action, dismissing the sheet. Every other key or action
     * returns false and gets the default handling.
     */
    private boolean onSheetKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        genderSheet.dismiss();
        return true;
    }

    private void onGenderClicked(View v) {
        showGenderSheet();
    }

    private void onBannerPaidEvent(AdValue adValue) {
        PhotoUtils.logPaidAdImpression(analytics,getString(StringRes.crop_banner_ad_unit_id),adValue,AdFormat.BANNER);
    }

    /**
     * Called from the container's layout listener, which is never removed, so adLoaded limits the
     * sizing, layout params, unit ID and request to once per activity instance. The adaptive size
     * is taken from the container before the request is built.
     */
    private void loadBannerAd() {
        if (!adLoaded) {
            adLoaded = true;
            PhotoUtils.setAdaptiveBannerSize(this, binding.header.adViewContainer, adView);
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            adView.setAdUnitId(getString(StringRes.crop_banner_ad_unit_id));
            Bundle bundle = new Bundle();
            // A collapsible bottom banner is requested only when isShowAds is set.
            if (PhotoUtils.isShowAds) {
                bundle.putString("collapsible", "bottom");
            }
            AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            adView.loadAd(build);
            // Paid events log the crop banner's unit ID and the banner format to analytics.
            adView.setOnPaidEventListener(adValue -> onBannerPaidEvent(adValue));
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Tapping the tvMultiplePro view opens the premium screen.
     */
    private void onCancelClicked(View v) {
        openPremium("");
    }

    /**
     * Deletes every cache entry whose absolute path contains "lib_", recursing into directories.
     * saveBitmapToCache calls it before writing each new crop.
     */
    public void clearTempFiles() {
        File cacheDir = getCacheDir();
        for (String str : cacheDir.list()) {
            File file = new File(cacheDir, str);
            if (file.getAbsolutePath().contains("lib_")) {
                deleteRecursively(file);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AiViewModel.class);
        loadingDialog = new LoadingDialog(this);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Crop_visit", new Bundle());
        // The banner's first visibility follows PhotoUtils.adShowing; onResume sets it again from
        // the premium state and the main flag.
        binding.header.adViewContainer.setVisibility(PhotoUtils.adShowing ? View.VISIBLE : View.GONE);


        Logger logger = Logger.getLogger(CropImageActivity.class.getName());
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, Resources.getSystem().getDisplayMetrics().widthPixels);
        // The loading-ad placeholder's height is PhotoUtils.dpFromPx of 90 when isLoadingGallery
        // is set, otherwise of 60.
        binding.header.tvLoadingAd.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90 : 60);
        binding.header.tvLoadingAd.requestLayout();
        AtomicReference imageUriRef = new AtomicReference(getIntent().getStringExtra("image_uri"));
        System.out.println("imageBefore" + imageUriRef);
        binding.imageCropView.setImageFilePath(((String) imageUriRef.get()).replace("file:///", ""));
        // Starts at 3:4 and highlights the matching button, so the buttons and the crop agree.
        binding.imageCropView.setAspectRatio(3, 4);
        highlightSelectedRatio(binding.header.ratio34Button);
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        selectedStyle = getIntent().getParcelableExtra("style");
        logger.info("cartoonAISelected===" + selectedStyle);
        premium = SharedPrefsStore.getInstance().getPremium();
        binding.header.ratio11Button.setOnClickListener(view -> select1x1(view));
        binding.header.ratio34Button.setOnClickListener(view -> select3x4(view));
        binding.header.ratio43Button.setOnClickListener(view -> select4x3(view));
        binding.header.ratio169Button.setOnClickListener(view -> select16x9(view));
        binding.header.ratio916Button.setOnClickListener(view -> select9x16(view));
        binding.header.ratio45Button.setOnClickListener(view -> select4x5(view));
        binding.header.ratio54Button.setOnClickListener(view -> select5x4(view));
        binding.header.btnGenerate.setOnClickListener(view -> onGenerateClicked(view));
        binding.imgBack.setOnClickListener(view -> onBackClicked(view));
        // Runs once: it removes itself on the first layout, when the header and ad container have
        // real heights for sizing the sheet.
        binding.header.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.header.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The gender sheet fills the screen above the ad container
                sheetHeight = binding.header.container.getHeight() - binding.header.adViewContainer.getHeight();
                createGenderSheet();
            }
        });
        binding.header.tvMultiplePro.setOnClickListener(view -> onCancelClicked(view));
    }

    @Override
    protected void onDestroy() {
        // Hides the loading view and releases the banner before the base teardown.
        binding.loading.setVisibility(View.GONE);
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Free users see the banner only when the main flag is set. Premium users lose the ad
        // container and the watch-ad icon, and the premium view becomes invisible but keeps its
        // space.
        if (SharedPrefsStore.getInstance().getPremium() == null) {
            if (SharedPrefsStore.getInstance().isMainFlag()) {
                binding.header.adViewContainer.setVisibility(View.VISIBLE);
                showAdBanner();
            } else {
                binding.header.adViewContainer.setVisibility(View.GONE);
            }
        } else {
            binding.header.adViewContainer.setVisibility(View.GONE);
            binding.header.imgWatchAd.setVisibility(View.GONE);
            binding.header.viewPremium.setVisibility(View.INVISIBLE);
        }

        // A premium style hides the watch-ad icon whatever the user's status.
        if (selectedStyle != null && selectedStyle.isPremium()) {
            binding.header.imgWatchAd.setVisibility(View.GONE);
        }
        // A pending result is handled once, starting with closing the loading dialog. A busy error
        // code shows the retry toast. Otherwise Generate is hidden and, if a response exists, its
        // URL opens the result page 5000 ms later unless the activity is finishing. The flag is
        // cleared in every case.
        if (pendingResult) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
            } else {
                binding.header.btnGenerate.setVisibility(View.GONE);
                if (viewModel.getImageResponse().getValue() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                openResultPage(viewModel.getImageResponse().getValue().getUrl());
                            }
                        }
                    }, 5000L);
                }
            }
            pendingResult = false;
        }
    }
}
