/*
 * Runs the launch screen. It records any shared image or opened link, asks for consent, checks
 * Play purchases and, when no premium is stored, loads a full-screen ad and a banner. A Handler
 * runnable ticks every 50 ms, and handleProgressTick fills the bar from those ticks. Once the ad
 * is ready, premium is known or enough time passes, startProgressTimer stops that runnable and an
 * Rx interval finishes the animation. When progress reaches 1, proceedToNext shows the pending ad,
 * and the ad's dismissal calls proceedToNext again to reach the language or home screen. The flags
 * gdprDone, adPending, hasPremium and isNavigating gate each of these steps.
 */
package aistudio.aiheadshot.aiart.ui.splash;

import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.AdFormat;

import io.reactivex.Observable;

import base.AppSession;
import base.BaseActivity;

import app.ui.binding.ActivitySplashBinding;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.gson.Gson;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import nativeads.FlagHolder;
import nativeads.InterstitialAdManager;
import nativeads.NativeAdLoader;

import app.prefs.SharedPrefsStore;

import app.resources.AnimIds;
import app.resources.RawRes;
import app.resources.StringRes;

import utils.AdsInitializer;
import app.gallery2.PhotoUtils;

import video.VideoPlayerListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {
    /**
     * Drives progressRunnable. The runnable is removed once startProgressTimer takes over, when
     * cancelTimers runs, or when the activity is destroyed.
     */
    private final Handler handler = new Handler();
    private Runnable progressRunnable;
    private AdView bannerAdView;

    private final static String TAG = "Splash";
    /**
     * Animation position from 0 to 1. handleProgressTick sets it to tick/200, then each Rx step
     * raises it by 0.01 until it reaches 1.
     */
    private float progress;

    /**
     * Holds either the shared image URI or the launching intent's data URI and is passed to the
     * next screen; it is null on a plain launch.
     */
    private @Nullable
    String deeplinkUri;
    private final Logger logger = Logger.getLogger(SplashActivity.class.getName());
    /**
     * Number of ticks that fills the bar; at one tick per 50 ms, 200 ticks take 10 s.
     */
    public static int progressMax = 200;

    /**
     * True when a premium is stored, or after the splash ad closes or fails to show. It keeps the
     * ad branch of handleProgressTick from matching and enables its 40-tick branch.
     */
    private Boolean hasPremium = false;
    /**
     * Checked by proceedToNext, so a call made after navigation has begun does nothing.
     */
    private Boolean isNavigating = false;
    /**
     * Static, so onCreate resets it. It is true from the moment the splash ad is claimed until the
     * ad closes or fails to show, and while it is true the tick runnable stops reposting itself.
     */
    public static Boolean adPending = false;

    private FirebaseAnalytics analytics;

    private ActivitySplashBinding binding;

    /**
     * Gates everything after the tick bar: startProgressTimer returns early until consent is
     * answered, a stored answer or premium is found, or 45 s pass.
     */
    private boolean gdprDone = false;
    /**
     * Set in onCreate and compared against here for the 45 s consent fallback.
     */
    private long launchTime = 0;


    // Runs the progress animation once consent is done, or after 45 s at the latest.
    private void startProgressTimer() {

        // After 45 000 ms without a consent answer, consent is treated as done, so the splash
        // cannot wait forever.
        if(System.currentTimeMillis() - launchTime > 45000){
            if(!gdprDone){
                System.out.println("SCREEN_SPLASH show GDPR");
                gdprDone = true;
            }
        }

        // Returning here leaves progressRunnable running, so the next 50 ms tick in
        // handleProgressTick calls this method again.
        if(!gdprDone){
            return;
        }

        // Stops the 50 ms tick runnable; from here on the Rx interval owns the animation.
        if (this.handler != null && this.progressRunnable != null) {
            this.handler.removeCallbacks(this.progressRunnable);
        }


        // Both references are set together below, so a repeated call while the interval runs does
        // nothing.
        if (progressDisposables != null && timerDisposable != null) return;

        if (progress >= 1) {
            proceedToNext();
            return;
        }

        progressDisposables = new CompositeDisposable();
        // Observable.interval emits on RxJava's computation scheduler, which is why onTimerTick
        // posts view updates with runOnUiThread.
        timerDisposable = Observable.interval(50, TimeUnit.MILLISECONDS).subscribe(this::onTimerTick);
        progressDisposables.add(timerDisposable);
    }

    private void proceedToNext() {
        if (isNavigating) return;

        // This can be reached from the Rx timer thread, and showing the ad or navigating touches
        // views, so the work is moved to the UI thread.
        runOnUiThread(this::showAdOrNavigate);
    }

    /**
     * Starts HomeActivity after a 20 ms delay; isNavigating is only set once the delayed runnable
     * runs.
     */
    private void goToHomePage() {
        final Handler delayNavigation = new Handler();
        delayNavigation.postDelayed(new Runnable() {
            public void run() {
                delayNavigation.removeCallbacks(this);
                isNavigating = true;
                logger.info("Splash goHomePage");
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                // The from extra is added only on a plain launch, while deeplink_uri is always
                // set, and is null when there is no link.
                if (deeplinkUri == null) intent.putExtra("from", "splash");
                intent.putExtra("deeplink_uri", deeplinkUri);
                startActivity(intent);
                overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
                PhotoUtils.isLoadInterOpenApp = true;
                finish();
            }
        }, 20L);


    }

    /**
     * Starts the language screen immediately, tagging the launch as a first open and passing on
     * any link.
     */
    private void goToLanguagePage() {
        isNavigating = true;
        Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
        intent.putExtra("deeplink_uri", deeplinkUri);
        intent.putExtra("from", "first_open");
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        PhotoUtils.isLoadInterOpenApp = true;
        finish();
    }

    private void playSplashVideo() {
        // Builds an android.resource URI from the package name and the raw resource id. Because
        // this is called from onResume, each resume sets up the clip again.
        binding.cropVideo.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + RawRes.video_splash));
        binding.cropVideo.setListener(new VideoPlayerListener() {
            @Override
            public void onPrepared() {
                // Once prepared, the clip plays a single time with both volume channels at 0.
                binding.cropVideo.setLooping(false);
                binding.cropVideo.setVolume(0, 0);
                binding.cropVideo.start();
            }

            @Override
            public void onCompletion() {
            }


            @Override
            public void onError(Exception e) {
            }

        });
    }

    /**
     * Reports the ad's paid value to analytics under the splash interstitial unit id and the
     * interstitial format.
     */
    private void onPaidEvent(@NonNull AdValue adValue) {
        PhotoUtils.logPaidAdImpression(analytics,
                NativeAdLoader.INSTANCE.getSplashInterAdUnitId(this), adValue, AdFormat.INTERSTITIAL);
    }

    private void updateProgressBar() {
        System.out.println("progressBarAnimationView_checkTime" + progress);
        // Runs on the UI thread, posted by onTimerTick.
        binding.lottieAnimationView.setProgress(progress);
    }

    private CompositeDisposable progressDisposables;
    private Disposable timerDisposable;

    /**
     * Each 50 ms step adds 0.01. Starting from about 0.15 (reached at tick 30), the animation
     * needs about 85 steps, roughly 4.25 s, to reach 1.
     */
    private void onTimerTick(Long step) throws Exception {

        if (progress < 1) {
            progress += 0.01f;
            runOnUiThread(this::updateProgressBar);
        } else {
            System.out.println("progressBarAnimationView_onComplete");
            // The interval is disposed before navigating, so it stops emitting once progress
            // reaches 1.
            cancelTimers();
            proceedToNext();
        }
    }

    // First opens go to the language screen, later ones to home.
    private void goToNextScreen() {
        // Worked case: outside the IAP flow the threshold is 1, so open counts 0 and 1 show the
        // language screen and 2 goes home. In the IAP flow only a count of 0 shows it.
        int threshold = 0;

        if (!PhotoUtils.isIapFlow) {
            threshold = 1;
        }
        int i = this.openAppCount;
        if (i <= threshold) {
            goToLanguagePage();
        } else {
            goToHomePage();
        }
    }

    private void showAdOrNavigate() {
        // Only a loaded ad with adPending set goes through the loading dialog and
        // ShowInterstitialTask. Every other case, including the second call after the ad closes,
        // passes goToNextScreen to the manager's timed interstitial, with the last argument true
        // outside the IAP flow.
        if ((adPending == Boolean.TRUE) && PhotoUtils.interstitialAd != null) {
            InterstitialAdManager.getInstance().showAdLoadingDialog(SplashActivity.this, new ShowInterstitialTask(SplashActivity.this));
        } else {
            InterstitialAdManager.getInstance().showTimedInterstitial(SplashActivity.this, this::goToNextScreen, !PhotoUtils.isIapFlow);
        }
    }

    /**
     * Wires the loaded ad's lifecycle into the splash flags. It is called from onAdLoaded, because
     * PhotoUtils.interstitialAd must be non-null here.
     */
    private void setupInterstitialCallbacks() {
        PhotoUtils.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Closing the ad clears the pending state and the shared ad, then calls
                // proceedToNext, which now takes the non-ad branch of showAdOrNavigate.
                logger.info("onAdDismissedFullScreenContent " + System.currentTimeMillis());
                hasPremium = true;
                adPending = false;
                PhotoUtils.interstitialAd = null;
                PhotoUtils.isLoadRewardInter = adPending;
                analytics.logEvent("a01_Splash_Inter_Closed", new Bundle());
                System.out.println("Splash----:Dismiss");
                proceedToNext();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show clears the same state as a dismissal.
                super.onAdFailedToShowFullScreenContent(adError);
                analytics.logEvent("a01_Splash_Inter_Show_Fail", new Bundle());
                System.out.println("Splash----:show fail");
                hasPremium = true;
                adPending = false;
                PhotoUtils.interstitialAd = null;
                PhotoUtils.isLoadRewardInter = adPending;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // isLoadRewardInter is true while the ad is on screen, and the close and fail
                // callbacks set it back to false.
                PhotoUtils.isLoadRewardInter = true;
                System.out.println("Splash----:showed");
                analytics.logEvent("a01_Splash_Inter_Showed", new Bundle());
            }
        });

        PhotoUtils.interstitialAd.setOnPaidEventListener(adValue -> onPaidEvent(adValue));
    }

    /**
     * Callback passed to AdsInitializer.initialize; its argument is ignored.
     */
    private static void onConsentIgnored(boolean granted) {
    }

    private void logInstallationToken(final @NonNull Task<InstallationTokenResult> task) {
        // Only logs whether a force-refreshed installation token came back; the token itself is
        // not kept.
        if (task.isSuccessful() && task.getResult() != null) {
            logger.info("Installation auth token received");
        } else {
            logger.info("Unable to get Installation auth token");
        }
    }

    private static void onGdprRejected() {
    }


    /**
     * Consent callback. It marks consent as done and sets the AppLovin, Vungle and MBridge consent
     * flags to true whatever the answer. It then stores that the question was handled and saves
     * the answer as the main flag that gates ad loading.
     */
    private void applyGdprConsent(boolean grant) {
        gdprDone = true;
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, 1);
        System.out.println("showGDPRJava" + grant);
        SharedPrefsStore.getInstance().setGdpr(true);
        // isMainFlag is read by loadInterstitialAd, loadBannerAd and the 199-tick branch of
        // handleProgressTick.
        SharedPrefsStore.getInstance().setMainFlag(grant);
        if (!grant) {
            runOnUiThread(() -> onGdprRejected());
        }
    }

    private void requestGdprConsent() {
        // FlagHolder runs the consent request and reports the answer to applyGdprConsent.
        new FlagHolder(this).requestConsent(this::applyGdprConsent);
    }

    private void loadInterstitialAd() {
        // Returns early when an ad is already held or the stored main flag is false at call time.
        if (PhotoUtils.interstitialAd != null || !SharedPrefsStore.getInstance().isMainFlag())
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, NativeAdLoader.INSTANCE.getSplashInterAdUnitId(this), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        analytics.logEvent("a01_Splash_Inter_Loaded", new Bundle());
                        // Storing the ad in this static field is what lets the first branch of
                        // handleProgressTick fire.
                        PhotoUtils.interstitialAd = interstitial;
                        Log.d("LOG_TAG", "Inter Ad" +
                                " was loaded." + System.currentTimeMillis());
                        setupInterstitialCallbacks();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        analytics.logEvent("a01_Splash_Inter_FailedToLoad", new Bundle());
                        logger.info(loadAdError.toString());
                        // On failure the field stays null, so handleProgressTick can only end
                        // through its timed branches.
                        PhotoUtils.interstitialAd = null;
                    }
                });
    }

    /**
     * Stored open count, read in onCreate; goToNextScreen compares it with the first-open
     * threshold.
     */
    private int openAppCount;

    // Called every 50 ms; decides when the splash ad or the next screen takes over.
    private void handleProgressTick(Integer i) {
        // Ad branch: it needs a loaded ad, at least 30 ticks (1.5 s), no premium, nothing pending,
        // no navigation yet, and consent done. Setting adPending stops the tick runnable from
        // reposting.
        if (PhotoUtils.interstitialAd != null
                && i >= 30
                && hasPremium == false
                && adPending == false
                && !isNavigating
                && gdprDone
        ) {
            Log.i(TAG, "AB_FLOW_IAP_OR_IAA: " + PhotoUtils.isIapFlow);
            binding.progressBar.setProgress(progressMax);
            this.adPending = true;
            // Both arms call startProgressTimer, and when the animation completes,
            // showAdOrNavigate shows the pending ad whether or not a link was received.
            if (deeplinkUri == null) {
                if (SharedPrefsStore.getInstance().isMainFlag() && !PhotoUtils.isIapFlow) {
                    adPending = true;
                }
                System.out.println("Splash----:2" + adPending);
                startProgressTimer();
            } else {
                System.out.println("Splash----:4");
                startProgressTimer();
            }

        } else if (i >= 40 && !isNavigating && hasPremium == true
                || i >= 200 && !isNavigating && this.adPending == false
                || i >= 199 && !SharedPrefsStore.getInstance().isMainFlag()) {
            // && binds tighter than ||, so this branch fires at 40 ticks (2 s) with premium, at
            // 200 ticks (10 s) with no ad pending, or at 199 ticks when the main flag is false. If
            // consent is still open, startProgressTimer returns and the next tick retries.
            System.out.println("Splash----:5");
            binding.progressBar.setProgress(progressMax);
            startProgressTimer();

        } else if (binding.progressBar.getProgress() < progressMax) {
            // Default case: the tick is mapped onto both views, so tick 100 gives a bar of 100 out
            // of 200 and an animation position of 0.5.
            progress = i / ((float) SplashActivity.progressMax);
            binding.progressBar.setProgress(i);
            binding.lottieAnimationView.setProgress(progress);
        }
    }


    /**
     * Back does nothing on the splash; super is not called, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        //Disable back button
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Static ad state survives from a previous launch in the same process, so it is cleared
        // before anything reads it.
        PhotoUtils.interstitialAd = null;
        adPending= false;

        AppSession.INSTANCE.reset();
        launchTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        PhotoUtils.processingFlag = false;

        // A stored answer from an earlier launch lets the animation proceed without waiting for
        // the consent callback.
        gdprDone = SharedPrefsStore.getInstance().isGdpr();

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("a01_Splash_Page",new Bundle());

        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        initConsent();

        // Screens at least 600 dp wide set the shared isLoadingGallery flag.
        if (getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            PhotoUtils.isLoadingGallery = true;
        }

        /* Get the intent the activity was started with, in order to get a possible deeplink url  */
        final Intent intent = getIntent();
        final Uri data = intent.getData();

        final String action = intent.getAction();
        final String type = intent.getType();

        // A shared image takes priority, and its EXTRA_STREAM URI becomes the link. Otherwise any
        // data URI the app was opened with is used.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            logger.info("Splash " + "type.contains(\"image/\"): " + type.contains("image/"));
            if (type.contains("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    deeplinkUri = imageUri.toString();
                    analytics.logEvent("a01_Open_App_Share",new Bundle());
                }
            }
        } else if (data != null) {
            deeplinkUri = data.toString();
            analytics.logEvent("a01_Open_App_Open_With",new Bundle());
        }

        setContentView(binding.getRoot());

        // The bar counts ticks up to progressMax, while the animation uses a 0 to 1 scale.
        binding.progressBar.setMax(progressMax);
        binding.lottieAnimationView.setMaxProgress(1.f);


        final Premium premium = SharedPrefsStore.getInstance().getPremium();
        logger.info("SplashActivity.premium : " + premium);
        openAppCount = SharedPrefsStore.getInstance().getOpenAppCount();
        System.out.println("progressBarAnimationView_openAppCount" + openAppCount);
        // Without a stored premium the splash ad is requested. With one, consent and ad waits are
        // skipped, so the 40-tick branch ends the splash after 2 s.
        if (premium == null) {
            loadInterstitialAd();
        } else {
            gdprDone = true;
            this.hasPremium = true;
        }

        // One-element array, so the anonymous runnable can increment its tick counter.
        final Integer[] tick = {0};
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                tick[0]++;
                handleProgressTick(tick[0]);
                // Reposting stops once adPending is set, handing control to startProgressTimer.
                if (!adPending)
                    handler.postDelayed(this, 50);
                System.out.println("Splash----:");
            }
        };

        // The first tick runs at once and later ones come 50 ms apart.
        this.handler.postDelayed(progressRunnable, 0);

        SharedPrefsStore.getInstance().loadUsage("_ALL_STYLE");

        AdsInitializer.initialize(this, SplashActivity::onConsentIgnored);

        FirebaseInstallations.getInstance()
                .getToken(true)
                .addOnCompleteListener(this::logInstallationToken);

        // Started last. Its result is saved to preferences asynchronously, and the progress flow
        // does not wait for it.
        checkBillingPurchases();
    }

    public void cancelTimers() {
        // Disposing the composite also disposes the interval added to it, and removing the
        // runnable stops the tick source as well.
        if (this.progressDisposables != null) {
            this.progressDisposables.dispose();
        }
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
        }

        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner and video player are released, and the tick runnable is removed so it cannot
        // run against a destroyed activity.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        binding.cropVideo.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: it restarts the video and shows a banner only when no premium is
        // stored and the app is not in the IAP flow; otherwise the container is hidden.
        playSplashVideo();
        if (SharedPrefsStore.getInstance().getPremium() == null) {
            if (!PhotoUtils.isIapFlow) {
                loadBannerAd();
            } else {
                binding.adViewContainer.setVisibility(View.GONE);
            }
        } else {
            binding.adViewContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Anything that is not a Purchase counts as purchased. A Purchase counts only in the PURCHASED
     * state, so pending ones are skipped.
     */
    private static boolean isPurchased(Object purchase) {
        return !(purchase instanceof Purchase)
                || ((Purchase) purchase).getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    /**
     * Checks one-time products first, then subscriptions. The first purchase found is saved as the
     * stored Premium, after acknowledging it if needed; when neither query finds anything, the
     * stored Premium is cleared.
     */
    public void checkBillingPurchases() {

        final BillingClient client = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                logger.info("onPurchasesUpdated list:" + list);
            }
        }).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK; with any other code nothing is
                // queried.
                if (billingResult.getResponseCode() == 0) {
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult result, List list) {
                            logger.info("queryPurchasesAsync purchases: " + list.size());



                            // Only the first purchase in the list is examined, and parsing and
                            // saving run on a new thread.
                            if (list.size() > 0) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        logger.info("queryPurchasesAsync: " + list.get(0).toString());
                                        if (!isPurchased(list.get(0)))
                                            return;
                                        // Gson fills Premium from the purchase's toString output
                                        // after removing its text prefix, leaving the JSON part.
                                        Premium item = (Premium) new Gson().fromJson(list.get(0).toString().replace("Purchase. Json: ", ""), Premium.class);

                                        if (item == null)
                                            return;

                                        if (item.getProductId().contains("lifetime")) {
                                            item.setName("Lifetime Enhancer Pro");
                                        }

                                        Bundle bundle = new Bundle();
                                        bundle.putString("package", item.getProductId());
                                        logger.info("purchase getAcknowledged: " + item.getAcknowledged());
                                        // An acknowledged purchase is saved at once; otherwise it
                                        // is saved only after the acknowledgement returns OK.
                                        if (item.getAcknowledged()) {

                                            SharedPrefsStore.getInstance().setPremium(item);
                                        } else {
                                            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                                                @Override
                                                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                                    if (billingResult.getResponseCode() == 0) {

                                                        logger.info("verify OK");
                                                        item.setAcknowledged(true);
                                                        SharedPrefsStore.getInstance().setPremium(item);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }).start();
                            } else {
                                // Reached only when the one-time query returned an empty list.
                                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(BillingResult result, List list) {
                                        logger.info("onQueryPurchasesResponse purchases: " + list.size());
                                        if (!list.isEmpty()) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    logger.info("queryPurchasesAsync: " + list.get(0).toString().replace("Purchase. Json: ", ""));
                                                    if (!isPurchased(list.get(0)))
                                                        return;
                                                    Premium item = (Premium) new Gson().fromJson(list.get(0).toString().replace("Purchase. Json: ", ""), Premium.class);

                                                    if (item == null)
                                                        return;

                                                    // Expiry is set to purchase time plus 7 days (7 × 86
                                                    // 400 000 = 604 800 000 ms) for every plan.
                                                    item.setExpireTime(item.getPurchaseTime() + 7 * 86400000L);

                                                    // The display name is chosen from the product id;
                                                    // ids matching none of the three words keep their
                                                    // parsed name.
                                                    if (item.getProductId().contains("monthly")) {
                                                        item.setName("Monthly Pro");
                                                    } else if (item.getProductId().contains("yearly")) {

                                                        item.setName("Yearly Pro");
                                                    } else if (item.getProductId().contains("weekly")) {

                                                        item.setName("Weekly Pro");
                                                    }

                                                    if (!item.getAcknowledged()) {
                                                        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(item.getPurchaseToken()).build(), new AcknowledgePurchaseResponseListener() {
                                                            @Override
                                                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                                                                if (billingResult.getResponseCode() == 0) {

                                                                    logger.info("verify OK");
                                                                    item.setAcknowledged(true);
                                                                    SharedPrefsStore.getInstance().setPremium(item);
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        logger.info("check purchase save purchase");
                                                        SharedPrefsStore.getInstance().setPremium(item);
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            // With no one-time product and no subscription, the
                                            // stored Premium is cleared.
                                            SharedPrefsStore.getInstance().setPremium((Premium) null);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    public void initConsent() {
        // Posts the consent request to the UI thread.
        runOnUiThread(() -> requestGdprConsent());
    }

    public void loadBannerAd() {

        // No banner is loaded when the main flag is false or there is no network; the container is
        // hidden instead.
        if (!SharedPrefsStore.getInstance().isMainFlag()) {
            binding.adViewContainer.setVisibility(View.GONE);
            return;
        } else if (!PhotoUtils.isNetworkConnected(this)) {
            binding.adViewContainer.setVisibility(View.GONE);
            return;
        }
        // onResume calls this each time, so an existing banner is kept rather than added again.
        if (bannerAdView != null) return;
        AdView adView = new AdView(this);
        bannerAdView = adView;
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM);
        adView.setLayoutParams(params);

        // The size is set by PhotoUtils.setAdaptiveBannerSize for the container, and the unit id
        // comes from a string resource.
        PhotoUtils.setAdaptiveBannerSize(this, binding.adViewContainer, adView);
        adView.setAdUnitId(getString(StringRes.splash_banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });
        adView.loadAd(adRequest);


        // The container is shown as soon as the request is sent, before the ad has loaded.
        binding.adViewContainer.setVisibility(View.VISIBLE);
        binding.adViewContainer.addView(adView);
    }

}
