/*
 * Binds the discard-result bottom dialog: a RelativeLayout root holding three TextViewApp
 * children. bind looks them up in the order cancel, discard, header and returns an instance only
 * if all three exist. Otherwise it throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomDialogDiscardResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewApp cancelButton;

    @NonNull
    public final TextViewApp discardButton;

    @NonNull
    public final TextViewApp headerView;

    private BottomDialogDiscardResultBinding(@NonNull RelativeLayout rootView,
            @NonNull TextViewApp cancelButton, @NonNull TextViewApp discardButton,
            @NonNull TextViewApp headerView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogDiscardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogDiscardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so bind receives the dialog root. Attaching happens
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(LayoutRes.bottom_dialog_discard_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogDiscardResultBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so a failure can be reported by name.
        int id;
        missingId: {
            id = ViewIds.cancel;
            TextViewApp cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = ViewIds.discard;
            TextViewApp discardButton = ViewBindings.findChildViewById(rootView, id);
            if (discardButton == null) {
                break missingId;
            }
            // The same header ID is bound as a LinearLayout on the category screen. Here it must
            // resolve to a TextViewApp, or the assignment throws a ClassCastException.
            id = ViewIds.header;
            TextViewApp headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws a ClassCastException after
            // all three lookups have succeeded.
            return new BottomDialogDiscardResultBinding((RelativeLayout) rootView, cancelButton, discardButton, headerView);
        }
        // Reports only the first missing view. If both cancel and header were absent, only cancel
        // would be named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
