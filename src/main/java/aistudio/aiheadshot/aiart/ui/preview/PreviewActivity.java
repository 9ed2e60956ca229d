/*
 * Shows the chosen photo, lets the user pick a cartoon style from a looping carousel, and hands
 * the photo, gender, size and style to the processing screen. It also observes the view model's
 * image response and error code. A response whose image URL loads through Glide leads to the
 * result screen: at once for premium users, or after a delay otherwise. An error code dismisses
 * the processing dialog and shows a toast. Each onResume re-reads premium status to show or hide
 * the banner and reward ads, and resumes a pending result when waitingForResult is set.
 */
package aistudio.aiheadshot.aiart.ui.preview;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.model.ImageResponse;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingAiActivity;
import aistudio.aiheadshot.aiart.ui.result.v2.ResultV2Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import adapter.CartoonStyleAdapter;

import app.ads.AdFormat;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.binding.ActivityPreviewBinding;

import app.dialog.LoadingDialog;
import app.dialog.ProcessingDialogFragment;

import java.util.Objects;
import java.util.logging.Logger;

import app.prefs.SharedPrefsStore;

import app.resources.AnimIds;
import app.resources.DimenIds;
import app.resources.StringRes;

import utils.CarouselUtils;
import app.gallery2.ScreenUtils;
import app.gallery2.EmptyUtils;
import app.gallery2.PhotoUtils;

import app.viewmodel.AiViewModel;

public class PreviewActivity extends BaseActivity {

    private ActivityPreviewBinding binding;
    private AiViewModel viewModel;
    private LoadingDialog loadingDialog;
    private FirebaseAnalytics analytics;
    private Logger logger;
    private String imageBefore;
    private Premium premium;
    /**
     * Starts as the intent's "style" extra and is replaced each time a carousel page is selected;
     * openProcessing and openResult both pass it on.
     */
    private CartoonAI selectedStyle = null;
    /**
     * Width and height begin as the intent extras (0 when absent) and are overwritten by the size
     * in each non-null image response, so openResult sends the generated image's size.
     */
    private Integer imageWidth = 0;
    private Integer imageHeight = 0;
    /**
     * Read by onResume and by the image-ready callback; handleProcessResult and onResume reset it
     * to false.
     */
    private boolean waitingForResult = false;
    private String maskUri = null;
    /**
     * Defaults to "other" and is sent unchanged to both the processing and result screens.
     */
    private String gender = "other";
    private boolean imageLoading = false;
    /**
     * Set on the first global layout of the ad container so the banner setup inside that listener
     * runs once.
     */
    private boolean bannerShown;
    /**
     * Non-null once loadBannerAd has created the AdView; it stops later calls from adding a second
     * view, and onDestroy destroys it.
     */
    private AdView bannerAdView;

    private Handler handler = new Handler();
    /**
     * Holds a loaded reward ad; loadRewardAd returns early while it is set, and a failed load
     * clears it so a later resume retries.
     */
    private RewardedAd rewardedAd;
    private ProcessingDialogFragment processingDialog;


    /**
     * The payload is stored under DataAiGenerate's class name as the extra key, so the processing
     * screen must read it with that same key. Calling finish here also runs the overridden finish,
     * which releases the view model.
     */
    private void openProcessing() {
        DataAiGenerate dataAiGenerate = new DataAiGenerate();
        dataAiGenerate.imageBefore = imageBefore;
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
     * Does nothing when the shared style list is empty, leaving the pager without an adapter.
     */
    private void setupStyleCarousel() {

        if (EmptyUtils.isNotEmpty(PhotoUtils.cartoonModelList)) {
            CartoonStyleAdapter adapter = new CartoonStyleAdapter(getSupportFragmentManager(), getLifecycle(), PhotoUtils.cartoonModelList);
            binding.viewPager.setAdapter(adapter);
            // Hiển thị trang xem trước bên trái và bên phải
            CarouselUtils.setupCarouselMargins(binding.viewPager, DimenIds.margin_one, DimenIds.margin_two);

            // Đăng ký OnPageChangeCallback
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Map the looping page position back to a list index
                    if (position == PhotoUtils.cartoonModelList.size() + 1) {
                        position = 0;
                    } else if (position == 0) {
                        position = PhotoUtils.cartoonModelList.size();
                        position = position - 1;
                    } else {
                        position = position - 1;
                    }
                    selectedStyle = PhotoUtils.cartoonModelList.get(position);
                }
            });
            // Looks for the list entry whose icon matches the incoming style, ignoring case. With
            // no style or no match, the carousel starts at index 0.
            int selectedPosition = 0;
            for (CartoonAI item : PhotoUtils.cartoonModelList) {
                if (selectedStyle != null && item.getIcon().equalsIgnoreCase(selectedStyle.getIcon())) {
                    selectedPosition = PhotoUtils.cartoonModelList.indexOf(item);
                    break;
                }
            }
            // Adds one to turn the list index back into a pager position, the reverse of the
            // mapping in onPageSelected.
            binding.viewPager.setCurrentItem(selectedPosition + 1);
        }
    }


    private void handleProcessResult(Integer errorCode) {
        // A null or 0 code means no error. This also covers the observer's first delivery when no
        // error has been posted.
        if (errorCode == null || errorCode == 0) {
            return;
        }
        // Every non-zero code undoes the in-progress state: the dialog closes, the generate button
        // returns, and the pending-result flag is cleared. Only ERROR_BUSY gets the retry message;
        // all other codes share the generic failure text.
        processingDialog.dismiss();
        imageLoading = false;
        binding.btnGenerate.setVisibility(View.VISIBLE);
        waitingForResult = false;
        if (errorCode == AiViewModel.ERROR_BUSY) {
            PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
        } else {
            PhotoUtils.showCustomToast(this, getString(StringRes.process_image_failed));
        }
    }

    private void onGenerateClick(View view) {
        openProcessing();
    }

    /**
     * Bound to btnChangePhoto in onCreate; like onCloseClick it only finishes, which also releases
     * the view model.
     */
    private void onBackClick(View view) {
        finish();
    }


    private void onCloseClick(View view) {
        finish();
    }


    private void loadRewardAd() {
        if (rewardedAd != null) return;
        // The load is asynchronous. Each callback records the outcome in rewardedAd and logs a
        // matching analytics event.
        RewardedAd.load(this, getString(StringRes.preview_reward_ad_unit_id),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        analytics.logEvent("Preview_Reward_Loaded", new Bundle());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        rewardedAd = null;
                        analytics.logEvent("Preview_Reward_FailedToLoad", new Bundle());
                    }
                });
    }


    /**
     * Extras are passed under plain string keys that the result screen must read by the same
     * names. The width and height may already have been replaced by the response size.
     */
    private void openResult(String urlImage) {
        analytics.logEvent("Result_Image_Loaded", new Bundle());
        Intent intent = new Intent(this, ResultV2Activity.class);
        intent.putExtra("image_before", imageBefore);
        intent.putExtra("image_after", urlImage);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);
        intent.putExtra("gender", gender);
        intent.putExtra("mask_uri", maskUri);
        intent.putExtra("style", selectedStyle);
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        finish();
    }

    public void loadBannerAd() {
        binding.adViewContainer.setVisibility(View.VISIBLE);

        // The computed size is only logged here; the AdView's real size is set later by
        // setAdaptiveBannerSize.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, Resources.getSystem().getDisplayMetrics().widthPixels);
        logger.info("adSize:  " + adSize.getHeight());
        // The placeholder height is reset on every call, before the early return. It becomes
        // dpFromPx(90) while the gallery is loading and dpFromPx(60) otherwise.
        binding.tvLoadingAd.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90.0f : 60.0f);
        binding.tvLoadingAd.requestLayout();

        // Later calls stop here, so a single AdView lives in the container for the activity's
        // lifetime.
        if (bannerAdView != null) return;
        AdView adView = new AdView(this);
        bannerAdView = adView;
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        binding.adViewContainer.addView(adView);
        // Setup waits for the container's first layout pass. The listener removes itself at once,
        // and bannerShown guards against a second run.
        binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bannerShown) {
                    bannerShown = true;
                    binding.adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
                    PhotoUtils.setAdaptiveBannerSize(PreviewActivity.this, binding.adViewContainer, adView);
                    adView.setAdUnitId(getString(StringRes.preview_banner_ad_unit_id));
                    Bundle extras = new Bundle();
                    // The banner is requested as collapsible only when PhotoUtils.isShowAds is set.
                    // Otherwise the extras bundle is sent empty.
                    if (PhotoUtils.isShowAds) {
                        extras.putString("collapsible", "bottom");
                    }
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            binding.adViewContainer.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // On load, the container gets a bottom margin equal to the navigation
                            // bar height, so the banner sits above it. onAdClosed sets that margin
                            // back to zero.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(PreviewActivity.this));
                            binding.adViewContainer.setLayoutParams(layoutParams);
                            binding.adViewContainer.requestLayout();
                        }

                    });
                    adView.loadAd(adRequest);
                    // Each paid impression is reported to analytics with the banner unit id and
                    // the BANNER format.
                    adView.setOnPaidEventListener(adValue -> PhotoUtils.logPaidAdImpression(PreviewActivity.this.analytics, PreviewActivity.this.getString(StringRes.preview_banner_ad_unit_id), adValue, AdFormat.BANNER));
                }
            }
        });
    }


    /**
     * Overridden so every exit releases the view model first, including openProcessing, openResult
     * and both buttons. It relies on viewModel having been assigned in onCreate.
     */
    @Override
    public void finish() {
        viewModel.release();
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = Logger.getLogger(PreviewActivity.class.getName());
        binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AiViewModel.class);
        loadingDialog = new LoadingDialog(this);
        processingDialog = new ProcessingDialogFragment();
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Preview_visit", new Bundle());
        imageBefore = getIntent().getStringExtra("image_before");
        // Missing extras fall back to 0, which is then forwarded to the processing screen unless a
        // response replaces it.
        imageWidth = getIntent().getIntExtra("image_width", 0);
        imageHeight = getIntent().getIntExtra("image_height", 0);
        logger.info("imageWidth: " + imageWidth);
        logger.info("imageHeight: " + imageHeight);
        // May be null; setupStyleCarousel then starts at the first style.
        selectedStyle = getIntent().getParcelableExtra("style");

        // Runs for each value the view model posts. A null value only clears imageLoading.
        viewModel.getImageResponse().observe(this, imageResponse -> {
            logger.info("load image ok imageResponse: " + imageResponse);
            imageLoading = false;
            if (imageResponse != null) {
                analytics.logEvent("Result_Image_Received", new Bundle());
                imageWidth = imageResponse.getSize().getWidth();
                imageHeight = imageResponse.getSize().getHeight();
                String urlImage = imageResponse.getUrl();
                logger.info("load image ok urlImage: " + urlImage);
                // The downloaded bitmap is not kept. Reaching onResourceReady only signals that
                // the URL loaded before moving on.
                if (EmptyUtils.isNotEmpty(urlImage)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(urlImage)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    logger.info("load image ok 11111111111");
                                    // Premium users go straight to the result. Others wait 3000
                                    // ms, but only when neither waitingForResult nor
                                    // PhotoUtils.isLoadRewardInter is set. Otherwise nothing
                                    // happens here, and onResume opens the result if
                                    // waitingForResult is set.
                                    if (premium != null) {
                                        openResult(urlImage);
                                    } else if (!(waitingForResult || PhotoUtils.isLoadRewardInter)) {
                                        {
                                            logger.info("load image ok 2222222222");
                                            new Handler().postDelayed(() -> {
                                                if (!isFinishing()) {
                                                    logger.info("load image ok 333333333333");
                                                    // Re-reads the current response instead of using the
                                                    // captured URL, so a newer value wins.
                                                    // requireNonNull throws if the value was cleared
                                                    // during the delay.
                                                    ImageResponse imageResponse = viewModel.getImageResponse().getValue();
                                                    Objects.requireNonNull(imageResponse);
                                                    String urlImage = imageResponse.getUrl();
                                                    if (EmptyUtils.isNotEmpty(urlImage)) {
                                                        logger.info("load image ok 44444444444");
                                                        openResult(urlImage);
                                                    }
                                                }
                                            }, 3000);
                                        }
                                    }

                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    //Called when the Drawable is being removed from the target
                                }
                            });
                }
            }
        });

        // Each error code posted by the view model goes through handleProcessResult, which ignores
        // null and 0.
        viewModel.getErrorCode().observe(this, result -> {
            handleProcessResult(result);
        });


        binding.btnGenerate.setOnClickListener(this::onGenerateClick);
        Glide.with(this).load(imageBefore).into(binding.imgPreview);
        binding.btnChangePhoto.setOnClickListener(this::onBackClick);
        binding.imgBack.setOnClickListener(this::onCloseClick);

        // Runs after selectedStyle is read from the intent, so the first page shown matches the
        // incoming style.
        setupStyleCarousel();
    }

    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            // Destroying the AdView frees its resources once the screen goes away.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium status is read again on every resume, so a change made on another screen takes
        // effect when the user returns.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (premium == null) {
            // Ads appear only for non-premium users when the main flag is set. Both other cases
            // hide the banner container and the watch-ad icon.
            if (SharedPrefsStore.getInstance().isMainFlag()) {
                binding.imgWatchAd.setVisibility(View.VISIBLE);
                loadRewardAd();
                // This runs on every qualifying resume but adds an AdView to the container only
                // once.
                loadBannerAd();
            } else {
                binding.adViewContainer.setVisibility(View.GONE);
                binding.imgWatchAd.setVisibility(View.GONE);
            }
        } else {
            binding.adViewContainer.setVisibility(View.GONE);
            binding.imgWatchAd.setVisibility(View.GONE);
        }
        // Resumes a pending generation. A busy error shows the retry toast. Otherwise the
        // processing dialog appears, and if a response is already present the result opens after
        // 5000 ms, unless the activity is finishing.
        if (waitingForResult) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            if (viewModel.getErrorCode().getValue() != null && viewModel.getErrorCode().getValue() == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
            } else {
                processingDialog.showWithImage(getSupportFragmentManager(), ResultV2Activity.class.getName(), imageBefore, "cartoon");
                binding.btnGenerate.setVisibility(View.GONE);
                if (viewModel.getImageResponse().getValue() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                openResult(viewModel.getImageResponse().getValue().getUrl());
                            }
                        }
                    }, 5000);
                }
            }
            // Cleared afterwards, so this branch runs only once for each time the flag is set.
            waitingForResult = false;
        }
    }

}
