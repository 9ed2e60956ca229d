/*
 * Shows a video onboarding of three or four pages, with a native ad card on some of them, and then
 * routes to the premium or home screen. The fourth page appears only on a first run, meaning the
 * show_first_welcome flag is not yet stored, and only while PhotoUtils.showInterstitial is false.
 * The next button drives every page change, and each step updates the title and the dots. Native
 * ad callbacks either fill the ad template and log its paid events, or hide the card. The
 * show_first_welcome flag is stored when the flow ends and again when the activity is destroyed.
 */
package aistudio.aiheadshot.aiart.ui.welcome.v1;

import aistudio.aiheadshot.aiart.model.OnboardingItem;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.RawRes;
import app.resources.StringRes;
import app.ui.binding.ActivityWellcomeV1Binding;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import nativeads.NativeAdCallback;
import nativeads.NativeAdLoader;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import onboarding.OnboardingPage;
import onboarding.OnboardingPagerAdapter;

import app.ads.AdFormat;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class WelcomeV1Activity extends BaseActivity implements NativeAdCallback {

    private ActivityWellcomeV1Binding binding;
    private OnboardingPagerAdapter adapter;
    /**
     * Read once in onCreate; a stored premium sends the last step to HomeActivity and hides the ad
     * card.
     */
    private Premium premium;

    private void onNextClicked(View v) {
        goNext();
    }

    /**
     * Each paid event of the native ad is reported to Analytics under the onboarding native ad
     * unit id in the native format.
     */
    private void logAdRevenue(AdValue adValue) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        PhotoUtils.logPaidAdImpression(analytics, NativeAdLoader.INSTANCE.getOnboardNativeAdUnitId(this), adValue, AdFormat.NATIVE);
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        // A builder with no settings gives the template its default style.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        binding.templateAd.setStyles(styles);
        binding.templateAd.setNativeAd(nativeAd);

        nativeAd.setOnPaidEventListener(this::logAdRevenue);
    }

    @Override
    public void onNativeAdFailed() {
        // GONE takes the card out of the layout, unlike the INVISIBLE used on pages without an ad,
        // which keeps its space.
        binding.nativeAdCard.setVisibility(View.GONE);
    }

    /**
     * Pages 0 to 3 have their own titles; the dots indicator is synced here too, because no page
     * callback updates the title or the dots.
     */
    private void updateTitle() {
        if(binding.videoPager.getCurrentItem() == 0) {
            binding.titleText.setText(getString(StringRes.onboard_v2_b_1_title));
        } else if(binding.videoPager.getCurrentItem() == 1) {
            binding.titleText.setText(getString(StringRes.onboard_v2_b_2_title));
        } else if(binding.videoPager.getCurrentItem() == 2) {
            binding.titleText.setText(getString(StringRes.onboard_v2_b_3_title));
        } else if(binding.videoPager.getCurrentItem() == 3) {
            binding.titleText.setText(getString(StringRes.onboard_v2_b_4_title));
        }

        binding.dotsIndicator.setCurrentPosition(binding.videoPager.getCurrentItem(), 0);
    }

    private void goNext() {
       // The last index is the item count minus one; with three pages, index 2 takes the exit
       // branch, and with four pages, index 3 does.
       if (binding.videoPager.getCurrentItem() < adapter.getItemCount() - 1) {
           binding.videoPager.setCurrentItem(binding.videoPager.getCurrentItem() + 1, true);
            // Nothing else refreshes the title after a page change, so it is set right after the
            // scroll request.
            updateTitleOnUiThread();
        }
        else {
             int prefOpenAppCount = SharedPrefsStore.getInstance().getOpenAppCount();
            Class activity = PremiumV2Activity.class;

            // PremiumV2Activity is shown only when the open count is zero and no premium is
            // stored; for example, an open count of 3 or a stored premium leads to HomeActivity.
            if(prefOpenAppCount != 0 || premium != null) {
                activity = HomeActivity.class;
            }
            Intent intent = new Intent(this, activity);
            intent.putExtra("from", "onboard");
            startActivity(intent);

            overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);

            // The finish is posted to the main looper and runs 200 ms after the next activity is
            // started.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                finish();
            }, 200);

            // Once stored, later launches compute firstRun as false and drop the fourth page and
            // its ad slot.
            SharedPrefsStore.getInstance().storeFlag("show_first_welcome", true);
                                         }
    }

    private void updateTitleOnUiThread() {
        // Skips the title update while closing or before the adapter exists.
        if (!isFinishing() && adapter != null) {
            runOnUiThread(this::updateTitle);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWellcomeV1Binding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        FirebaseAnalytics  firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Onboarding01_visit", new Bundle());

        // A first run means the show_first_welcome flag has not been stored yet.
        boolean firstRun = !SharedPrefsStore.getInstance().isKeyEnabled("show_first_welcome");

        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(OnboardingPage.create(new OnboardingItem(1, RawRes.video_ob_1)));
        pages.add(OnboardingPage.create(new OnboardingItem(2, RawRes.video_ob_iaa_2)));
        pages.add(OnboardingPage.create(new OnboardingItem(3, RawRes.video_ob_iaa_3)));

        if(!PhotoUtils.showInterstitial) {
            if (firstRun) {
                pages.add(OnboardingPage.create(new OnboardingItem(4, RawRes.video_ob_iaa_4)));
            }
        }
        // The fragment-based adapter is bound to this activity's fragment manager and lifecycle.
        adapter = new OnboardingPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setItems(pages);

       binding.videoPager.setAdapter(adapter);

       binding.videoPager.setUserInputEnabled(false);
       // Keeps one neighbouring page on each side built, so the next video page exists before the
       // button scrolls to it.
       binding.videoPager.setOffscreenPageLimit(1);

        premium = SharedPrefsStore.getInstance().getPremium();
        // The visibility callback is registered only for users with no stored premium when the
        // main flag is set; everyone else has the card removed.
        if(premium == null && SharedPrefsStore.getInstance().isMainFlag()) {
           binding.videoPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                   // The native ad shows on the first page, and on the fourth one during the first run
                   if (!PhotoUtils.showInterstitial) {
                       if (firstRun) {
                           // On a first run the card shows on page 0 and page 3 and is invisible
                           // elsewhere; otherwise it shows on page 0 only.
                           binding.nativeAdCard.setVisibility(position == 0 || position == 3 ? View.VISIBLE : View.INVISIBLE);
                       } else  {
                           binding.nativeAdCard.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                       }
                    }
                }
            });
       } else {
           binding.nativeAdCard.setVisibility(View.GONE);
        }
        // The dot count follows the adapter, three or four.
        binding.dotsIndicator.setCount(adapter.getItemCount());
        binding.dotsIndicator.setCurrentPosition(0, 0);
        binding.nextButtonContainer.setOnClickListener(this::onNextClicked);

        updateTitleOnUiThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stored again so that leaving without reaching the last step, such as a back press, still
        // marks the welcome as seen; a configuration change also destroys the activity, so the
        // recreated one gets firstRun false.
        SharedPrefsStore.getInstance().storeFlag("show_first_welcome", true);
    }
}
