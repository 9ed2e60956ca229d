/*
 * Binds the recommendation bottom dialog: a RelativeLayout root with a close button and close
 * icon, two header texts, four not-recommended and three recommended RoundedImageView examples, a
 * content container and two description texts. bind resolves these fourteen children in the order
 * of its lookups and exits at the first one missing, throwing a NullPointerException that names
 * it. Both inflate overloads pass through bind. No field is the root itself, so every field comes
 * from a child ID.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomDialogRecommendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from the btnClose ID. It is separate from closeIcon, which comes from the close ID.
     */
    @NonNull
    public final TextViewApp closeButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextViewApp headerText;

    @NonNull
    public final TextViewApp headerText2;

    /**
     * First of four not-recommended slots. bind fills them from imgNotRecommend1 through
     * imgNotRecommend4 in numeric order.
     */
    @NonNull
    public final RoundedImageView notRecommendImage1;

    @NonNull
    public final RoundedImageView notRecommendImage2;

    @NonNull
    public final RoundedImageView notRecommendImage3;

    @NonNull
    public final RoundedImageView notRecommendImage4;

    /**
     * First of three recommended slots, filled from imgRecommend1 through imgRecommend3.
     */
    @NonNull
    public final RoundedImageView recommendImage1;

    @NonNull
    public final RoundedImageView recommendImage2;

    @NonNull
    public final RoundedImageView recommendImage3;

    /**
     * Bound from the linearLayout7 ID, a child of the root, not the root itself.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextViewApp notRecommendDesc;

    @NonNull
    public final TextViewApp recommendDesc;

    /**
     * Seven parameters share the RoundedImageView type. Swapping two in the call from bind would
     * still compile but would put images in the wrong fields, so the order here and at the call
     * must match.
     */
    private BottomDialogRecommendBinding(@NonNull RelativeLayout rootView,
            @NonNull TextViewApp closeButton, @NonNull AppCompatImageView closeIcon,
            @NonNull TextViewApp headerText, @NonNull TextViewApp headerText2,
            @NonNull RoundedImageView notRecommendImage1,
            @NonNull RoundedImageView notRecommendImage2,
            @NonNull RoundedImageView notRecommendImage3,
            @NonNull RoundedImageView notRecommendImage4,
            @NonNull RoundedImageView recommendImage1, @NonNull RoundedImageView recommendImage2,
            @NonNull RoundedImageView recommendImage3, @NonNull LinearLayout contentLayout,
            @NonNull TextViewApp notRecommendDesc, @NonNull TextViewApp recommendDesc) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.headerText = headerText;
        this.headerText2 = headerText2;
        this.notRecommendImage1 = notRecommendImage1;
        this.notRecommendImage2 = notRecommendImage2;
        this.notRecommendImage3 = notRecommendImage3;
        this.notRecommendImage4 = notRecommendImage4;
        this.recommendImage1 = recommendImage1;
        this.recommendImage2 = recommendImage2;
        this.recommendImage3 = recommendImage3;
        this.contentLayout = contentLayout;
        this.notRecommendDesc = notRecommendDesc;
        this.recommendDesc = recommendDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the dialog root, not the parent, reaches bind.
        View root = inflater.inflate(LayoutRes.bottom_dialog_recommend, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogRecommendBinding bind(@NonNull View rootView) {
        // Set before every search, so the final exception names the lookup that failed.
        int id;
        missingId: {
            id = ViewIds.btnClose;
            // Lookups run top to bottom and stop at the first null. For example, if
            // imgNotRecommend2 and recommendDesc were both missing, only imgNotRecommend2 would be
            // reported.
            TextViewApp closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = ViewIds.close;
            // findChildViewById is an unchecked generic lookup. A view of another type under this
            // ID causes a ClassCastException on assignment, not the missing-view path.
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = ViewIds.header;
            TextViewApp headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = ViewIds.header2;
            TextViewApp headerText2 = ViewBindings.findChildViewById(rootView, id);
            if (headerText2 == null) {
                break missingId;
            }
            id = ViewIds.imgNotRecommend1;
            RoundedImageView notRecommendImage1 = ViewBindings.findChildViewById(rootView, id);
            if (notRecommendImage1 == null) {
                break missingId;
            }
            id = ViewIds.imgNotRecommend2;
            RoundedImageView notRecommendImage2 = ViewBindings.findChildViewById(rootView, id);
            if (notRecommendImage2 == null) {
                break missingId;
            }
            id = ViewIds.imgNotRecommend3;
            RoundedImageView notRecommendImage3 = ViewBindings.findChildViewById(rootView, id);
            if (notRecommendImage3 == null) {
                break missingId;
            }
            id = ViewIds.imgNotRecommend4;
            RoundedImageView notRecommendImage4 = ViewBindings.findChildViewById(rootView, id);
            if (notRecommendImage4 == null) {
                break missingId;
            }
            id = ViewIds.imgRecommend1;
            RoundedImageView recommendImage1 = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage1 == null) {
                break missingId;
            }
            id = ViewIds.imgRecommend2;
            RoundedImageView recommendImage2 = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage2 == null) {
                break missingId;
            }
            id = ViewIds.imgRecommend3;
            RoundedImageView recommendImage3 = ViewBindings.findChildViewById(rootView, id);
            if (recommendImage3 == null) {
                break missingId;
            }
            id = ViewIds.linearLayout7;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ViewIds.notRecommendDesc;
            TextViewApp notRecommendDesc = ViewBindings.findChildViewById(rootView, id);
            if (notRecommendDesc == null) {
                break missingId;
            }
            id = ViewIds.recommendDesc;
            TextViewApp recommendDesc = ViewBindings.findChildViewById(rootView, id);
            if (recommendDesc == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups return non-null. The root cast throws a
            // ClassCastException if it is not a RelativeLayout.
            return new BottomDialogRecommendBinding((RelativeLayout) rootView, closeButton, closeIcon, headerText, headerText2, notRecommendImage1, notRecommendImage2, notRecommendImage3, notRecommendImage4, recommendImage1, recommendImage2, recommendImage3, contentLayout, notRecommendDesc, recommendDesc);
        }
        // getResourceName converts the failing ID for the message, and throws
        // Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
