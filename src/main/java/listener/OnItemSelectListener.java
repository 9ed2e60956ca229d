package listener;

import aistudio.aiheadshot.aiart.model.CartoonAI;

/**
 * A style was tapped.
 */
public interface OnItemSelectListener {
    void onCartoonStyleClick(int position, CartoonAI item);
}
