/*
 * Binds a result item layout whose LinearLayout root holds a name frame, a RoundedImageView and a
 * name TextViewApp. Only the three-argument inflate exists, so callers always state a parent,
 * which may be null, and whether to attach. bind finds three children in order, aliases itemLayout
 * to the root, and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RoundedImageView imageView;

    /**
     * The same LinearLayout as rootView, not a separate child view.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextViewApp nameText;

    private ItemResultBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull RoundedImageView imageView,
            @NonNull LinearLayout itemLayout, @NonNull TextViewApp nameText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root reaches bind. Passing parent still lets the
        // root's layout attributes become LayoutParams.
        View root = inflater.inflate(LayoutRes.item_result, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResultBinding bind(@NonNull View rootView) {
        // Assigned before each search so a failed lookup can be reported by name.
        int id;
        missingId: {
            id = ViewIds.flName;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = ViewIds.imgItemCartoonAI;
            RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws a ClassCastException here, after flName and
            // imgItemCartoonAI are found but before tvName is checked.
            LinearLayout itemLayout = (LinearLayout) rootView;
            id = ViewIds.tvName;
            TextViewApp nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // Root and itemLayout arguments are the same object.
            return new ItemResultBinding((LinearLayout) rootView, frameLayout, imageView, itemLayout, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
