/*
 * Move callback for a slide's animation: it shows the slide's item text only for the first slide
 * (position 0) and hides it for the others.
 */
package aistudio.aiheadshot.aiart.ui.welcome;

import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterView.OnMoveListener;

class SlideAnimationCallback implements OnMoveListener {
    final SliderPageListener listener;
    final int position;

    SlideAnimationCallback(final SliderPageListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onMove() {
        listener.activity.getSliderAdapter().getSlide(position).getBeforeAfterSlider().setVisibilityItemTextView(position == 0);
    }
}
