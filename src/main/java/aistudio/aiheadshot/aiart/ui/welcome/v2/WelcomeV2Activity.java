/*
 * Runs a four-page video onboarding that the user advances only with a button, then hands off to
 * the next screen. onCreate builds the pager, dots indicator and click handler. Each press goes
 * through goToNextPage, which either moves the pager one page and refreshes the title, image and
 * dots through scheduleUpdate and updatePage, or, on the last page, opens the home or premium
 * screen and finishes. The binding and adapter set in onCreate are shared by every later step.
 */
package aistudio.aiheadshot.aiart.ui.welcome.v2;

import aistudio.aiheadshot.aiart.model.OnboardingItem;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.RawRes;
import app.resources.StringRes;
import app.ui.binding.WelcomeV2Binding;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;
import onboarding.OnboardingPagerAdapter;
import onboarding.OnboardingPage;

import java.util.ArrayList;
import java.util.List;

public class WelcomeV2Activity extends BaseActivity {
    private WelcomeV2Binding binding;
    private OnboardingPagerAdapter adapter;
    private FirebaseAnalytics analytics;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelcomeV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Onboarding01_visit", new Bundle());

        // Four pages numbered 1 to 4, each backed by a raw video resource; the dot count and the
        // last-page check in goToNextPage both follow this list's size.
        List<OnboardingPage> items = new ArrayList<>();
        items.add(OnboardingPage.create(new OnboardingItem(1, RawRes.video_ob_1)));
        items.add(OnboardingPage.create(new OnboardingItem(2, RawRes.video_ob_iap_2)));
        items.add(OnboardingPage.create(new OnboardingItem(3, RawRes.video_ob_3)));
        items.add(OnboardingPage.create(new OnboardingItem(4, RawRes.video_ob_iap_4)));

        adapter = new OnboardingPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setItems(items);
        binding.videoViewPager.setAdapter(adapter);
        // With swiping off, the page changes only through goToNextPage.
        binding.videoViewPager.setUserInputEnabled(false);
        // One page on each side of the current one stays created, so the next video page already
        // exists when the button moves to it.
        binding.videoViewPager.setOffscreenPageLimit(1);

        binding.videoViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        binding.dotsIndicator.setCount(adapter.getItemCount());
        binding.dotsIndicator.setCurrentPosition(0, 0f);
        binding.btnWelcomeNext2.setOnClickListener(this::onNextClicked);
        // Fills the title, image and dot for page 0 before any click.
        scheduleUpdate();
    }

    private void onNextClicked(View v) {
        goToNextPage();
    }

    /**
     * Maps pager index 0 to 3 to its title string and feature image; any other index leaves the
     * text and image as they were but still moves the dots.
     */
    private void updatePage() {
        if (binding.videoViewPager.getCurrentItem() == 0) {
            binding.btnWelcomeNext.setText(getString(StringRes.next));
            binding.txtTitle2.setText(getString(StringRes.onboard_v2_b_1_title));
            binding.ivContent.setImageResource(DrawableResources.bg_ob_1_feature);
        } else if (binding.videoViewPager.getCurrentItem() == 1) {
            binding.btnWelcomeNext.setText(getString(StringRes.next));
            binding.txtTitle2.setText(getString(StringRes.onboard_v2_b_2_title));
            binding.ivContent.setImageResource(DrawableResources.bg_ob_2_feature);
        } else if (binding.videoViewPager.getCurrentItem() == 2) {
            binding.btnWelcomeNext.setText(getString(StringRes.next));
            binding.txtTitle2.setText(getString(StringRes.onboard_v2_b_3_title));
            binding.ivContent.setImageResource(DrawableResources.bg_ob_3_feature);
        } else if (binding.videoViewPager.getCurrentItem() == 3) {
            binding.btnWelcomeNext.setText(getString(StringRes.next));
            binding.txtTitle2.setText(getString(StringRes.onboard_v2_b_4_title));
            binding.ivContent.setImageResource(DrawableResources.bg_ob_4_feature);
        }
        binding.dotsIndicator.setCurrentPosition(binding.videoViewPager.getCurrentItem(), 0);
    }

    private void goToNextPage() {
        // With four items the last index is 3, so presses on indices 0, 1 and 2 advance the pager
        // and a press on index 3 leaves onboarding.
        if (binding.videoViewPager.getCurrentItem() < adapter.getItemCount() - 1) {
            // not last page
            binding.videoViewPager.setCurrentItem(binding.videoViewPager.getCurrentItem() + 1, true);
            scheduleUpdate();
        } else {
            Class<?> nextActivity;
            // Any non-null stored premium value counts as premium, whatever it holds.
            boolean isPremium = SharedPrefsStore.getInstance().getPremium() != null;
            if (isPremium) {
                nextActivity = HomeActivity.class;
            } else {
                nextActivity = PremiumV2Activity.class;
            }
            Intent goHome = new Intent(WelcomeV2Activity.this, nextActivity);
            goHome.putExtra("from", "onboard");
            startActivity(goHome);
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
            // finish runs on the main thread 200 ms after the new screen and its slide-in
            // animation are requested, not in the same step.
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 200);
        }
    }

    /**
     * No refresh once the activity is finishing or before the adapter exists; on the main thread
     * runOnUiThread runs updatePage at once, from another thread it posts it there.
     */
    private void scheduleUpdate() {
        if (isFinishing() || adapter == null) return;
        runOnUiThread(this::updatePage);
    }
}
