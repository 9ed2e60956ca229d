/*
 * Shows a three-page onboarding slider of before/after images and sends the user to the premium
 * screen after the last page. onCreate builds and fills the adapter, attaches a
 * SliderPageListener, and wires the next button to goToNextOrPremium. The listener reaches this
 * activity's binding, adapter and analytics through the package-private getters and reports the
 * page back through setCurrentPosition. Each tap reads the page index from the slider itself.
 */
package aistudio.aiheadshot.aiart.ui.welcome;

import adapters.OnboardingAdapter;
import aistudio.aiheadshot.aiart.model.OnboardingItem;
import aistudio.aiheadshot.aiart.ui.premium.PremiumActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.StringRes;

import app.ui.binding.ActivityOnBoardingBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import base.BaseActivity;

public class OnBoardingActivity extends BaseActivity {
    private ActivityOnBoardingBinding binding;
    private OnboardingAdapter sliderAdapter;
    /**
     * Page index last reported by SliderPageListener; starts at 0 to match the first slide.
     */
    private Integer currentPosition = 0;
    private FirebaseAnalytics analytics;

    /**
     * Package-private so classes in this package, such as SliderPageListener, can reach the views.
     */
    ActivityOnBoardingBinding getBinding() {
        return binding;
    }

    FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    OnboardingAdapter getSliderAdapter() {
        return sliderAdapter;
    }

    void setCurrentPosition(Integer position) {
        currentPosition = position;
    }

    private void onNextClick(View view) {
        goToNextOrPremium();
    }

    /**
     * A tap does nothing while the current slide's before/after view reports isAnimationDone() as
     * false. On the last page, index count - 1 (2 with three slides), it opens premium instead of
     * paging.
     */
    private void goToNextOrPremium() {
        if (sliderAdapter.getSlide(binding.imageSlider.getCurrentPagePosition()).getBeforeAfterSlider().isAnimationDone()) {
            if (binding.imageSlider.getCurrentPagePosition() < sliderAdapter.getCount() - 1) {
                binding.imageSlider.slideToNextPosition();
            } else {
                Intent intent = new Intent(this, PremiumActivity.class);
                // Passes the entry point to PremiumActivity as the string extra "from".
                intent.putExtra("from", "onboard");
                startActivity(intent);
                // Premium slides up while this screen stays put; this must follow startActivity to
                // apply to that transition.
                overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);
                // Removes onboarding from the back stack, so going back from premium does not
                // return here.
                finish();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);
        // Only the first page's visit is logged here; SliderPageListener logs the visits to pages
        // 1 and 2.
        analytics.logEvent("Onboarding01_visit", new Bundle());

        sliderAdapter = new OnboardingAdapter(this);
        // Adding order fixes the slide indexes 0, 1 and 2 that SliderPageListener branches on.
        sliderAdapter.addItem(new OnboardingItem(1, "", DrawableResources.welcome_c_1_before, DrawableResources.welcome_b_1_after, null));
        sliderAdapter.addItem(new OnboardingItem(2, "", DrawableResources.welcome_c_2_before, DrawableResources.welcome_b_2_after, null));
        sliderAdapter.addItem(new OnboardingItem(3, "", DrawableResources.welcome_c_3_before, DrawableResources.welcome_b_3_after, null));

        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        // Set here because the listener sets this title only once a page change to position 0 is
        // reported.
        binding.titleText.setText(getString(StringRes.onboard_b_2_title));
        binding.imageSlider.setCurrentPageListener(new SliderPageListener(this));
        binding.dotsIndicator.setCount(sliderAdapter.getCount());
        // Starts the dots on page 0 with no partial offset; the listener moves them afterwards.
        binding.dotsIndicator.setCurrentPosition(0, 0.0F);
        binding.welcomeNextContainer.setOnClickListener(this::onNextClick);
    }
}
