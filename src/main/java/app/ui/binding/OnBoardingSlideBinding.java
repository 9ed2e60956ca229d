/*
 * Binds one onboarding slide layout to typed view references. inflate builds the tree from the
 * on_boarding_before_after_slide layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one missing,
 * and throws with that id's resource name. The root must be a CardView; it is stored both as the
 * private root and as the public cardView field.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;
import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class OnBoardingSlideBinding implements ViewBinding {
    @NonNull
    public final TextViewApp btnChangePhoto;

    @NonNull
    public final AppCompatImageView imgFlipback;

    @NonNull
    public final FrameLayout itemTextView;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Returned by getRoot. It holds the same object as cardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This is the root itself, cast in bind, not a child found by id.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextViewApp textView18;

    /**
     * Bound from id tvDesc; titleView comes from tvTitle and beforeAfterView from id view.
     * Renaming a field does not change which id bind uses.
     */
    @NonNull
    public final TextViewApp descriptionView;

    @NonNull
    public final TextViewApp titleView;

    @NonNull
    public final OnBoardingBeforeAfterView beforeAfterView;

    private OnBoardingSlideBinding(@NonNull CardView rootView, @NonNull TextViewApp btnChangePhoto,
            @NonNull AppCompatImageView imgFlipback, @NonNull FrameLayout itemTextView,
            @NonNull LinearLayout llTitle, @NonNull CardView cardView,
            @NonNull TextViewApp textView18, @NonNull TextViewApp descriptionView,
            @NonNull TextViewApp titleView, @NonNull OnBoardingBeforeAfterView beforeAfterView) {
        this.rootView = rootView;
        this.btnChangePhoto = btnChangePhoto;
        this.imgFlipback = imgFlipback;
        this.itemTextView = itemTextView;
        this.llTitle = llTitle;
        this.cardView = cardView;
        this.textView18 = textView18;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.beforeAfterView = beforeAfterView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here, so callers must always pass a parent (or null) and
     * the attach flag. A true flag with a null parent throws at addView.
     */
    @NonNull
    public static OnBoardingSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the slide's root and not the parent. That
        // root is what bind must receive.
        View root = inflater.inflate(LayoutRes.on_boarding_before_after_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingSlideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // Each step sets id before its lookup. A break therefore leaves id on the first missing
        // view, and a full pass returns from inside the block.
        missingId: {
            id = ViewIds.btnChangePhoto;
            TextViewApp btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePhoto == null) {
                break missingId;
            }

            id = ViewIds.imgFlipback;
            AppCompatImageView imgFlipback = ViewBindings.findChildViewById(rootView, id);
            if (imgFlipback == null) {
                break missingId;
            }

            id = ViewIds.itemTextView;
            FrameLayout itemTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            id = ViewIds.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches beneath
            // the root and never matches the root's own id. A root of any other class fails here
            // with a ClassCastException.
            CardView cardView = (CardView) rootView;

            id = ViewIds.textView18;
            TextViewApp textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            // The field name differs from its id: descriptionView is looked up under tvDesc.
            id = ViewIds.tvDesc;
            TextViewApp descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextViewApp titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The last check. It binds the OnBoardingBeforeAfterView stored as beforeAfterView, so
            // a different view class under id view fails at this assignment with a
            // ClassCastException.
            id = ViewIds.view;
            OnBoardingBeforeAfterView beforeAfterView = ViewBindings.findChildViewById(rootView, id);
            if (beforeAfterView == null) {
                break missingId;
            }

            // The root is passed twice: once as the private root and once as cardView, which
            // already holds the same object from the earlier cast.
            return new OnBoardingSlideBinding((CardView) rootView, btnChangePhoto, imgFlipback,
                    itemTextView, llTitle, cardView, textView18, descriptionView, titleView,
                    beforeAfterView);
        }
        // Resolves the id left by the failed step to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
