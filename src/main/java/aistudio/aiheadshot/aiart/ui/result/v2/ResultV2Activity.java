/*
 * Shows an AI-styled result image next to the original photo and lets the user pick categories and
 * styles to generate more results through AiViewModel. The user can then save the chosen result
 * and move on to SavedActivity. onCreate reads the intent extras, clones the passed style into
 * selectedStyle, builds the category and style lists and wires the view listeners. Each generated
 * image arrives through the view model's LiveData in onImageReceived, is loaded with retries, and
 * is then recorded as a ResultItem under the current style. Non-premium users face a daily usage
 * limit and rewarded ads, which handler timeouts check for about a second after each request or
 * save. Saving runs on a worker thread, while a main-thread poll waits for
 * PhotoUtils.savedImageCamera before leaving the screen.
 */
package aistudio.aiheadshot.aiart.ui.result.v2;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CartoonAIData;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.ImageResponse;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.ResultItem;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityResultV2Binding;

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cartoon.ui.BottomSheetExitDialog;
import app.cartoon.ui.CartoonAdapter;
import app.cartoon.ui.CategoryAdapter;
import app.cartoon.ui.ResultItemAdapter;

import base.BaseActivity;

import app.dialog.ActionSheetDialog;
import dialog.ImageSaver;
import app.dialog.LoadingDialog;

import app.gallery2.EmptyUtils;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;

import app.prefs.SharedPrefsStore;

import app.ui.processing.ProcessingDialogFragment;

import app.viewmodel.AiViewModel;

import app.cartoon.utils.CartoonUtils;

import ads.AdManager;

import app.ads.AdFormat;
import callbacks.AdCallback;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ResultV2Activity  extends BaseActivity {

    /**
     * Shared by onProcessClicked, onSaveClicked and onCategoryItemClick, so a tap on any of them
     * within DEBOUNCE_TIME_MS of an accepted tap on another is also ignored.
     */
    private long lastClickTime = 0;
    private static final long DEBOUNCE_TIME_MS = 1000;

    /**
     * Set by the load callback and set back to null once the ad is shown, fails to show, is
     * dismissed or fails to load. A null value is how checkRewardAdForProcess and
     * checkRewardAdForSave decide there is no ad to show.
     */
    private RewardedAd rewardAd;
    private ProcessingDialogFragment processDialog;
    /**
     * Pixel size computed for the preview frame and applied to flPreview as new LinearLayout
     * params.
     */
    private Integer imageViewWidth = 0;
    private Integer imageViewHeight = 0;

    private ResultItemAdapter resultAdapter;
    private AiViewModel viewModel;

    private CartoonAdapter styleAdapter;
    private ImageSaver imageSaver;
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field so openSavedScreen can re-post and later remove this same Runnable instance.
     */
    private Runnable savedCheckTask;

    private BottomSheetExitDialog premiumDialog;
    private Premium premium;
    private FirebaseAnalytics analytics;
    /**
     * Carries the reward-ad timeout checks, while mainHandler carries the saved-image poll.
     * onDestroy clears both.
     */
    private final Handler handler = new Handler();
    /**
     * The pending reward-ad check. onProcessClicked and startSave reassign it, and it is removed
     * from handler once an ad is shown.
     */
    private Runnable timeoutTask;

    private ActivityResultV2Binding binding;
    private CategoryAdapter categoryAdapter;
    private ArrayList<CategoriesAI> categories = new ArrayList<>();
    private ArrayList<CartoonAI> styles = new ArrayList<>();
    /**
     * Starts as a clone of the intent's style and later becomes an element of cartoonList. Its
     * results list holds the ResultItems shown in rvResult.
     */
    private CartoonAI selectedStyle = null;
    private String imageBefore = "";
    /**
     * The URL that saveImageToGallery passes to imageSaver.saveImage. It starts from the intent
     * and only onImageProcessed updates it, not result taps in refreshResults.
     */
    private String imageAfter = "";
    /**
     * Set when a processing ad is dismissed before any image response has arrived. It is cleared
     * on error or success, and onResume reads it and clears it.
     */
    private boolean processPending = false;
    /**
     * Either "process" or "save". The reward ad's full-screen callbacks read it to decide what
     * follows.
     */
    private String action = "process";
    /**
     * Set true only when a save ad is dismissed. From then on loadRewardAd requests no new ad.
     */
    private boolean rewardLoading=false;
    /**
     * Pixel size of the current result, taken from the intent extras and then from each
     * ImageResponse. A value of 0 means unknown.
     */
    private Integer imageWidth = 0;
    private Integer imageHeight = 0;
    /**
     * The style list shown in styleAdapter. It is rebuilt in place with clear and addAll, and
     * onStyleItemClick indexes into it by adapter position.
     */
    private final List<CartoonAI> cartoonList = new ArrayList<>();
    /**
     * Replaced in onCreate by the "gender" extra, which is null when that extra is absent.
     */
    private String gender = "female";

    private final Handler mainHandler = new Handler();
    Logger logger = Logger.getLogger(ResultV2Activity.class.getName());
    /**
     * Holds one entry per style that has produced results, matched by CartoonUtils.isSameStyle. It
     * is passed to getListCartoonAI whenever the style list is rebuilt.
     */
    private final ArrayList<CartoonAI> processedStyles = new ArrayList<>();

    /**
     * Fits the preview to the measured height of flPreview while keeping the
     * imageWidth:imageHeight ratio. If the width would reach the screen width, it is capped and
     * the height recomputed.
     */
    private void updateImageViewSize(DisplayMetrics displayMetrics) {
        imageViewHeight = binding.flPreview.getMeasuredHeight();
        // Guards the division below. With height unknown, flPreview keeps its current layout.
        if (imageHeight == 0) {
            return;
        }
        // Integer arithmetic: measured height 1000 with an 800x1200 image gives width
        // 1000*800/1200 = 666.
        imageViewWidth = imageViewHeight * imageWidth / imageHeight;

        // Example: height 1000 with a 1200x800 image gives 1500, which is at least a 1080 screen
        // width. The width becomes (int)(1080*0.94) = 1015, and the height becomes 1015*800/1200 =
        // 676.
        if (imageViewWidth >= displayMetrics.widthPixels) {
            imageViewWidth = (int) (displayMetrics.widthPixels * 0.94);
            imageViewHeight = imageViewWidth * imageHeight / imageWidth;
        }
        logger.info("imageViewWidth[0]: " + imageViewWidth);
        logger.info("imageViewHeight[0]: " + imageViewHeight);
        // Fresh params keep none of the margins or weight set in the layout XML.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
        binding.flPreview.setLayoutParams(layoutParams);
    }

    private void hideTooltip(View v) {
        binding.toolTipResult.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Observer of the view model's image response; null values are ignored. It only stores the
     * size and starts loading; the result is handled once the bitmap actually loads.
     */
    private void onImageReceived(ImageResponse response) {
        if (response != null) {
            analytics.logEvent("Result_Image_Received", new Bundle());
            imageWidth = response.getSize().getWidth();
            imageHeight = response.getSize().getHeight();
            loadImage(response.getUrl(), 0);
        }
    }

    /**
     * A null or 0 code means no error. Clearing processPending stops onResume from reopening the
     * processing dialog after a failure.
     */
    private void showProcessError(Integer errorCode) {
        logger.info("errorCode: " + errorCode);
        if (errorCode != null && errorCode != 0) {
            processDialog.startLoading();
            processPending = false;
            // 98: the server is busy
            if (errorCode == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
            } else {
                PhotoUtils.showCustomToast(this, getString(StringRes.process_image_failed));
            }
        }

    }

    /**
     * Bound to imgBack, so the on-screen back arrow behaves like onBackPressed and opens the
     * premium dialog instead of leaving.
     */
    private void onPremiumClicked(View v) {
        showPremiumDialog();
    }

    /**
     * Hides the result image while the button is pressed and shows it again on release. Returning
     * true consumes every event, so the button never receives a click.
     */
    private boolean onImageTouch(View view, MotionEvent motionEvent) {
        logger.info("motionEvent.getAction()==" + motionEvent.getAction());
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.imgAfter.setVisibility(View.GONE);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            binding.imgAfter.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Bound to imgChangePhoto. It opens the premium dialog rather than picking a new photo.
     */
    private void onUpgradeClicked(View v) {
        showPremiumDialog();
    }

    /**
     * Polls for a loaded ad. Without one it re-posts timeoutTask, which points back to this
     * method, every 1000 ms until an ad loads or onDestroy clears the handler.
     */
    private void checkRewardAdForProcess() {
        if (rewardAd != null) {
            action = "process";
            showRewardAd();
            handler.removeCallbacks(timeoutTask);
        } else {
            handler.postDelayed(timeoutTask, 1000);
        }
    }

    /**
     * The state-loss variant avoids an IllegalStateException when the activity state has already
     * been saved.
     */
    private void dismissProcessDialog() {
        processDialog.dismissAllowingStateLoss();
    }

    /**
     * Retry from the processing dialog goes through the whole click path again, including the
     * style check, daily limit and debounce.
     */
    private void onProcessRetry() {
        onProcessClicked(null);
    }

    /**
     * Runs on the worker thread started by startSave. Only premium users start the saved-image
     * poll here; for others it starts from the reward-ad flow.
     */
    private void saveImageToGallery() {
        imageSaver.saveImage(imageAfter, null);
        if (premium != null) {
            scheduleSavedCheck();
        }
    }

    /**
     * Unlike the process variant, this does not re-post itself. With no ad loaded it goes straight
     * to the saved check, so a non-premium save waits about one second for an ad. action was
     * already set to "save" by startSave.
     */
    private  void checkRewardAdForSave() {
        if (rewardAd != null) {
            showRewardAd();
            handler.removeCallbacks(timeoutTask);
        } else {
            scheduleSavedCheck();
        }
    }

    /**
     * The limit dialog's OK button opens premium with the source "item_premium", then closes the
     * dialog.
     */
    private void onLimitedPremiumClicked(Dialog dialog, View view) {
        openPremium("item_premium");
        dialog.dismiss();
    }

    private void dismissAdLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reports the paid value of the rewarded impression, tagged with the result ad unit id and the
     * REWARDED format.
     */
    private void logAdPaid(AdValue adValue) {
        PhotoUtils.logPaidAdImpression(analytics,  getString(StringRes.result_reward_ad_unit_id), adValue, AdFormat.REWARDED);
    }

    /**
     * Fetches the result as a bitmap only to confirm the URL serves an image; the bitmap is not
     * used. On success, onImageProcessed loads the URL again into imgAfter. The counter is a
     * one-element array so the anonymous target can update it.
     */
    private void loadImage(String imageUrl, int retryCount) {
        final int[] retryCounter = {retryCount};

        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        analytics.logEvent("Result_Image_Loaded", new Bundle());
                        onImageProcessed(imageUrl);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        logger.info("load image failed ..");
                        // The result may not be ready yet: retry up to 20 times
                        if (retryCounter[0] < 20) {
                            retryCounter[0]++;
                            loadImage(imageUrl, retryCounter[0]);
                        } else {
                            analytics.logEvent("Result_Image_LoadFailed", new Bundle());
                            PhotoUtils.showCustomToast(ResultV2Activity.this, getString(StringRes.cannot_load_image));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void loadRewardAd() {
        logger.info("loadRewardAd: " + rewardAd);
        System.out.println("casey_loadRewardAd"+rewardLoading);
        // Loads only when no ad is held and rewardLoading is false. onResume calls this on every
        // resume for non-premium users when isMainFlag is set.
        if (rewardAd == null && !rewardLoading) {
            System.out.println("casey_loadRewardAd_1");
            RewardedAd.load(this, getString(StringRes.result_reward_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    super.onAdLoaded(ad);
                    rewardAd = ad;
                    analytics.logEvent("AIAvatar_Result_Reward_Loaded", new Bundle());
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardAd = null;
                    analytics.logEvent("AIAvatar_Result_Reward_FailedToLoad", new Bundle());
                }
            });
        }
    }

    /**
     * After a result is tapped, re-selects that result's category and scrolls both lists to the
     * positions stored on the ResultItem.
     */
    private void moveToSelectedCategory() {
        ResultItem resultItem = resultAdapter.getSelectedResult();
        if (resultItem != null) {
            System.out.println("moveCategoryWithStyle"+resultItem.positionCategoriesAI+"xxx"+resultItem.positionCartoonAI);
            CategoriesAI selectedCategory = null;
            // An out-of-range stored position throws here and leaves selectedCategory null, so
            // loadStyleCategory does nothing. The scroll calls below still run.
            try {
                selectedCategory = categories.get(resultItem.positionCategoriesAI);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadStyleCategory(selectedCategory);
            if (categoryAdapter.getSelectedPosition() != resultItem.positionCategoriesAI) {
                binding.rvCategory.center(resultItem.positionCategoriesAI);
            }
            if (styleAdapter.getSelectedPosition() != resultItem.positionCartoonAI) {
                binding.rvCartoonStyle.center(resultItem.positionCartoonAI);
            }
        }
    }

    /**
     * Centers the adapter's selected category. It is called 500 ms after the list is filled.
     */
    private void scrollToCategory() {
        if (categoryAdapter != null) {
            int selectedPosition = categoryAdapter.getSelectedPosition();
            binding.rvCategory.center(selectedPosition);
        }
    }

    /**
     * Centers the adapter's selected style. It is called 500 ms after the list is filled.
     */
    private void scrollToStyle() {
        if (styleAdapter != null) {
            int selectedPosition = styleAdapter.getSelectedPosition();
            binding.rvCartoonStyle.center(selectedPosition);
        }
    }

    /**
     * Step order matters. The style check and the daily limit run before the debounce, so a
     * blocked tap does not update lastClickTime. PhotoUtils.galleryReloadTime acts as the daily limit
     * and 0 means unlimited. Example: limit 3 with 3 uses today shows the limited dialog.
     */
    private void onProcessClicked(View v) {
        // The style check applies only once the style list has been built in onCreate.
        if (styleAdapter != null) {
            if (selectedStyle == null) {
                PhotoUtils.showCustomToast(this, "Please you choose style...");
                return;
            }
        }

        // One shared count for all styles under the "_ALL_STYLE" key. onImageProcessed adds to it
        // on each successfully loaded result.
        int useCount = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && useCount >= PhotoUtils.galleryReloadTime ) {
            showLimitedDialog();
            return;

        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < DEBOUNCE_TIME_MS) {
            return;
        }
        lastClickTime = currentTime;

        // The dialog opens before the request is sent, and its retry callback is onProcessRetry.
        processDialog.showWithCallback(getSupportFragmentManager(), ResultV2Activity.class.getName(), imageBefore, "cartoon", this::onProcessRetry);
        // Premium users get the request at once, with no ad.
        if (premium != null) {
            analytics.logEvent("Processing_" + selectedStyle.getStyle(), new Bundle());
            viewModel.generateImage(imageBefore, null, selectedStyle, 1.0, gender);
        } else if ((PhotoUtils.galleryReloadTime == 0) || ((PhotoUtils.galleryReloadTime > 0 && useCount  < PhotoUtils.galleryReloadTime))) {
            // The ad check runs one second after the request is sent, so the ad appears while
            // processing runs. The request goes out whether or not an ad is ever shown.
            timeoutTask = this::checkRewardAdForProcess;
            handler.postDelayed(timeoutTask, 1000);
            logger.info("cartoonAISelected: " + selectedStyle);
            analytics.logEvent("Processing_" + selectedStyle.getStyle(), new Bundle());
            viewModel.generateImage(imageBefore, null, selectedStyle, 1.0, gender);
        } else {
            openPremium("result");
            runOnUiThread(this::dismissProcessDialog);
        }
    }

    /**
     * Premium users save at once. Others get an action sheet sized to llMainTool2's height, whose
     * first action opens premium and whose second saves, with an ad.
     */
    private void onSaveClicked(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < DEBOUNCE_TIME_MS) {
            return;
        }
        lastClickTime = currentTime;

        if (premium != null) {
            startSave();
        } else {
            new ActionSheetDialog(this, binding.llMainTool2.getHeight(), new ActionSheetDialog.ActionCallback() {
                @Override
                public void onFirstAction() {
                    openPremium("");
                }

                @Override
                public void onSecondAction() {
                    startSave();
                }
            }).show();
        }
    }

    /**
     * A null category is a no-op. Otherwise it marks the category selected, rebuilds cartoonList
     * for it with selectedStyle passed to buildCartoonData, and centers the selected style after
     * 500 ms.
     */
    private void loadStyleCategory(CategoriesAI category) {
        if (category == null) {
            return;
        }
        categoryAdapter.resetSelection(category);

        CartoonAIData cartoonAIData = CartoonUtils.buildCartoonData(styles, category, selectedStyle);
        cartoonList.clear();
        cartoonList.addAll(cartoonAIData.getListCartoonAI(processedStyles));
        Log.d("c", "listItem = listItem " + cartoonList);
        styleAdapter.setCartoons(cartoonList);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            scrollToStyle();
        }, 500);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshResults() {
        if (resultAdapter == null) {
            resultAdapter = new ResultItemAdapter(this);
            binding.rvResult.setAdapter(resultAdapter);
            ItemClickSupport.from(binding.rvResult).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // Taps without a valid adapter position report a negative position and are
                    // ignored.
                    if (position < 0) {
                        return;
                    }
                    ResultItem selected = null;
                    // The loop stops at the first selected item, which relies on at most one
                    // result being selected at a time.
                    for (ResultItem resultItem: selectedStyle.getResults()) {
                        if (resultItem.getSelected()) {
                            resultItem.setSelected(false);
                            break;
                        }
                    }
                    selected = selectedStyle.getResults().get(position);
                    selected.setSelected(true);
                    // A result with its beautifier flag set shows and saves its beautified URL;
                    // otherwise the plain result URL is used.
                    String imageUrl =  selected.getBeautifierSelected() ? selected.getBeautifierUrl() : selected.getUrlAfter();
                    imageSaver.setImageUri( imageUrl);
                    Glide.with(ResultV2Activity.this).load(imageUrl).into(binding.imgAfter);
                    binding.imgBeautifier.setImageDrawable(getDrawable(selected.getBeautifierSelected() ? DrawableResources.ic_face_retouching: DrawableResources.ic_face));
                    resultAdapter.notifyDataSetChanged();
                    // Keeps the category and style lists in step with the tapped result's stored
                    // positions.
                    moveToSelectedCategory();
                }
            });
        }
        // If no result is marked selected, imgAfter and the save target stay as they were.
        for (ResultItem result: selectedStyle.getResults()) {
            if (result.getSelected()) {
                String imageUrl =  result.getBeautifierSelected() ? result.getBeautifierUrl() : result.getUrlAfter();
                imageSaver.setImageUri( imageUrl);
                Glide.with(this).load(imageUrl).into(binding.imgAfter);
                binding.imgBeautifier.setImageDrawable(getDrawable(result.getBeautifierSelected() ? DrawableResources.ic_face_retouching: DrawableResources.ic_face));

                break;
            }
        }
        resultAdapter.setResults(selectedStyle.getResults());
    }

    /**
     * createResultItem may return null, in which case nothing changes. The item records the
     * current category and style positions so moveToSelectedCategory can restore them later.
     */
    private void addResultItem(String url) {
        ResultItem resultItem = CartoonUtils.createResultItem(this, selectedStyle, url);
        if (resultItem != null) {
            if (categoryAdapter != null) {
                // From initStyleList this runs before styleAdapter exists, so the first result
                // records only its category position.
                resultItem.positionCategoriesAI = categoryAdapter.getSelectedPosition();
            }

            selectedStyle.getResults().add(resultItem);
            if (styleAdapter != null) {
                styleAdapter.selectCartoon(selectedStyle);
                resultItem.positionCartoonAI = styleAdapter.getSelectedPosition();
                CartoonAI cartoonAI = styleAdapter.getSelectedCartoon();
                // When the adapter's selected cartoon is another object and EmptyUtils.isEmpty2
                // reports its results empty, it receives a copy of selectedStyle's results.
                if (cartoonAI != null && EmptyUtils.isEmpty2(cartoonAI.getResults())) {
                    cartoonAI.getResults().addAll(selectedStyle.getResults());
                }
            }
            int pos = -1;
            // Adds selectedStyle to processedStyles if no matching style is there yet; otherwise
            // replaces the matching entry's results with selectedStyle's.
            for (CartoonAI cartoonAI: processedStyles) {
                if (CartoonUtils.isSameStyle(cartoonAI, selectedStyle)) {
                    pos = processedStyles.indexOf(cartoonAI);
                    break;
                }
            }
            if (pos == -1) {
                processedStyles.add(selectedStyle);
            } else {
                processedStyles.get(pos).setResults(selectedStyle.getResults());
            }
            refreshResults();
        }
    }

    /**
     * The loading dialog stays up until openSavedScreen finds the saved image. Non-premium users
     * get an ad check one second after the save thread starts.
     */
    private void startSave() {
        loadingDialog.show();
        if (selectedStyle != null) {
            analytics.logEvent("Save_" + selectedStyle.getStyle(), new Bundle());
        }
        new Thread(this::saveImageToGallery).start();
        if (premium == null) {
            action = "save";
            timeoutTask = this::checkRewardAdForSave;
            handler.postDelayed(timeoutTask, 1000);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onImageProcessed(String url) {
        analytics.logEvent("Result_" + selectedStyle.getStyle(), new Bundle());
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.btnFlipback.setVisibility(View.VISIBLE);
        selectedStyle.setUrl(url);
        imageSaver.setImageUri(selectedStyle.getUrl());
        Glide.with(this).load(selectedStyle.getUrl()).into(binding.imgAfter);
        imageAfter = selectedStyle.getUrl();
        processDialog.dismiss();
        processPending = false;
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        int count = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        styleAdapter.setCredits(count);
        // Appending last lets addResultItem and refreshResults show the new result as part of
        // selectedStyle's list.
        addResultItem(url);
    }

    /**
     * Returns early while a dialog is already showing, so taps do not stack a second one.
     */
    private void showPremiumDialog() {
        if (premiumDialog != null && premiumDialog.isShowing()) {
            return;
        }

        premiumDialog = new BottomSheetExitDialog(this);
        premiumDialog.show();

    }

    /**
     * Each call builds a new dialog; only its OK button is wired.
     */
    private void showLimitedDialog() {
        Dialog dialog = new Dialog(this, StyleRes.CustomDialogTheme);
        dialog.setContentView(LayoutRes.dialog_limited);

        TextViewApp tvOk = dialog.findViewById(ViewIds.tvOk);

        tvOk.setOnClickListener((view) -> onLimitedPremiumClicked(dialog, view));
        dialog.show();
    }

    /**
     * Requires rewardAd to be non-null. Each callback sets rewardAd to null, so an ad is shown at
     * most once and a new one is requested on a later resume.
     */
    private void showRewardAd() {
        System.out.println("casey_loadRewardAd_show");
        runOnUiThread(this::dismissAdLoading);
        rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if(action.equals("save")){
                    rewardLoading=true;
                }
                analytics.logEvent("AIAvatar_Result_Reward_Closed", new Bundle());
                rewardAd = null;
                PhotoUtils.isLoadRewardInter = false;
                // A processing ad closed before the image response arrived sets processPending,
                // which onResume then reads to reopen the processing dialog.
                if(action.equals("process") && viewModel.getImageResponse().getValue()==null){
                    processPending = true;
                }
                else if(action.equals("save")){
                    scheduleSavedCheck();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                rewardAd = null;
                analytics.logEvent("AIAvatar_Result_Reward_FailedToShow", new Bundle());
                if (action.equals("save")) {
                    scheduleSavedCheck();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // PhotoUtils.isLoadRewardInter is true while the ad is on screen and false after
                // it is dismissed.
                PhotoUtils.isLoadRewardInter = true;
                rewardAd = null;
                analytics.logEvent("AIAvatar_Result_Reward_Showed", new Bundle());
            }
        });
        rewardAd.setOnPaidEventListener(adValue -> logAdPaid(adValue));
        AdManager.getInstance().showAd(this, new AdCallback() {
            @Override
            public void onAdProceed() {
                super.onAdProceed();
                // The ad is shown with no reward listener, so the earned-reward event is not
                // handled. The flow continues from the dismiss callback.
                rewardAd.show(ResultV2Activity.this, null);
            }
        });
    }

    /**
     * Runs openSavedScreen at once. That method keeps posting itself every 500 ms until
     * PhotoUtils.savedImageCamera is set.
     */
    private void scheduleSavedCheck() {
        // A zero delay still posts the check to mainHandler rather than running it inline, so it
        // is safe to call from the save thread.
        savedCheckTask = this::openSavedScreen;
        mainHandler.postDelayed(savedCheckTask, 0);
    }

    /**
     * selectedStyle must already be set, since its toString is logged. With no categories the list
     * is hidden, but categoryAdapter still exists for initStyleList.
     */
    private void initCategoryList() {
        categoryAdapter = new CategoryAdapter(this);
        Log.d("ResultV2Activity", "initCartoonCategoryAdapter: " + selectedStyle.toString());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCategory.setLayoutManager(layoutManager);
        binding.rvCategory.setAdapter(categoryAdapter);
        try {
            ItemClickSupport.from(binding.rvCategory).setOnItemClickListener((recyclerView, pos, item) -> {
                onCategoryItemClick(recyclerView, pos, item);
            });
        } catch (Exception e) {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open style, please exit and re-open app");
        }

        if (EmptyUtils.isEmpty2(categories)) {
            binding.rvCategory.setVisibility(View.GONE);
            return;
        }
        categoryAdapter.updateCategories(categories, selectedStyle);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            scrollToCategory();
        }, 500);
    }

    /**
     * The intent's result is added first, so it becomes the first ResultItem and selectedStyle is
     * in processedStyles before the style list is built.
     */
    private void initStyleList() {
        addResultItem(imageAfter);

        CartoonAIData cartoonAIData = CartoonUtils.buildCartoonData(styles, categoryAdapter.getSelectedCategory(), selectedStyle);
        cartoonList.clear();
        cartoonList.addAll(cartoonAIData.getListCartoonAI(processedStyles));
        Log.d("ResultV2Activity", "listItem = listItem " + cartoonAIData.getListCartoonAI(processedStyles));

        styleAdapter = new CartoonAdapter(this, "aiavatar_result");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCartoonStyle.setLayoutManager(layoutManager);
        binding.rvCartoonStyle.setAdapter(styleAdapter);

        int useCount = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        styleAdapter.setCredits(useCount);
        try {
            ItemClickSupport.from(binding.rvCartoonStyle).setOnItemClickListener((recyclerView, pos, item) -> {
                onStyleItemClick(recyclerView, pos, item);
            });
        } catch (Exception e) {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open style, please exit and re-open app");
        }

        styleAdapter.setCartoons(cartoonList);
        // Centers the list on the style that CartoonUtils.findSelectedIndex reports as selected.
        binding.rvCartoonStyle.center(CartoonUtils.findSelectedIndex(cartoonList));
    }

    private void initImages() {
        Glide.with(this).load(imageAfter).into(binding.imgAfter);
        Glide.with(this).load(imageBefore).into(binding.imgBefore);
        Glide.with(this).asBitmap().load(imageBefore).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            }

        });
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Images that are landscape or square are sized from the screen width, for example a 1080
        // px screen with 1200x800 gives 1015x676. Portrait images and an unknown width of 0 use
        // the measured-height path.
        if ((imageWidth > 0) && (imageWidth >= imageHeight)) {
            imageViewWidth = (int) (displayMetrics.widthPixels * 0.94);
            imageViewHeight = imageViewWidth * imageHeight / imageWidth;
            logger.info("1 imageViewWidth[0]: " + imageViewWidth);
            logger.info("1 imageViewHeight[0]: " + imageViewHeight);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
            binding.flPreview.setLayoutParams(layoutParams);
        } else {
            // Size from the measured height once the preview is laid out
            binding.flPreview.post(() -> {
                updateImageViewSize(displayMetrics);
            });
        }
    }

    /**
     * Polls every 500 ms until the static PhotoUtils.savedImageCamera is non-null. It then stops
     * the poll, stores the saved URI on the style, opens SavedActivity with the before and after
     * images and the size, and finishes this screen.
     */
    private void openSavedScreen() {
        logger.info("checkSaveAndStartActivity SAVE URI: " + PhotoUtils.savedImageCamera);
        if (PhotoUtils.savedImageCamera != null) {
            loadingDialog.dismiss();
            mainHandler.removeCallbacks(savedCheckTask);
            selectedStyle.setUriSaved(PhotoUtils.savedImageCamera);
            SharedPrefsStore.getInstance().setRateBackHomeState("not");
            Intent intent = new Intent(this, SavedActivity.class);
            intent.putExtra("image_before", imageBefore);
            intent.putExtra("image_after", PhotoUtils.savedImageCamera);
            intent.putExtra("image_width", imageWidth);
            intent.putExtra("image_height", imageHeight);
            intent.putExtra("from", "result");
            startActivity(intent);
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
            finish();
        } else {
            // Not saved yet: check again shortly
            loadingDialog.show();
            mainHandler.postDelayed(savedCheckTask, 500);
        }
    }

    /**
     * Debounced through the shared lastClickTime. A negative position returns without touching the
     * time.
     */
    private void onCategoryItemClick(RecyclerView recyclerView, int pos, View item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime >= DEBOUNCE_TIME_MS) {
            if (pos < 0) {
                return;
            }
            lastClickTime = currentTimeMillis;
            CategoriesAI category = categories.get(pos);
            loadStyleCategory(category);
        }
    }

    /**
     * selectedStyle changes before the premium check, so it stays on the tapped style even when
     * the premium screen opens. A style with results just shows them; a style with none starts
     * processing.
     */
    private void onStyleItemClick(RecyclerView recyclerView, int pos, View item) {
        if (pos < 0) {
            return;
        }
        System.out.println("11111111_cartoonAISelected"+ cartoonList.get(pos).getResults());
        CartoonAI previousStyle = selectedStyle;
        selectedStyle = cartoonList.get(pos);
        if (premium == null && selectedStyle.isPremium()) {
            openPremium("aiavatar_style_limit");
            return;
        }
        System.out.println("11111111_cartoonAISelected"+ selectedStyle.getResults());
        if (!selectedStyle.getResults().isEmpty()) {
            if (previousStyle != null) {
                previousStyle.setSelected(false);
            }
            styleAdapter.selectCartoon(selectedStyle);
            selectedStyle.setSelected(true);
            refreshResults();
        } else {
            onProcessClicked(null);
        }
    }

    /**
     * The view model is released on every finish, including the one in openSavedScreen.
     */
    @Override
    public void finish() {
        viewModel.release();
        super.finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SharedPrefsStore.getInstance().isFlagEnabled("TOOLTIP_RESULT_AI")) {
            binding.toolTipResult.rootLayout.setVisibility(View.GONE);

        } else {
            binding.toolTipResult.rootLayout.setVisibility(View.VISIBLE);
            SharedPrefsStore.getInstance().saveFlag("TOOLTIP_RESULT_AI", true);
            // The listener removes itself after the first layout change, posting a copy of
            // bottomCategory's height to the tooltip's bottomFake spacer.
            binding.bottomCategory.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    binding.toolTipResult.bottomFake.post(this::updateToolTipHeight);
                    System.out.println("addOnLayoutChangeListener_1:" + binding.bottomCategory.getHeight() + ":" + binding.toolTipResult.bottomFake.getLayoutParams().height);
                    binding.bottomCategory.removeOnLayoutChangeListener(this);
                }

                void updateToolTipHeight() {
                    ViewGroup.LayoutParams params = binding.toolTipResult.bottomFake.getLayoutParams();
                    params.height = binding.bottomCategory.getHeight();
                    binding.toolTipResult.bottomFake.setLayoutParams(params);
                    System.out.println("Updated Height: " + params.height);
                }
            });


            binding.toolTipResult.rootLayout.setOnClickListener(view -> {
                hideTooltip(view);
            });
        }
    }

    /**
     * super is not called, so back never closes this screen. It opens the premium dialog.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        showPremiumDialog();
    }

    /**
     * categories, styles and imageSaver must be set before initCategoryList and initStyleList,
     * since refreshResults uses imageSaver. FLAG_SECURE blocks screenshots and hides the window
     * in the recent apps list.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = CartoonUtils.getCategories();
        styles = CartoonUtils.getCartoons();
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Result_visit", new Bundle());
        logger.info("cartoonAISelected:" + selectedStyle);
        binding = ActivityResultV2Binding.inflate(getLayoutInflater());
        // The view model is created before the observers and the flows that use it are set up.
        viewModel = new ViewModelProvider(this).get(AiViewModel.class);
        setContentView(binding.getRoot());
        // FLAG_SECURE is set right after the content view, so the window is protected from its
        // first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        viewModel.setAnalytics(analytics);
        loadingDialog = new LoadingDialog(this);
        processDialog = new ProcessingDialogFragment();
        imageBefore = getIntent().getStringExtra("image_before");
        imageAfter = getIntent().getStringExtra("image_after");
        gender = getIntent().getStringExtra("gender");
        imageSaver = new ImageSaver(this);
        // Missing size extras fall back to 0, which initImages treats as an unknown width.
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        try {
            CartoonAI cartoonAI = getIntent().getParcelableExtra("style");
            Log.d("ResultV2Activity", "onCreate: " + cartoonAI);
            ResultItem result1 = new ResultItem( "Result1", imageAfter, true);
            selectedStyle  = (CartoonAI) cartoonAI.clone();
            // With styles null, neither list adapter is created, and later code checks for null
            // adapters before using them.
            if (styles != null) {
                initCategoryList();
                initStyleList();
            }
        } catch (CloneNotSupportedException e) {
            // A failed clone is rethrown unchecked, which ends onCreate with a crash.
            throw new RuntimeException(e);
        }
        initImages();
        // Observers are registered after the lists are built, so a delivered image can add a
        // ResultItem through the existing adapters.
        viewModel.getImageResponse().observe(this, this::onImageReceived);
        viewModel.getErrorCode().observe(this, this::showProcessError);
        binding.imgBack.setOnClickListener(this::onPremiumClicked);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnFeedback.setOnClickListener(ResultV2Activity.this::sendFeedback);
        binding.btnFlipback.setOnTouchListener(ResultV2Activity.this::onImageTouch);
        binding.btnGenerate.setOnClickListener(this::onProcessClicked);
        binding.imgChangePhoto.setOnClickListener(this::onUpgradeClicked);

    }

    @Override
    public void onDestroy() {
        // Drops pending reward-ad checks and saved-image polls so none run after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        premium = SharedPrefsStore.getInstance().getPremium();
        if (styleAdapter != null) {
            styleAdapter.setPremium(premium);
        }
        if (premium == null) {
            if (SharedPrefsStore.getInstance().isMainFlag()) {
                loadRewardAd();
            }
        }
        // Handles a processing ad closed before the result arrived. It shows the busy toast if the
        // last error was ERROR_BUSY, otherwise reopens the processing dialog, then clears the
        // flag.
        if (processPending) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));

            } else {
                processDialog.show(getSupportFragmentManager(), ResultV2Activity.class.getName(), imageBefore, "cartoon");
            }

            processPending = false;
        }
    }
}
