/*
 * Wraps the camera screen's layout so its root ConstraintLayout and eight child views can be
 * reached as typed final fields. Both inflate overloads end in bind, which finds each child by
 * resource ID in a fixed order and builds the instance only once all eight are found. A missing
 * child stops bind with a NullPointerException that names that ID. The object holds nothing but
 * these references, so it stays tied to the view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated view to ConstraintLayout, so a layout with any
     * other root type fails with a ClassCastException instead of binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView captureCard;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView switchCameraButton;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final LinearLayout libraryHeader;

    @NonNull
    public final LinearLayout libraryHeaderTitle;

    @NonNull
    public final PreviewView scanView;

    @NonNull
    public final FrameLayout statusBar;

    private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView captureCard, @NonNull ImageView flashButton,
            @NonNull ImageView switchCameraButton, @NonNull FrameLayout backButton,
            @NonNull LinearLayout libraryHeader, @NonNull LinearLayout libraryHeaderTitle,
            @NonNull PreviewView scanView, @NonNull FrameLayout statusBar) {
        this.rootView = rootView;
        this.captureCard = captureCard;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.backButton = backButton;
        this.libraryHeader = libraryHeader;
        this.libraryHeaderTitle = libraryHeaderTitle;
        this.scanView = scanView;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment. The root's layout attributes are therefore not
        // turned into LayoutParams, and the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root that bind
        // expects rather than the parent. The parent is passed only so the root's layout
        // attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(LayoutRes.activity_camera, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Each step assigns this before its search. When a lookup fails and breaks out of the
        // block, the message below therefore names exactly the view that was missing.
        int id;
        missingId: {
            id = ViewIds.btnCapture;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null when nothing matches. Null is what triggers the break.
            CardView captureCard = ViewBindings.findChildViewById(rootView, id);
            if (captureCard == null) {
                break missingId;
            }
            id = ViewIds.btnFlash;
            ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }
            id = ViewIds.btnSwitchCamera;
            ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraButton == null) {
                break missingId;
            }
            id = ViewIds.imgBack;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = ViewIds.llLibraryHeader;
            LinearLayout libraryHeader = ViewBindings.findChildViewById(rootView, id);
            if (libraryHeader == null) {
                break missingId;
            }
            id = ViewIds.llLibraryHeaderTitle;
            LinearLayout libraryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (libraryHeaderTitle == null) {
                break missingId;
            }
            id = ViewIds.scanView;
            PreviewView scanView = ViewBindings.findChildViewById(rootView, id);
            if (scanView == null) {
                break missingId;
            }
            id = ViewIds.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            return new ActivityCameraBinding((ConstraintLayout) rootView, captureCard, flashButton, switchCameraButton, backButton, libraryHeader, libraryHeaderTitle, scanView, statusBar);
        }
        // getResourceName turns the failing integer ID into its resource name for the message, and
        // itself throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
