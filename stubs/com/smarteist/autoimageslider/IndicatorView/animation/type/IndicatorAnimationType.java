/*
 * Stand-in for the smarteist auto image slider library, which is not served here: the ways the
 * slider's page dots can move. WORM stretches the current dot towards the next one during a swipe.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
