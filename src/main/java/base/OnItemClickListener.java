package base;

/**
 * An item of a list was tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
