/*
 * A frame view that holds one inflated row; setContent replaces the row's text.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ItemContentUpdateBinding;

/**
 * One line of the update sheet's change list.
 */
public class ContentItemView extends FrameLayout {
    private final ItemContentUpdateBinding binding;

    public ContentItemView(Context context) {
        super(context);
        // Passing true to inflate makes the inflated row this frame's child, so the view is
        // complete once constructed.
        binding = ItemContentUpdateBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }
}
