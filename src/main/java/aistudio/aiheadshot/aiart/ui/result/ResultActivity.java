/*
 * Shows a generated portrait next to its source photo, and lets the user switch styles,
 * regenerate, compare, rate and save, with each action gated by premium state, a daily style usage
 * limit and rewarded ads. onCreate reads the source URL, result URL, sizes, gender and chosen
 * style from the intent, clones the shared style list into a horizontal strip, sizes the preview
 * and observes the view model's image response and error code. A generation request goes to
 * AiViewModel.generateImage; a response starts a bitmap load with retries, and on success
 * showResult updates the buttons, the list order and today's usage count. Without premium, the
 * request or save starts at once while a one-second poll on pollHandler waits for a rewarded ad;
 * pendingAction tells the ad's dismiss callback whether to mark a result as pending or to start
 * the save check. Saving runs ImageSaver on a background thread, then a 500 ms loop on uiHandler
 * waits for PhotoUtils.savedImageCamera before opening SavedActivity.
 */
package aistudio.aiheadshot.aiart.ui.result;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.ImageResponse;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.preview.PreviewActivity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityResultBinding;

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.StringRes;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import adapters.CartoonAdapter2;

import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;

import app.prefs.SharedPrefsStore;

import app.dialog.BaseSheetDialog;
import dialog.ImageSaver;
import app.dialog.LoadingDialog;
import app.dialog.NativeAdDialog;
import app.dialog.ProcessingDialogFragment;
import app.dialog.StylePickerSheet;

import app.viewmodel.AiViewModel;

import app.ads.AdFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class ResultActivity extends BaseActivity {
    Logger logger = Logger.getLogger(ResultActivity.class.getName());
    private ActivityResultBinding binding;
    private Premium premium;
    private Boolean adDismissed = true;
    private RewardedAd rewardedAd;
    private LoadingDialog loadingDialog;
    private ImageSaver imageStorage;
    /**
     * Holds either "process" or "save"; only the rewarded ad's dismiss callback reads it, to
     * choose between marking a result as pending and starting the save check loop.
     */
    private String pendingAction = "process";
    /**
     * resultBitmap is copied from loadedBitmap in showResult, and its size drives the watermark
     * overlay; watermarkBitmap is decoded in setupImages and replaced by a scaled copy on each
     * createWatermarkedBitmap call.
     */
    private Bitmap resultBitmap, watermarkBitmap;
    private AiViewModel viewModel;
    /**
     * imageWidth and imageHeight start as the source size from the intent and are overwritten with
     * the response's size when a result arrives; 0 means the extra was absent. imageViewWidth and
     * imageViewHeight are the preview frame size computed in setupImages.
     */
    private Integer imageWidth = 0, imageHeight = 0, imageViewWidth = 0, imageViewHeight = 0;
    /**
     * afterImageUrl follows the selected style's URL, so it becomes null when a style without a
     * result is picked; the save thread and the reward dialog read it.
     */
    private String beforeImageUrl = "", afterImageUrl = "";
    private Bitmap loadedBitmap;
    private String gender = "female";
    /**
     * Shared by onStyleChangeClick, onProcessClick and onSaveClick, so a click on any one of them
     * blocks all three for 3 seconds.
     */
    private long lastClickTime = 0;
    private CartoonAI cartoonAISelected = null;
    private List<CartoonAI> cartoonAIList = new ArrayList<>();
    /**
     * Set when the rewarded ad closes before a result has arrived, so onResume opens the progress
     * dialog; handleErrorCode, showResult and onResume clear it.
     */
    private boolean processPending = false;
    private StylePickerSheet moreStyleDialog;
    private CartoonAdapter2 styleAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    /**
     * bannerLoaded makes the banner's global layout listener size and load the ad only on its
     * first call.
     */
    private boolean bannerLoaded = false, tempFlag = false;
    private ProcessingDialogFragment progressDialog;
    /**
     * strength and mask are passed unchanged to each generateImage call; no code in this class
     * assigns them again.
     */
    private double strength = 1.0;
    private String mask = null;
    /**
     * The processing and saving polls share this one field, so removeCallbacks only cancels the
     * runnable assigned most recently.
     */
    private Runnable pollRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so posted runnables run there.
     */
    private Handler pollHandler = new Handler();
    private Runnable saveCheckRunnable;
    private Handler uiHandler = new Handler();

    /**
     * Polls every 500 ms until the static PhotoUtils.savedImageCamera is non-null, then opens
     * SavedActivity with that path. uiHandler was created on the main thread along with the
     * activity, so this loop runs on the main thread even when it is started from the save thread
     * in onSaveClick.
     */
    private void checkSaveAndStart() {
        // The runnable reposts the field, not itself, so if checkSaveAndStart runs again, the
        // earlier loop's next repost schedules the newest runnable instead.
        saveCheckRunnable = new Runnable() {
            @Override
            public void run() {
                logger.info("checkSaveAndStartActivity SAVE URI: " + PhotoUtils.savedImageCamera);

                if (PhotoUtils.savedImageCamera != null) {
                    loadingDialog.dismiss();
                    uiHandler.removeCallbacks(saveCheckRunnable); // Only remove callback if done
                    // Once the style has a saved URI, handleDiscardOrPreview stops asking the user
                    // to confirm leaving.
                    cartoonAISelected.setUriSaved(PhotoUtils.savedImageCamera);
                    // Writes the same "not" state as finishWithChoice; handleDiscardOrPreview only
                    // writes "show" while the state is still null.
                    SharedPrefsStore.getInstance().setRateBackHomeState("not");
                    Intent intent = new Intent(ResultActivity.this, SavedActivity.class);
                    intent.putExtra("image_before", beforeImageUrl);
                    // The local saved path is passed as image_after in place of the remote result
                    // URL.
                    intent.putExtra("image_after", PhotoUtils.savedImageCamera);
                    intent.putExtra("image_width", imageWidth);
                    intent.putExtra("image_height", imageHeight);
                    intent.putExtra("from", "result");
                    startActivity(intent);
                    overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
                } else {
                    loadingDialog.show();
                    // The runnable reposts itself, so it keeps running until a saved path appears
                    // or the activity is destroyed.
                    uiHandler.postDelayed(saveCheckRunnable, 500);
                }
            }
        };

// Start the loop
        uiHandler.postDelayed(saveCheckRunnable, 0);
    }

    /**
     * Clones each of the shared PhotoUtils.cartoonModelList, so selection flags and result URLs are
     * set on these clones. The selected style is swapped for its matching clone, making it the
     * same object as its list entry.
     */
    private void initStyleList() {
        logger.info("initListStyle cartoonAISelected: " + cartoonAISelected);
        for (CartoonAI cartoonAI : PhotoUtils.cartoonModelList) {
            try {
                CartoonAI cartoonAIClone = (CartoonAI) cartoonAI.clone();
                cartoonAIList.add(cartoonAIClone);
                // Styles match by equal getStyle values. When no clone matches, the selection
                // stays the clone taken from the intent and is not one of the list's entries.
                if (cartoonAIClone.getStyle().equals(cartoonAISelected.getStyle())) {
                    cartoonAISelected = cartoonAIClone;
                }
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
        }
        if (cartoonAISelected == null) return;
        logger.info("cartoonAIList: " + cartoonAIList);
        cartoonAISelected.setSelected(true);
        // The result URL from the intent belongs to the selected style, so its tile and the button
        // states treat it as already generated.
        cartoonAISelected.setUrl(afterImageUrl);
        // Moving the selected entry to the front makes the strip open on it; showResult does the
        // same after each new result.
        cartoonAIList.remove(cartoonAISelected);
        cartoonAIList.add(0, cartoonAISelected);

        styleAdapter = new CartoonAdapter2(this, cartoonAIList, null, "aiavatar_result");

        binding.rvCartoonStyle.setAdapter(styleAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvCartoonStyle.setLayoutManager(layoutManager);

        // Today's count under "_ALL_STYLE" is the same key that the limit checks read and that
        // showResult increments, so the adapter shows the user's current usage.
        Integer allStyleCre = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        styleAdapter.setCredits(allStyleCre);

        try {
            ItemClickSupport.from(binding.rvCartoonStyle).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, int position, View v) {
                    // A negative position names no item and would make cartoonAIList.get throw, so
                    // the click is ignored.
                    if (position < 0) return;

                    Integer allStyles = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");

                    // Non-premium users are sent to the premium screen once today's style usage
                    // reaches PhotoUtils.galleryReloadTime, and 0 means no limit. With a limit of 3, a
                    // pick made after three results today is blocked.
                    if (premium == null) {
                        boolean exceed = PhotoUtils.galleryReloadTime>0 && allStyles>=PhotoUtils.galleryReloadTime;
                        if (exceed) {
                            openPremium("aiavatar_style_limit");
                            return;
                        }
                    }
                    // The old entry is deselected first because both entries are redrawn from
                    // their flags by notifyDataSetChanged below.
                    cartoonAISelected.setSelected(false);
                    cartoonAISelected = cartoonAIList.get(position);

                    cartoonAISelected.setSelected(true);
                    // A style that has a URL already has a result, so save, regenerate, compare
                    // and rating show; a style without one shows only the generate button.
                    binding.btnSave.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.btnGenerate.setVisibility(cartoonAISelected.getUrl() == null ? VISIBLE : GONE);
                    binding.btnRegen.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.btnFlipback.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.llLikeOrDislike.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    // Until the chosen style is generated, the source photo fills the result view
                    // as a placeholder.
                    Glide.with(ResultActivity.this).load(cartoonAISelected.getUrl() != null ? cartoonAISelected.getUrl() : beforeImageUrl).into(binding.imgAfter);
                    afterImageUrl = cartoonAISelected.getUrl();


                    styleAdapter.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            PhotoUtils.showCustomToast(this, "Cannot open style, please exit and re-open app");
        }


    }

    private void setupImages() {
        Glide.with(this).load(afterImageUrl).into(binding.imgAfter);
        Glide.with(this).load(beforeImageUrl).into(binding.imgBefore);

        // Decoded once here; each createWatermarkedBitmap call scales this field.
        watermarkBitmap = BitmapFactory.decodeResource(getResources(), DrawableResources.ic_maskk);

        // The source photo's bitmap arrives asynchronously, and showResult copies whatever
        // loadedBitmap holds at that moment, which is null if the load has not finished.
        Glide.with(this).asBitmap().load(beforeImageUrl) .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                loadedBitmap = resource;
            }
        });

        // Resources.getSystem gives the metrics of the whole display, not of this activity's
        // window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        // A landscape or square source takes 94% of the screen width, with the height set by the
        // aspect ratio. On a 1080 px screen a 1600 x 1200 image gives width 1015 and height 1015 *
        // 1200 / 1600 = 761.
        if (imageWidth > 0 && imageWidth >= imageHeight) {
            imageViewWidth = (int) (dm.widthPixels * 0.94);
            imageViewHeight = imageViewWidth * imageHeight / imageWidth;

            logger.info("1 imageViewWidth[0]: " + imageViewWidth);
            logger.info("1 imageViewHeight[0]: " + imageViewHeight);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
            binding.flPreview.setLayoutParams(layoutParams);
        } else {
            // Posting waits until the frame has been measured. Its height is used in full and the
            // width is derived from it, then clamped to 94% of the screen; for example, a frame
            // 1600 high with a 900 x 1000 image gives width 1440, which is clamped to 1015, with
            // height 1127.
            binding.flPreview.post(new Runnable() {
                @Override
                public void run() {
                    imageViewHeight = binding.flPreview.getMeasuredHeight();
                    imageViewWidth = imageViewHeight * imageWidth / imageHeight;

                    if (imageViewWidth >= dm.widthPixels) {
                        imageViewWidth = (int) (dm.widthPixels * 0.94);
                        imageViewHeight = imageViewWidth * imageHeight / imageWidth;
                    }

                    logger.info("imageViewWidth[0]: " + imageViewWidth);
                    logger.info("imageViewHeight[0]: " + imageViewHeight);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);

                    binding.flPreview.setLayoutParams(layoutParams);
                }
            });
        }

    }

    private void handleErrorCode(Integer i) {
        logger.info("errorCode: " + i);
        // A null or 0 code means no error. Any other code closes the progress dialog and clears
        // processPending, so onResume does not reopen the dialog.
        if (i == null) return;
        if (i == 0) return;
        progressDialog.dismiss();
        processPending = false;
        // Only the busy code gets its own retry message; every other nonzero code shows the
        // generic failure toast.
        if (i == AiViewModel.ERROR_BUSY) {
            PhotoUtils.showCustomToast(ResultActivity.this, getString(StringRes.server_busy_try_again_10s));
        } else {
            PhotoUtils.showCustomToast(ResultActivity.this, getString(StringRes.process_image_failed));
        }
    }

    private void onDiscardClick(View v) {
        handleDiscardOrPreview(null);

    }

    private void onExitClick(View v) {
        handleDiscardOrPreview(null);
    }

    private void onRewardClick(View v) {
        showRewardDialog();
    }

    private boolean onCompareTouch(View v, MotionEvent motionEvent) {

        logger.info("motionEvent.getAction()==" + motionEvent.getAction());
        // Hiding imgAfter while the finger is down shows whatever is laid out behind it, and up or
        // cancel restores it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.imgAfter.setVisibility(GONE);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            binding.imgAfter.setVisibility(VISIBLE);
        }

        // Returning true consumes ACTION_DOWN, which Android requires for the listener to go on
        // receiving the up and cancel events.
        return true;
    }

    private void onSkipAdClick(View v) {
        // The like and dislike buttons wired in onCreate reach finishWithChoice through these two
        // handlers; the pair set in showResult does the same.
        finishWithChoice(false);
    }

    private void onWatchAdClick(View v) {
        finishWithChoice(true);
    }

    /**
     * Runs every second until a rewarded ad is available, then shows it and stops. It requests an
     * ad on each tick that finds none.
     */
    private void pollProcessing() {
        if (rewardedAd != null) {
            // Set again on each successful tick because a save poll may have set it to "save".
            pendingAction = "process";
            showRewardAd();
            // This tick did not repost, so the loop ends; removeCallbacks also drops any copy
            // still queued.
            pollHandler.removeCallbacks(pollRunnable);
        }
        else {
            loadRewardAd();
            pollHandler.postDelayed(pollRunnable, 1000);
        }
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Like pollProcessing, this also requests an ad on each tick that finds none.
     */
    private void pollSaving() {
        // The pendingAction value set by onSaveClick, "save", is left as it is, so the ad's
        // dismiss callback starts the save check.
        if (rewardedAd != null) {
            showRewardAd();
            pollHandler.removeCallbacks(pollRunnable);
        } else {
            loadRewardAd();
            pollHandler.postDelayed(pollRunnable, 1000);
        }
    }

    private void onRewardDialogConfirm(BaseSheetDialog dialog, View v) {
        // Goes through onProcessClick's 3-second guard, so a tap within 3 seconds of another
        // guarded click starts nothing, yet the dialog still closes.
        onProcessClick(null);
        dialog.dismiss();
    }

    private void onStyleMoreClick(View v) {
        finishWithChoice(true);
    }

    private void onSkipClick(View v) {
        finishWithChoice(false);
    }

    private void dismissRewardLoading() {
        loadingDialog.dismiss();
    }

    private void onRewardPaid(AdValue adValue) {
        String adUnitId = getString(StringRes.result_reward_ad_unit_id);

        // Paid events from the rewarded ad are logged under the reward ad unit id with the
        // REWARDED format.
        PhotoUtils.logPaidAdImpression(mFirebaseAnalytics, adUnitId, adValue, AdFormat.REWARDED);
    }

    /**
     * attempt counts the attempts already made. A first call with 0 allows up to 21 loads in total,
     * one right after another with no delay. The single-element array lets the anonymous target
     * update the count, because captured locals must be effectively final.
     */
    private void loadImageWithRetry(String url, int attempt) {
        int[] attempts = {attempt};
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mFirebaseAnalytics.logEvent("Result_Image_Loaded", new Bundle());
                // The bitmap only confirms that the URL loads; showResult loads the same URL into
                // imgAfter through Glide.
                showResult(url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                logger.info("load image failed ..");
                // Each retry is a new call with its own array seeded from the incremented count,
                // so the count carries through the chain and stops after the call made with 20.
                if (attempts[0] < 20) {
                    attempts[0] = attempts[0] + 1;
                    loadImageWithRetry(url, attempts[0]);
                } else {
                    mFirebaseAnalytics.logEvent("Result_Image_LoadFailed", new Bundle());
                    PhotoUtils.showCustomToast(ResultActivity.this, getString(StringRes.cannot_load_image));
                }
            }
        });
    }

    private void loadRewardAd() {
        logger.info("loadRewardAd: " + rewardedAd);
        // While an ad is held, no new load starts, so repeated poll ticks and onResume keep the ad
        // that was already loaded.
        if (rewardedAd != null) return;

        RewardedAd.load(this, getString(StringRes.result_reward_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                // Storing the ad here is what the next poll tick checks before it calls
                // showRewardAd.
                ResultActivity.this.rewardedAd = rewardedAd;
                mFirebaseAnalytics.logEvent("AIAvatar_Result_Reward_Loaded", new Bundle());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The field stays null after a failure, so the next poll tick or onResume asks for
                // an ad again.
                ResultActivity.this.rewardedAd = null;
                mFirebaseAnalytics.logEvent("AIAvatar_Result_Reward_FailedToLoad", new Bundle());
            }
        });
    }

    /**
     * Both rating choices hide the rating row and store "not", so the row is not shown again; true
     * opens showRateDialog with 5 and false calls sendFeedback with a null view.
     */
    private void finishWithChoice(boolean rate) {
        SharedPrefsStore.getInstance().setRateBackHomeState("not");
        binding.llLikeOrDislike.setVisibility(GONE);
        if (rate) {
            showRateDialog(5);
        } else {
            sendFeedback(null);
        }
    }

    private void onStyleChangeClick(View v) {

        long currentClickTime = System.currentTimeMillis();
        // Uses the same 3-second guard as processing and saving, so opening the sheet also blocks
        // those clicks briefly.
        if (currentClickTime - lastClickTime < 3000) {
            return;
        }
        lastClickTime = currentClickTime;

        // The sheet is built once and reused; its listener reads the activity's fields at
        // selection time, so it always sees the current list and selection.
        if (moreStyleDialog == null) {

            moreStyleDialog = new StylePickerSheet(this, this, beforeImageUrl, imageWidth, imageHeight, new StylePickerSheet.StyleSelectListener() {
                @Override
                public void onStyleSelected(CartoonAI selectedStyle) {

                    // Applies the same daily limit check as taps on the style strip.
                    Integer allStyles = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");

                    if (premium == null) {
                        boolean exceed = PhotoUtils.galleryReloadTime > 0 && allStyles>= PhotoUtils.galleryReloadTime;
                        if (exceed) {
                            openPremium("aiavatar_style_limit");
                            return;
                        }
                    }
                    // The sheet's style is matched by name against the cloned list. If no entry
                    // matches, the current selection is kept and only the views refresh.
                    for (CartoonAI cartoonAI : cartoonAIList) {
                        if (cartoonAI.getStyle().equals(selectedStyle.getStyle())) {
                            cartoonAISelected.setSelected(false);
                            cartoonAISelected = cartoonAI;
                            break;
                        }
                    }

                    logger.info("More style: " + selectedStyle);
                    logger.info("More cartoonAISelected: " + cartoonAISelected);

                    cartoonAISelected.setSelected(true);
                    binding.btnSave.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.btnGenerate.setVisibility(cartoonAISelected.getUrl() == null ? VISIBLE : GONE);
                    binding.btnRegen.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.btnFlipback.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    binding.llLikeOrDislike.setVisibility(cartoonAISelected.getUrl() == null ? GONE : VISIBLE);
                    Glide.with(ResultActivity.this).load(cartoonAISelected.getUrl() != null ? cartoonAISelected.getUrl() : beforeImageUrl).into(binding.imgAfter);
                    afterImageUrl = cartoonAISelected.getUrl();

                    styleAdapter.notifyDataSetChanged();
                    moreStyleDialog.dismiss();

                }
            });
        }
        // The guard prevents a second show call on a sheet that is already open.
        if (!moreStyleDialog.isShowing()) {
            moreStyleDialog.show();
        }
    }

    private void onProcessClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 3000) {
            return;
        }
        lastClickTime = currentClickTime;

        // Premium users see the progress dialog at once; no ad or usage limit applies.
        if (premium != null) {
            mFirebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
            progressDialog.showWithImage(getSupportFragmentManager(), ResultActivity.class.getName(), beforeImageUrl, "cartoon");
            viewModel.generateImage(beforeImageUrl, mask, cartoonAISelected, strength, gender);
        } else {
            // A limit of 0 means no limit; a negative limit blocks processing without premium
            if (PhotoUtils.galleryReloadTime != 0 && (PhotoUtils.galleryReloadTime <= 0 || SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE") >= PhotoUtils.galleryReloadTime)) {
                // With a limit of 5 and 5 uses today, the premium screen opens; with 4 uses,
                // processing continues below.
                openPremium("result");
                // runOnUiThread runs the action at once when called on the main thread, as it is
                // here from a click.
                runOnUiThread(this::dismissLoading);
            }
            else {
                // The loading dialog covers the wait for the ad. The request starts at the same
                // time, so generation and the ad run side by side, and the progress dialog appears
                // later through processPending in onResume.
                loadingDialog.show();
                pollRunnable = () -> pollProcessing();
                pollHandler.postDelayed(pollRunnable, 1000);
                logger.info("cartoonAISelected: " + cartoonAISelected);
                mFirebaseAnalytics.logEvent("Processing_" + cartoonAISelected.getStyle(), new Bundle());
                viewModel.generateImage(beforeImageUrl, mask, cartoonAISelected, strength, gender);
            }

        }
    }

    private void onSaveClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 3000) {
            return;
        }
        lastClickTime = currentClickTime;

        // The loading dialog stays up until the ad shows or SavedActivity opens.
        loadingDialog.show();

            if (cartoonAISelected!=null) mFirebaseAnalytics.logEvent("Save_" + cartoonAISelected.getStyle(), new Bundle());
            // saveImage runs off the main thread. With premium, the save check starts as soon as
            // it returns; otherwise it starts when the rewarded ad is dismissed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Saves the URL current at click time, which is the selected style's result.
                    imageStorage.saveImage(afterImageUrl, null);
                    if (premium != null) {
                        checkSaveAndStart();
                    }
                }
            }).start();

        // pendingAction is set before the poll can show the ad, so the ad's dismiss callback
        // follows the save path.
        if (premium == null) {
            pendingAction = "save";
            pollRunnable = () -> pollSaving();
            pollHandler.postDelayed(pollRunnable, 1000);
        }
    }

    private void showRewardDialog() {
        BaseSheetDialog dialog = new BaseSheetDialog(this);
        TextViewApp tvWatchAd = dialog.findViewById(ViewIds.tvWatchAd);
        // The watch-ad label appears only for users without premium.
        tvWatchAd.setVisibility(premium == null ? VISIBLE : GONE);
        // For portrait and square results the preview height is set to the value
        // PhotoUtils.dpFromPx returns for 300.
        if (imageHeight >= imageWidth) {
            dialog.binding.imgPreview.getLayoutParams().height = PhotoUtils.dpFromPx(300f);
            dialog.binding.imgPreview.requestLayout();
        }

        dialog.show();
        Glide.with(this).load(afterImageUrl).into( dialog.binding.imgPreview);
        // Confirming regenerates the current style through onProcessClick.
        dialog.binding.btnRegen.setOnClickListener(v -> onRewardDialogConfirm(dialog, v));
    }

    private void showResult(String uri) {
        mFirebaseAnalytics.logEvent("Result_" + cartoonAISelected.getStyle(), new Bundle());
        // The rating row shows only while the rate-back-home state is null; these listeners
        // replace the onCreate pair with handlers that behave the same way.
        if (SharedPrefsStore.getInstance().getRateBackHome() == null) {
            binding.llLikeOrDislike.setVisibility(View.VISIBLE);
            binding.btnResultDislike.setOnClickListener(v -> onSkipClick(v));
            binding.btnResultLike.setOnClickListener(v -> onStyleMoreClick(v));
        }
        binding.btnGenerate.setVisibility(GONE);
        binding.btnSave.setVisibility(VISIBLE);
        binding.btnRegen.setVisibility(View.VISIBLE);
        binding.btnFlipback.setVisibility(View.VISIBLE);
        // The new URL is stored on the list entry and that entry moves to the front, so the strip
        // shows the result tile first.
        cartoonAISelected.setUrl(uri);
        cartoonAIList.remove(cartoonAISelected);
        cartoonAIList.add(0, cartoonAISelected);
        styleAdapter.notifyDataSetChanged();

        // imageStorage is told the URL of the result now on screen.
        imageStorage.setImageUri(cartoonAISelected.getUrl());

        Glide.with(this).load(cartoonAISelected.getUrl()).into(binding.imgAfter);
        afterImageUrl = cartoonAISelected.getUrl();
        progressDialog.dismiss();
        processPending = false;

        // resultBitmap takes the source bitmap loaded in setupImages; if it is still null,
        // watermark sizing is skipped for this result.
        resultBitmap = loadedBitmap;
        if (resultBitmap != null) updateResultSize(resultBitmap.getWidth(), resultBitmap.getHeight());
        // Usage is counted only when a result is displayed, so failed loads and error codes do not
        // use up the daily limit; with a limit of 3, the third displayed result blocks the next
        // attempt made without premium.
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        Integer allStyles = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        styleAdapter.setCredits(allStyles);
    }

    private void handleDiscardOrPreview(CartoonAI style) {
        // The confirmation appears only when the selected style has a result that has not been
        // saved; otherwise the activity closes at once.
        if (cartoonAISelected != null && cartoonAISelected.getUrl() != null && cartoonAISelected.getUriSaved() == null) {
            mFirebaseAnalytics.logEvent("Discard_click", new Bundle());
            new NativeAdDialog(this, new NativeAdDialog.ActionListener() {
                @Override
                public void onAction() {
                    mFirebaseAnalytics.logEvent("Discard_click_YesExit", new Bundle());

                    // "show" is written only while the state is unset, so a "not" stored by rating
                    // or saving is kept.
                    if (SharedPrefsStore.getInstance().getRateBackHome() == null) {
                        SharedPrefsStore.getInstance().setRateBackHomeState("show");
                    }
                    // A non-null style opens PreviewActivity with the same source and size before
                    // this activity finishes.
                    if (style != null) {
                        Intent intent = new Intent(ResultActivity.this, PreviewActivity.class);
                        intent.putExtra("image_before", beforeImageUrl);
                        intent.putExtra("image_width", imageWidth);
                        intent.putExtra("image_height", imageHeight);
                        intent.putExtra("style", style);
                        startActivity(intent);
                        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
                    }
                    finish();
                }
            }, getString(StringRes.are_you_sure), getString(StringRes.not_save_desc), getString(StringRes.not_save_desc2), getString(StringRes.yes_exit), getString(StringRes.stay_here)).show();
        } else {
            if (style != null) {
                Intent intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("image_before", beforeImageUrl);
                intent.putExtra("image_width", imageWidth);
                intent.putExtra("image_height", imageHeight);
                intent.putExtra("style", style);
                startActivity(intent);
                overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);

            }
            finish();
        }
    }

    private void showRewardAd() {
        // adDismissed is false only while an ad is on screen; the dismiss callback sets it back to
        // true.
        adDismissed = false;
        // The loading dialog closes before the full-screen ad opens.
        runOnUiThread(this::dismissRewardLoading);
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mFirebaseAnalytics.logEvent("AIAvatar_Result_Reward_Closed", new Bundle());

                adDismissed = true;

                // A rewarded ad can be shown only once, so the field is cleared and onResume's
                // loadRewardAd can fetch the next ad.
                rewardedAd = null;
                PhotoUtils.isLoadRewardInter = false;
                // If the result arrived during the ad, showResult has already handled it;
                // otherwise processPending makes onResume show the progress dialog.
                if (pendingAction.equals("process") && viewModel.getImageResponse().getValue() == null) {

                    processPending = true;
                } else if (pendingAction.equals("save")) {
                    // The save check starts only after the ad closes, so SavedActivity never opens
                    // underneath the ad.
                    checkSaveAndStart();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Clearing the field lets the next loadRewardAd call request a new ad.
                rewardedAd = null;
                mFirebaseAnalytics.logEvent("AIAvatar_Result_Reward_FailedToShow", new Bundle());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (loadingDialog.isShowing()) loadingDialog.dismiss();
                super.onAdShowedFullScreenContent();
                // PhotoUtils.isLoadRewardInter is true while the rewarded ad is on screen and
                // false again after it closes.
                PhotoUtils.isLoadRewardInter = true;
                // The field is cleared as soon as the ad shows, so loads that start during or
                // after the ad are not blocked by the early return.
                rewardedAd = null;
                mFirebaseAnalytics.logEvent("AIAvatar_Result_Reward_Showed", new Bundle());
            }
        });

        rewardedAd.setOnPaidEventListener(adValue -> onRewardPaid(adValue));

        // With a null reward listener, the flow continues on dismissal whether or not the reward
        // was earned.
        rewardedAd.show(ResultActivity.this, null);
    }

    public float dpToPx(float dp, Context context) {
        // densityDpi / 160 gives the scale factor; at 480 dpi, 8 dp becomes 8 * 3.0 = 24 px.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * (density);
    }

    /**
     * Note the order of arguments: height comes before width. Each axis is scaled on its own, so
     * the aspect ratio is not kept; scaling 500 x 200 to 271 x 80 uses factors 0.542 and 0.4.
     */
    public Bitmap scaleBitmap(Bitmap bitmapToScale, int newHeight, int newWidth) {

        Log.d("LOC_DP_WIDTH", "newWidth = " + newWidth);

        // A null bitmap or a size that is not positive returns the input unchanged; createBitmap
        // would reject a size of zero.
        if (bitmapToScale == null || newHeight <= 0 || newWidth <= 0) {
            return bitmapToScale;
        }
        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(((float) newWidth / width), ((float) newHeight / height));

        // recreate the new Bitmap and set it back
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, true);
    }

    public Bitmap createWatermarkedBitmap() {
        if (resultBitmap != null) {
            // The output is a transparent bitmap the size of the result, and only the watermark is
            // drawn on it, so imgMaskLogo shows an overlay rather than a copy of the image.
            Bitmap outputBitmap = Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            int side = resultBitmap.getWidth() > resultBitmap.getHeight() ? resultBitmap.getHeight() : resultBitmap.getWidth();
            // The watermark is scaled from the shorter side. For a 1024 x 1536 result: side is
            // 1024, compactSize 113, watermarkHeight 80 and watermarkWidth 271.
            int compactSize = (int) (side * 0.111);

            int watermarkHeight = (int) (compactSize / 1.4f);
            int watermarkWidth = (int) (compactSize * 2.4);
            // The field is overwritten, so each call rescales the previous call's output rather
            // than the decoded resource.
            watermarkBitmap = scaleBitmap(watermarkBitmap, watermarkHeight, watermarkWidth);
            Canvas canvas = new Canvas(outputBitmap);

            // The 8 dp margin keeps the watermark off the right and bottom edges; at 480 dpi it is
            // 24 px.
            int offset = (int) dpToPx(8, this);

            // Watermark goes in the bottom-right corner
            canvas.drawBitmap(watermarkBitmap, resultBitmap.getWidth() - watermarkBitmap.getWidth() - offset, resultBitmap.getHeight() - watermarkBitmap.getHeight() - offset, null);
            return outputBitmap;
        }
        // Without a result bitmap there is no overlay to build.
        return null;
    }

    @Override
    public void finish() {
        // The view model is released before the activity finishes, on every path in this class
        // that calls finish.
        viewModel.release();
        super.finish();
    }

    public void updateResultSize(int WidthBm, int HeightBm) {
        if (resultBitmap!=null) {
            // The bitmap's pixel size is applied directly as the watermark root's layout size, so
            // the overlay matches the bitmap it was built from.
            binding.rlViewWaterRoot.getLayoutParams().width = WidthBm;
            binding.rlViewWaterRoot.getLayoutParams().height = HeightBm;
            binding.imgMaskLogo.setImageBitmap(this.createWatermarkedBitmap());
        }
    }

    /**
     * The super call is left out on purpose so that back never closes the screen without going
     * through the discard check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back uses the same discard confirmation as the close button. Finishing goes through
        // finish, so pending requests are cancelled.
        handleDiscardOrPreview(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics must exist before the view model, ads and image callbacks below log through
        // it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("Result_visit", new Bundle());
        logger.info("cartoonAISelected:" + cartoonAISelected);

        binding = ActivityResultBinding.inflate(getLayoutInflater());
        // A ViewModelProvider scoped to this activity keeps the same AiViewModel, and its pending
        // response, across configuration changes.
        viewModel = new ViewModelProvider(this).get(AiViewModel.class);

        setContentView(binding.getRoot());

        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        viewModel.setAnalytics(mFirebaseAnalytics);
        // This visibility is provisional; onResume sets the banner container again from premium
        // state.
        binding.adViewContainer.setVisibility(PhotoUtils.adShowing ? VISIBLE : View.GONE);

        /*Ad*/
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthPixels = metrics.widthPixels;

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) screenWidthPixels);

        logger.info("adSize:  " + adSize.getHeight());

        // The ad placeholder is 90 or 60 passed through PhotoUtils.dpFromPx, depending on
        // PhotoUtils.isLoadingGallery.
        binding.tvLoadingAd.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery?90f:60f);
        binding.tvLoadingAd.requestLayout();

        loadingDialog = new LoadingDialog(this);
        progressDialog = new ProcessingDialogFragment();
        beforeImageUrl = getIntent().getStringExtra("image_before");
        afterImageUrl = getIntent().getStringExtra("image_after");

        // getStringExtra returns null when the extra is missing, so the "female" default is
        // replaced by null if the caller omits gender.
        gender = getIntent().getStringExtra("gender");
        // Missing size extras default to 0, which sends setupImages down its portrait branch.
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);


        try {
            // The parcelable style is cloned so that selection flags and URLs set here stay on
            // this screen's copy.
            cartoonAISelected = (CartoonAI) ((CartoonAI) getIntent().getParcelableExtra("style")).clone();
            // The style strip and its adapter are built only when the shared model list exists.
            if (PhotoUtils.cartoonModelList!=null) this.initStyleList();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        binding.imgMaskLogo.requestLayout();
        imageStorage = new ImageSaver(ResultActivity.this);

        // Runs after the size extras are read, because preview sizing depends on them.
        setupImages();

        viewModel.getImageResponse().observe(this, new Observer<ImageResponse>() {
            @Override
            public void onChanged(ImageResponse t) {
                if (t != null) {

                    mFirebaseAnalytics.logEvent("Result_Image_Received", new Bundle());
                    // The response's size replaces the intent size before the load, so later
                    // sizing and the reward dialog layout use the result's dimensions.
                    imageWidth = t.getSize().getWidth();
                    imageHeight = t.getSize().getHeight();
                    loadImageWithRetry(t.getUrl(), 0);
                }
            }
        });

        viewModel.getErrorCode().observe(this, t -> handleErrorCode(t));

        binding.imgBack.setOnClickListener(v -> onDiscardClick(v));

        binding.btnSave.setOnClickListener(v -> onSaveClick(v));

        binding.btnFeedback.setOnClickListener(v -> sendFeedback(v));
        binding.btnChangePhoto.setOnClickListener(v -> onExitClick(v));

        binding.btnRegen.setOnClickListener(v -> onRewardClick(v));

        binding.btnFlipback.setOnTouchListener((v, motionEvent) -> onCompareTouch(v, motionEvent));

        binding.imgCloseWaterMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPremium("result");
            }
        });

        binding.llMoreStyle.setOnClickListener(v -> onStyleChangeClick(v));

        binding.btnGenerate.setOnClickListener(v -> onProcessClick(v));

        // The first rating row is wired here only while no rate-back-home state is stored;
        // showResult rewires it after each result.
        if (SharedPrefsStore.getInstance().getRateBackHome() == null) {
            binding.llLikeOrDislike.setVisibility(View.VISIBLE);
            binding.btnResultDislike.setOnClickListener(v -> onSkipAdClick(v));
            binding.btnResultLike.setOnClickListener(v -> onWatchAdClick(v));
        }
    }


    @Override
    protected void onDestroy() {
        // Clearing both handlers stops the save check loop and any ad poll, so none of them
        // touches views after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        pollHandler.removeCallbacksAndMessages(null);
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both views are hidden on every resume.
        binding.rlViewBeauty.setVisibility(GONE);
        binding.imgCloseWaterMark.setVisibility(GONE);

        // Premium is read again on each resume, so a purchase made on the premium screen takes
        // effect when the user returns.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (styleAdapter!=null) styleAdapter.setPremium(premium);
        // Ads, the watch-ad hint and the banner appear only for users without premium, and only
        // while SharedPrefsStore.isMainFlag is true.
        if (premium == null && SharedPrefsStore.getInstance().isMainFlag()) {
            loadRewardAd();
            binding.tvWatchAd.setVisibility(VISIBLE);
            binding.imgWatchAd.setVisibility(VISIBLE);
            binding.adViewContainer.setVisibility(VISIBLE);
            if (mAdView == null) {
                mAdView = new AdView(this);
                binding.adViewContainer.addView(mAdView);
                // A global layout listener runs on every layout pass; bannerLoaded limits sizing
                // and loading to the first pass, when the container has its width.
                binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (bannerLoaded == false) {
                            bannerLoaded = true;

                            PhotoUtils.setAdaptiveBannerSize(ResultActivity.this, binding.adViewContainer, mAdView);

                            mAdView.setLayoutParams(
                                    new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                                    )
                            );
                            mAdView.setAdUnitId(getString(StringRes.result_banner_ad_unit_id));
                            Bundle extras = new Bundle();
                            // The collapsible extra is added only when PhotoUtils.isShowAds is
                            // set.
                            if (PhotoUtils.isShowAds) {
                                extras.putString("collapsible", "bottom");
                            }
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                            mAdView.loadAd(adRequest);
                            mAdView.setOnPaidEventListener(adValue -> logBannerPaid(adValue));
                        }
                    }

                    private void logBannerPaid(AdValue adValue) {
                        PhotoUtils.logPaidAdImpression(
                                mFirebaseAnalytics,
                                getString(StringRes.result_banner_ad_unit_id),
                                adValue,
                                AdFormat.BANNER
                        );
                    }

                });
            } else {
                // An existing banner is resumed rather than rebuilt.
                mAdView.resume();
            }

        } else {
            binding.tvWatchAd.setVisibility(GONE);
            binding.imgWatchAd.setVisibility(GONE);
            binding.adViewContainer.setVisibility(GONE);
        }

        // Reached after the rewarded ad closes before a result arrived: the loading dialog closes,
        // and the progress dialog opens unless the last error was the busy code, which shows a
        // toast instead.
        if (processPending) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            if (viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(ResultActivity.this, getString(StringRes.server_busy_try_again_10s));
            } else {
                progressDialog.showWithImage(getSupportFragmentManager(), ResultActivity.class.getName(), beforeImageUrl, "cartoon");
            }
            processPending = false;
        }

    }


}
