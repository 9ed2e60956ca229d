package listeners;

import aistudio.aiheadshot.aiart.model.CartoonAI;

/**
 * A style was tapped in a home section.
 */
public interface OnItemSelectListener {
    void onItemSelect(int position, CartoonAI item);
}
