package listener;

/**
 * A page of the home top slider was tapped.
 */
public interface SlideClickListener {
    void onSlideClick();
}
