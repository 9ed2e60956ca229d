/*
 * Runs a three-page before/after image onboarding that ends at the premium screen. The slider
 * adapter needs the pager's measured size, so it is built only after the pager's first layout
 * pass, and the page callbacks use it from then on. Swiping is disabled, so the next button is the
 * only way to change pages. When a page settles, its titles are set and its before/after slider is
 * animated. When a page is selected, the button fades in again and only that page's slider is left
 * free to vibrate.
 */
package aistudio.aiheadshot.aiart.ui.welcome;

import aistudio.aiheadshot.aiart.model.SliderItem;
import aistudio.aiheadshot.aiart.ui.premium.PremiumActivity;
import aistudio.aiheadshot.aiart.ui.view.slide.SlideBeforeAfterView;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager2.widget.ViewPager2;

import aistudio.aiheadshot.aiart.ui.view.ItemBeforeAfterSlide;
import gallery2.EdgeToEdgeHelper;
import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.StringRes;
import app.ui.binding.ActivityWelcomeBinding;

import adapters.OnboardSliderAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

import java.util.logging.Logger;

public class WelcomeActivity extends BaseActivity {

    Logger logger = Logger.getLogger(WelcomeActivity.class.getName());

    private ActivityWelcomeBinding binding;
     /**
      * Stays null until the first global layout of the pager calls setupSlider.
      */
     private OnboardSliderAdapter sliderAdapter;
    private FirebaseAnalytics firebaseAnalytics;
    private Integer currentPage =  0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logged on every creation of the activity, with an empty parameter bundle.
        firebaseAnalytics.logEvent("Onboarding01_visit", new Bundle());

        // Width and height are zero before layout, so the adapter is sized inside the first layout
        // callback; the listener removes itself on that call so a later relayout does not build a
        // second adapter.
        binding.sliderPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Xóa listener sau khi sử dụng xong
                binding.sliderPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Lấy kích thước chiều rộng và chiều cao
                int viewPagerWidth = binding.sliderPager.getWidth();
                int viewPagerHeight = binding.sliderPager.getHeight();

                setupSlider(viewPagerWidth, viewPagerHeight);
            }
        });

        // The button fades in once at start and again on every page selection.
        Animation fadeIn = AnimationUtils.loadAnimation(this, AnimIds.fade_in);
        binding.nextButton.startAnimation(fadeIn);
       binding.nextButton.setVisibility(View.VISIBLE);
        Resources.getSystem().getDisplayMetrics();

        binding.sliderPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // An offset of exactly zero means the pager rests on a page rather than between
                // two, so titles and animation run once the move has settled; while moving from
                // page 0 to page 1 the offsets grow from zero at position 0, and only the final
                // call at position 1 with offset zero acts.
                if(positionOffset == 0) {

                    runOnUiThread(() -> {
                        updateTitles(position);

                    });

                    // Items without a before/after view are skipped; the listener passed is empty,
                    // so nothing runs after the animation.
                    if(sliderAdapter.getItem(position).getBeforeAfterSlider() != null) {
                        sliderAdapter.getItem(position).getBeforeAfterSlider().animateSlide(2000 ,true, new SlideBeforeAfterView.SlideListener() {
                        });
                    }

                }
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Guards page events that arrive while the activity is closing or before
                // setupSlider has created the adapter.
                if(isFinishing() || sliderAdapter == null)
                    return;
                currentPage = position;
                // Apply animation to the button when the page changes
                Animation fadeIn = AnimationUtils.loadAnimation(WelcomeActivity.this, AnimIds.fade_in);
               binding.nextButton.startAnimation(fadeIn);
               binding.nextButton.setVisibility(View.VISIBLE);
                runOnUiThread(() -> {
                    updateVibrationLock(position);
                });
            }

            // Maps page indexes 0 to 2 to their title and subtitle strings; only the last page
            // labels the button get started, and any other index leaves the texts as they were.
            private void updateTitles(int position) {
                if(position == 0) {
               binding.titleText2.setText(getString(StringRes.onboard_1_title));
                    binding.titleText3.setText(getString(StringRes.onboard_1_sub_title));
                    binding.nextButton.setText(getString(StringRes.next));
                } else if(position == 1) {
               binding.titleText2.setText(getString(StringRes.onboard_2_title));
                    binding.titleText3.setText(getString(StringRes.onboard_2_sub_title));
                    binding.nextButton.setText(getString(StringRes.next));
                } else if(position == 2) {
               binding.titleText2.setText(getString(StringRes.onboard_3_title));
                    binding.titleText3.setText(getString(StringRes.onboard_3_sub_title));
                    binding.nextButton.setText(getString(StringRes.get_started));
                }
            }

            // Only the slider of the visible page may vibrate
            private void updateVibrationLock(int position) {
                if(sliderAdapter.getItemCount() >= 2) {
                    ItemBeforeAfterSlide slider1 = sliderAdapter.getItem(0).getBeforeAfterSlider();
                    ItemBeforeAfterSlide slider2 = sliderAdapter.getItem(1).getBeforeAfterSlider();
                    ItemBeforeAfterSlide slider3 = sliderAdapter.getItem(2).getBeforeAfterSlider();
                    if(slider1 == null || slider2 == null || slider3 == null) {
                        return;
                    }
                    if(position == 0) {
                        slider1.setLockVibrate(false);
                        slider2.setLockVibrate(true);
                        slider3.setLockVibrate(true);
                    } else if(position == 1) {
                        slider1.setLockVibrate(true);
                        slider2.setLockVibrate(false);
                        slider3.setLockVibrate(true);
                    } else if(position == 2) {
                        slider1.setLockVibrate(true);
                        slider2.setLockVibrate(true);
                        slider3.setLockVibrate(false);
                    }
                }
            }

        });

       binding.nextButton.setOnClickListener(this::onNextClicked);
    }

      /**
       * Builds three items, each passing the same drawable for both image arguments, in the size
       * measured by the layout callback.
       */
      private void setupSlider(int width, int height) {
        sliderAdapter = new OnboardSliderAdapter(this, width, height);
        sliderAdapter.addItem(new SliderItem(1, "", DrawableResources.onboarding01 ,  DrawableResources.onboarding01, null));
        sliderAdapter.addItem(new SliderItem(2, "", DrawableResources.onboarding02 , DrawableResources.onboarding02, null));
        sliderAdapter.addItem(new SliderItem(3, "", DrawableResources.onboarding03  , DrawableResources.onboarding03, null));
       binding.sliderPager.setAdapter(sliderAdapter);

        // With user input off, pages change only through onNextClicked.
        binding.sliderPager.setUserInputEnabled(false);

       binding.dotsIndicator.setupWithViewPager(binding.sliderPager);

        // Insets are applied to the dots indicator so it clears the system bars in edge-to-edge
        // layout.
        EdgeToEdgeHelper.INSTANCE.applyInsets(this, binding.dotsIndicator);
    }

    /**
     * Index 2 is the last of the three pages, so pages 0 and 1 step forward and page 2 leaves for
     * PremiumActivity.
     */
    private void onNextClicked(View v) {
        if(binding.sliderPager.getCurrentItem() < 2) {
            binding.sliderPager.setCurrentItem(binding.sliderPager.getCurrentItem() + 1);
        }
        else {
            Intent intent = new Intent(this, PremiumActivity.class);
            // Tags the premium screen's entry point as the onboarding flow.
            intent.putExtra("from", "onboard");
            startActivity(intent);

            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
            // Finishing removes the welcome screen from the back stack, so back from the premium
            // screen does not return here.
            finish();

        }
    }
}
