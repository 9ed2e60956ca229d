/*
 * Runs one AI image generation for the DataAiGenerate carried in the Intent and shows a percentage
 * progress bar while it waits, then opens ResultV2Activity with the before and after images.
 * onResume triggers startGeneration, which starts a slow Handler progress loop and asks
 * AiViewModel to generate. Free users below the daily limit also get a reward ad, and those at the
 * limit are sent to the premium screen. Responses and errors arrive through the ViewModel's
 * LiveData. Navigation needs two flags: minimumTimeReached, set once runProgressTimer fills the
 * bar to 100, and rewardGranted, set by the reward-ad flow or by premium in onResume. Whichever
 * flag is set last opens the result.
 */
package aistudio.aiheadshot.aiart.ui.processing;

import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.model.ImageResponse;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.result.v2.ResultV2Activity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ActivityProcessingAiBinding;

import app.ads.RewardLoadListener;
import app.ads.model.RewardAdError;
import app.ads.reward.RewardAdPresenter;
import app.ads.reward.RewardShowListener;
import base.BaseActivity;
import app.callback.ConfirmListener;
import app.callback.FinishCallback;
import app.dialog.ConfirmDialogFragment;
import app.gallery2.EmptyUtils;
import app.gallery2.MainThreadRunner;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.StringRes;
import app.viewmodel.AiViewModel;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import nativeads.NativeAdLoader;
import nativeads.RewardAdLoader;

public class ProcessingAiActivity extends BaseActivity {

    private ActivityProcessingAiBinding binding;
    private AiViewModel viewModel;
    private DataAiGenerate aiRequest;
    private PowerManager.WakeLock wakeLock;
    /**
     * Slow progress loop posted on handler by startGeneration. It is kept so it can be removed
     * before a restart, when the fast timer takes over, and on destroy.
     */
    private Runnable progressRunnable;
    private final Logger logger = Logger.getLogger(ProcessingAiActivity.class.getName());

    private Premium premium;
    private FirebaseAnalytics analytics;
    /**
     * Percentage shared by the slow loop and the fast timer. The slow loop displays at most 98,
     * and stopProgress forces it to 100.
     */
    private int progress = 0;
    private int imageWidth, imageHeight;
    private final Handler handler = new Handler();

    /**
     * Both flags must be true before openResultScreen navigates. resultUrl stays null until a
     * response arrives, and grantReward checks it to decide whether to navigate yet.
     */
    private boolean minimumTimeReached = false;
    private boolean rewardGranted = false;
    private String resultUrl = null;

    /**
     * Stops both progress mechanisms: it clears the RxJava disposables and removes the Handler
     * loop. Pinning progress at 100 makes a later runProgressTimer call finish at once.
     */
    private void stopProgress() {
        if(compositeDisposable!=null) {
            compositeDisposable.clear();
        }
        if(animationTimer!=null) {
            if(!animationTimer.isDisposed()) {
                animationTimer.dispose();
            }
        }
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        progress = 100;
    }

    /**
     * Fills the bar to 100 with the fast timer, and only then marks the minimum time as reached
     * and passes the url along.
     */
    private void waitForMinimumTime(String url) {
        runProgressTimer(() -> onMinimumTimeReached(url));
    }

    /**
     * Called from both onMinimumTimeReached and grantReward. The first caller returns without
     * acting and the second navigates. The screen then finishes, so it does not stay on the back
     * stack.
     */
    private void openResultScreen(String urlImage) {
        if (minimumTimeReached && rewardGranted) {
            analytics.logEvent("Result_Image_Loaded", new Bundle());
            Intent intent = new Intent(this, ResultV2Activity.class);
            intent.putExtra("image_before", aiRequest.imageBefore);
            intent.putExtra("image_after", urlImage);
            intent.putExtra("image_width", imageWidth);
            intent.putExtra("image_height", imageHeight);
            intent.putExtra("gender", aiRequest.gender);
            intent.putExtra("style", aiRequest.cartoonAISelected);
            startActivity(intent);
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
            finish();
        }
    }

    /**
     * The daily "_ALL_STYLE" count is recorded as soon as a response arrives, before the image is
     * downloaded. Glide loads the URL as a Bitmap only to wait until the image is fetched; the
     * bitmap itself is never used. With a null or empty URL nothing further happens.
     */
    private void loadResultImage(ImageResponse res) {
        analytics.logEvent("Result_Image_Received", new Bundle());
        imageWidth = res.getSize().getWidth();
        imageHeight = res.getSize().getHeight();
        resultUrl = res.getUrl(); // lưu lại URL kết quả
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");

        logger.info("load image ok urlImage: " + resultUrl);

        if (EmptyUtils.isNotEmpty(resultUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(resultUrl)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            logger.info("load image ok 11111111111");

                            // Premium waits on the stored resultUrl. Free users re-read the URL
                            // from the ViewModel's current response, and requireNonNull throws if
                            // that LiveData holds no value.
                            if (premium != null) {
                                waitForMinimumTime(resultUrl);
                            } else {
                                logger.info("load image ok 2222222222");
                                if (isFinishing()) return;
                                logger.info("load image ok 333333333333");

                                ImageResponse imageResponse = viewModel.getImageResponse().getValue();
                                Objects.requireNonNull(imageResponse);
                                String preloadedUrl = imageResponse.getUrl();
                                if (EmptyUtils.isNotEmpty(preloadedUrl)) {
                                    logger.info("load image ok 44444444444");
                                    waitForMinimumTime(preloadedUrl);
                                }
                            }
                        }
                    });

        }
    }

    private void onMinimumTimeReached(String urlImage) {
        // Clearing processingStarted means a later onResume of this instance will start a new
        // generation if navigation is still waiting for the reward.
        processingStarted = false;
        minimumTimeReached = true;
        openResultScreen(urlImage);
    }

    private void onImageResponse(@Nullable ImageResponse response) {
        logger.info("load image ok imageResponse: " + response);
        if (response != null) {
            loadResultImage(response);
        }
    }

    /**
     * Null and 0 mean no error. Any other code opens the retry-or-close dialog and shows a toast:
     * a specific one for AiViewModel.ERROR_BUSY and a generic failure text otherwise.
     */
    private void handleErrorCode(@Nullable Integer errorCode) {
        if (errorCode != null && errorCode != 0) {
            retryOrClose();
            if (errorCode == AiViewModel.ERROR_BUSY) {
                PhotoUtils.showCustomToast(this, getString(StringRes.server_busy_try_again_10s));
            } else {
                PhotoUtils.showCustomToast(this, getString(StringRes.process_image_failed));
            }
        }
    }

    private void updateProgressText() throws Exception {
        binding.tvLoading.setText(getString(StringRes.label_ai_enhancing) + " " + progress + "%");
    }

    /**
     * Runs on the RxJava interval's background thread, so the text update and the callback are
     * sent through MainThreadRunner. Only the label changes here, not the progress bar. Each tick
     * adds 5: starting from 40, twelve ticks reach 100, then stopProgress ends the timer and the
     * callback runs. The else branch covers a tick arriving when progress is already 100.
     */
    private void onProgressTick(FinishCallback callback, Long unused) throws Exception {
        if (progress < 100) {
            progress += 5;
            MainThreadRunner.runOnMain(this::updateProgressText);

            if (progress >= 100) {
                progress = 100;
                stopProgress();
                if (callback != null) {
                    MainThreadRunner.runOnMain(callback::onFinish);
                }
            }
        } else {
            stopProgress();
            if (callback != null) {
                MainThreadRunner.runOnMain(callback::onFinish);
            }
        }
    }

    private void showProcessingToast() {
        PhotoUtils.showCustomToast(this, getString(StringRes.ai_is_processing));
    }
    private void closeScreen() {
        finish();
    }

    private boolean processingStarted;
/**
 * Restarts the slow loop from 0. It adds 1 every 550 ms and displays values only up to 98, which
 * takes about 98 × 550 = 53,900 ms. progress itself keeps counting until the runnable is removed.
 * Premium goes straight to generation, and free users are first checked against the daily limit.
 */
private void startGeneration() {
    if (progressRunnable != null) {
        handler.removeCallbacks(progressRunnable);
    }
    progress  = 0;
    processingStarted = true;
    progressRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            progress++;
            if (progress <= 98) {
                binding.progressBar.setProgress(progress);
                binding.tvLoading.setText(getString(StringRes.label_ai_enhancing) + " " + progress + "%");
            }
            handler.postDelayed(this, 550);
        }
    };
    handler.postDelayed(progressRunnable, 0);

    if (premium != null) {
        // ✅ Premium → bỏ qua mọi điều kiện, gọi AI ngay
        analytics.logEvent("Processing_" + aiRequest.cartoonAISelected.getStyle(), new Bundle());
        viewModel.generateImage(
                aiRequest.imageBefore,
                null,
                aiRequest.cartoonAISelected,
                1.0,
                aiRequest.gender
        );
    } else {
        // Free use is allowed when galleryReloadTime is 0 or the "_ALL_STYLE" count is below it. With
        // galleryReloadTime 3, counts 0–2 pass and 3 opens the premium screen. The count rises once per
        // received result.
        boolean canShowReward = PhotoUtils.galleryReloadTime == 0 || (PhotoUtils.galleryReloadTime > 0 && SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE") < PhotoUtils.galleryReloadTime);

        if (!canShowReward) {
            // Đã hết lượt miễn phí
            openPremium("result");
        } else {
            // ✅ Miễn phí & được phép hiện ad → gọi reward ad
            RewardAdLoader.getInstance().load(this, new RewardLoadListener() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showRewardAd();
                }
            });
            // In this branch the reward ad loads and generation starts in parallel. showRewardAd
            // runs only when the load reports success.
            analytics.logEvent("Processing_" + aiRequest.cartoonAISelected.getStyle(), new Bundle());
            viewModel.generateImage(
                    aiRequest.imageBefore,
                    null,
                    aiRequest.cartoonAISelected,
                    1.0,
                    aiRequest.gender
            );
        }
    }
}

    private void showRewardAd() {
        NativeAdLoader adLoader = NativeAdLoader.INSTANCE;
        // For free users, closing this ad sets rewardGranted. If no loaded ad is stored, or it
        // fails to load or show, the flag is set without an ad.
        if (adLoader.getPreviewRewardAd() != null && adLoader.getPreviewRewardAd().isLoaded()) {
            // The processing toast is posted 3 s ahead on a new Handler for the current thread's
            // looper. It runs whether or not the ad is still showing.
            new Handler().postDelayed(ProcessingAiActivity.this::showProcessingToast,3000);
            RewardAdPresenter.getInstance().show(this, Objects.requireNonNull(adLoader.getPreviewRewardAd()), new RewardShowListener() {
                @Override
                public void onShowFailed(@Nullable RewardAdError error) {
                    super.onShowFailed(error);
                    // The stored ad is cleared in every outcome of the show, so it is not shown
                    // again.
                    NativeAdLoader.INSTANCE.setPreviewRewardAd(null);
                    grantReward();
                }

                @Override
                public void onLoadFailed(@Nullable RewardAdError error) {
                    super.onLoadFailed(error);
                    NativeAdLoader.INSTANCE.setPreviewRewardAd(null);
                    grantReward();
                }

                @Override public void onAdClosed() {
                    super.onAdClosed();
                    analytics.logEvent("Preview_Reward_Closed", new Bundle());
                    NativeAdLoader.INSTANCE.setPreviewRewardAd(null);
                    grantReward();
                }
            });
        } else {
            grantReward();
        }
    }

    /**
     * If no result has arrived yet, only the flag is set, and navigation then waits for
     * onMinimumTimeReached.
     */
    private void grantReward() {
        rewardGranted = true; // ✅ đánh dấu đã reward xong
        if (resultUrl != null) {
            openResultScreen(resultUrl);
        }
    }

    /**
     * Back does nothing on this screen. super is not called, and the lint suppression allows that.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AiViewModel.class);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("processing_ai_visit", new Bundle());

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        int flag = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE;
        wakeLock = powerManager.newWakeLock(flag, "MyApp::MyWakeLockTag");
        // The timeout is 30 × 60 × 1000 = 1,800,000 ms, so the lock lapses after 30 minutes even
        // if onDestroy never runs.
        wakeLock.acquire(30 * 60 * 1000L);

        binding = ActivityProcessingAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // API 33 and up use the typed getParcelableExtra overload, and older versions use the
        // untyped one. A missing extra leaves aiRequest null, so no preview loads and onResume
        // never starts generation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            aiRequest = getIntent().getParcelableExtra(DataAiGenerate.class.getName(), DataAiGenerate.class);
        } else {
            aiRequest = getIntent().getParcelableExtra(DataAiGenerate.class.getName());
        }

        if (aiRequest != null) {
            imageWidth = aiRequest.imageWidth;
            imageHeight = aiRequest.imageHeight;
            Glide.with(this).load(aiRequest.imageBefore).into(binding.imgPreview);
        }

        // Both observers are bound to this lifecycle, so responses and error codes reach the
        // handlers only while the screen is at least started.
        viewModel.getImageResponse().observe(this, this::onImageResponse);
        viewModel.getErrorCode().observe(this, this::handleErrorCode);

        applyGradientText(binding.btnTryPremium);
        applyGradientText(binding.titleJoinAi);
    }

    /**
     * The gradient runs horizontally across the measured width of the text at call time, so it
     * spans that text once. If the text changes later, the old width is kept, and the REPEAT mode
     * tiles the gradient past it.
     */
    private void applyGradientText(TextViewApp textView) {
        Paint paint = textView.getPaint();
        float width = paint.measureText(textView.getText().toString());

        LinearGradient gradient = new LinearGradient(
                0, 0, width, 0,
                new int[]{
                        Color.parseColor("#FF9F0A"), // vàng
                        Color.parseColor("#FF375F"), // đỏ
                        Color.parseColor("#9450B9")  // tím
                },
                new float[]{0f, 0.53f, 1f},
                Shader.TileMode.REPEAT
        );
        paint.setShader(gradient);
        textView.invalidate();

    }

    /**
     * Created by runProgressTimer and never set back to null.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private io.reactivex.disposables.Disposable animationTimer;
    /**
     * Chạy progress trong khoảng thời gian nhất định (ms), không gọi API.
     * @param onFinished callback khi progress đạt 100
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void runProgressTimer(FinishCallback onFinished) {
        // Once a timer has been created both fields stay non-null, so any later call returns here
        // without running onFinished.
        if (compositeDisposable != null && animationTimer != null) return;
        System.out.println("progressBarAnimationView_checkTime");
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }

        // At 0 the slow loop has not advanced yet, and at 100 the bar is already full, so in
        // either case the callback runs immediately.
        if (progress == 0 || progress >= 100) {
            if (onFinished != null) onFinished.onFinish();
            return;
        }

        // The tick interval is fixed when the timer starts. Below 70, ticks are 50 ms apart, so
        // going from 40 to 100 takes 12 × 50 = 600 ms. From 80 the interval is 150 ms, so it takes
        // 4 × 150 = 600 ms.
        long time = progress < 70 ? 50 : 150;

        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        animationTimer = io.reactivex.Observable.interval(time, TimeUnit.MILLISECONDS)
                .subscribe(tick -> onProgressTick(onFinished, tick));
        compositeDisposable.add(animationTimer);
    }


    /**
     * Clears processingStarted before showing the dialog. Retry resets progress and runs
     * startGeneration again, and Close finishes the screen.
     */
    public void retryOrClose() {
        processingStarted = false;
        ConfirmDialogFragment.showWithListener(getSupportFragmentManager(), new ConfirmListener() {
            @Override
            public void onClose() {
                closeScreen();
            }

            @Override
            public void onRetry() {
                processingStarted = false;
                progress = 0;
                startGeneration();
            }
        });
    }

    @SuppressLint("Wakelock")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lock is released only while still held, since releasing an unheld wake lock throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Dọn dẹp handler và runnable
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }




    /**
     * Premium status is re-read on every resume. Premium sets rewardGranted, so only the
     * minimum-time flag then gates navigation. Generation is posted 200 ms later, and
     * processingStarted is set only when that post runs, so the flag guards later resumes but not
     * the delay window.
     */
    @Override
    protected void onResume() {
        super.onResume();
        premium = SharedPrefsStore.getInstance().getPremium();
        if (premium != null) {
            rewardGranted = true;
            binding.cvGoPremium.setVisibility(View.GONE);
        }else{
            binding.cvGoPremium.setVisibility(View.VISIBLE);
        }
        // Chỉ gọi startGeneration nếu chưa bắt đầu và có aiRequest
        if (!processingStarted && aiRequest != null) {
            new Handler().postDelayed(this::startGeneration,200);
        }
    }
}
