/*
 * Binds one item_photo_library cell: a FrameLayout root holding a close button, a card, an
 * overlay, a rounded photo image, a camera icon row, a bottom row, a relative layout and a
 * selection number text. inflate produces the tree and bind resolves all eight by id, building the
 * binding only when every one is present. The binding keeps only view references and no selection
 * state; callers read and write the views through its public fields.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemPhotoLibraryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final CardView photoCard;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final RoundedImageView photoImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout cameraIconLayout;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final TextViewApp selectNumberText;

    /**
     * Private; bind is the only caller and passes eight non-null views.
     */
    private ItemPhotoLibraryBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
            @NonNull CardView photoCard, @NonNull FrameLayout overlayContainer,
            @NonNull RoundedImageView photoImage, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout cameraIconLayout, @NonNull RelativeLayout photoLayout,
            @NonNull TextViewApp selectNumberText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.photoCard = photoCard;
        this.overlayContainer = overlayContainer;
        this.photoImage = photoImage;
        this.bottomLayout = bottomLayout;
        this.cameraIconLayout = cameraIconLayout;
        this.photoLayout = photoLayout;
        this.selectNumberText = selectNumberText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the returned view is this layout's root, which bind
        // needs; the parent only provides LayoutParams.
        View root = inflater.inflate(LayoutRes.item_photo_library, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoLibraryBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with the id that was missing.
        int id;
        // Eight lookups in fixed order, each searching only below rootView. If only tvSelectNumber
        // were absent, seven views would be found and discarded, and id would hold
        // ViewIds.tvSelectNumber, so the message names that id alone.
        missingId: {
            id = ViewIds.btnClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.cvItemPhotoLibrary;
            CardView photoCard = ViewBindings.findChildViewById(rootView, id);
            if (photoCard == null) {
                break missingId;
            }

            id = ViewIds.flOverlay;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = ViewIds.imgItemPhotoLibrary;
            RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = ViewIds.linear_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.llIconCamera;
            LinearLayout cameraIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraIconLayout == null) {
                break missingId;
            }

            id = ViewIds.rlItemPhotoLibrary;
            RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = ViewIds.tvSelectNumber;
            TextViewApp selectNumberText = ViewBindings.findChildViewById(rootView, id);
            if (selectNumberText == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException here.
            return new ItemPhotoLibraryBinding((FrameLayout) rootView, closeButton, photoCard, overlayContainer,
                    photoImage, bottomLayout, cameraIconLayout, photoLayout, selectNumberText);
        }
        // Converts the failing id to its "package:type/entry" name; getResourceName throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
