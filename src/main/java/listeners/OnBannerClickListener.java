package listeners;

/**
 * A banner slide was tapped.
 */
public interface OnBannerClickListener<T> {
    void onClick(T item, int position);
}
