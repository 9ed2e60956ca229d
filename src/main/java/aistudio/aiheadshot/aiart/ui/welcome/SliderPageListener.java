/*
 * Reacts to slider page changes. On a user-driven change it starts the new slide's animation, sets
 * which slide may vibrate, updates the button and title text, logs visits to pages 1 and 2, and
 * moves the dots. A timer-driven change only replays slide 0's animation. lastStatePosition limits
 * the slide-state work to once per new page, while the dots follow every offset update.
 */
package aistudio.aiheadshot.aiart.ui.welcome;

import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterSlide;

import android.os.Bundle;

import app.resources.StringRes;

import com.smarteist.autoimageslider.SliderView;

class SliderPageListener implements SliderView.OnSliderPageListener {
    final OnBoardingActivity activity;
    /**
     * Starts at -1 so the first reported position, 0, counts as a change.
     */
    private int lastStatePosition = -1;

    SliderPageListener(final OnBoardingActivity activity) {
        this.activity = activity;
    }

    /**
     * Move callback for the timer-driven replay of slide 0's animation.
     */
    private void showFirstItemText() {
        activity.getSliderAdapter().getSlide(0).getBeforeAfterSlider().setVisibilityItemTextView(true);
    }

    private void updateSlideState(final int position, final float positionOffset) {
        if (activity.getSliderAdapter().getCount() >= 2) {
            // Slides are fetched by fixed index 0, 1 and 2 so each branch can lock or unlock
            // vibration on all three.
            OnBoardingBeforeAfterSlide beforeAfterSlide = activity.getSliderAdapter().getSlide(0).getBeforeAfterSlider();
            OnBoardingBeforeAfterSlide beforeAfterSlide2 = activity.getSliderAdapter().getSlide(1).getBeforeAfterSlider();
            OnBoardingBeforeAfterSlide beforeAfterSlide3 = activity.getSliderAdapter().getSlide(2).getBeforeAfterSlider();
            // Slide state changes only when all three slide views exist and the position has
            // changed. The dots indicator below is updated either way.
            if (beforeAfterSlide != null && beforeAfterSlide2 != null && beforeAfterSlide3 != null && position != lastStatePosition) {
                // Recorded before any work, so later callbacks for the same page skip this block:
                // for example, position 1 reported with offsets 0.3 and then 0.6 runs it once.
                lastStatePosition = position;
                if (activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider() != null) {
                    // The callback is bound to this position and controls the text view of the
                    // slide it animates.
                    activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider().startAnimation(2000, Boolean.TRUE, new SlideAnimationCallback(this, position));
                }

                // Only the slide currently shown is allowed to vibrate
                if (position == 0) {
                    // Text starts hidden; for slide 0 the callback shows it again on move.
                    activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider().setVisibilityItemTextView(false);
                    beforeAfterSlide.setLockVibrate(false);
                    beforeAfterSlide2.setLockVibrate(true);
                    beforeAfterSlide3.setLockVibrate(true);
                    activity.getBinding().welcomeNextButton.setText(activity.getString(StringRes.next));
                    activity.getBinding().titleText.setText(activity.getString(StringRes.onboard_b_2_title));

                } else if (position == 1) {
                    // Page 0's visit is not logged here because onCreate already logged it.
                    activity.getAnalytics().logEvent("Onboarding02_visit", new Bundle());
                    activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider().setVisibilityItemTextView(false);
                    beforeAfterSlide.setLockVibrate(true);
                    beforeAfterSlide2.setLockVibrate(false);
                    beforeAfterSlide3.setLockVibrate(true);
                    activity.getBinding().welcomeNextButton.setText(activity.getString(StringRes.next));
                    activity.getBinding().titleText.setText(activity.getString(StringRes.onboard_b_3_title));

                } else if (position == 2) {
                    activity.getAnalytics().logEvent("Onboarding03_visit", new Bundle());
                    activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider().setVisibilityItemTextView(false);
                    beforeAfterSlide.setLockVibrate(true);
                    beforeAfterSlide2.setLockVibrate(true);
                    beforeAfterSlide3.setLockVibrate(false);
                    activity.getBinding().welcomeNextButton.setText(activity.getString(StringRes.next));
                    activity.getBinding().titleText.setText(activity.getString(StringRes.onboard_b_4_title));
                }
            }

            System.out.println("DMMMMMMMMMM" + position);
            // The fractional offset lets the indicator follow a drag; position 0 with offset 0.5
            // sits halfway to dot 1.
            activity.getBinding().dotsIndicator.setCurrentPosition(position, positionOffset);
        }
    }

    @Override
    public void onSliderPageChanged(final int position, final float positionOffset, final boolean fromTimer) {
        // Ignores callbacks once the activity is finishing, for example after finish() sends the
        // user to premium, and while no adapter is set.
        if (!activity.isFinishing() && activity.getSliderAdapter() != null) {
            activity.setCurrentPosition(position);

            if (fromTimer) {
                if (activity.getSliderAdapter().getSlide(0).getBeforeAfterSlider() != null) {
                    // The timer path replays slide 0 whatever the reported position and does not
                    // touch the title, button or vibration locks.
                    activity.getSliderAdapter().getSlide(0).getBeforeAfterSlider().startAnimation(2000, Boolean.TRUE, this::showFirstItemText);
                }

            } else {
                // Runs on the UI thread because the update changes views; if already on that
                // thread, it runs at once.
                activity.runOnUiThread(() -> updateSlideState(position, positionOffset));
            }
        }
    }
}
