/*
 * Wraps the item_banner_mid layout as typed fields: a CardView root holding a TextViewApp, an
 * AppCompatImageView and a LottieAnimationView. inflate creates the tree and passes it to bind.
 * bind resolves the three children by ID and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemBannerMidBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextViewApp btnTryNow;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LottieAnimationView lottie;

    private ItemBannerMidBinding(@NonNull CardView root, @NonNull TextViewApp btnTryNow,
            @NonNull AppCompatImageView image, @NonNull LottieAnimationView lottie) {
        this.root = root;
        this.btnTryNow = btnTryNow;
        this.image = image;
        this.lottie = lottie;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * This class offers only the three-argument inflate. The parent supplies layout params while
     * attachToRoot stays false, and passing attachToParent as true requires a non-null parent for
     * addView.
     */
    public static ItemBannerMidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_banner_mid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order btnTryNow, image, lottie. The CardView cast on rootView happens
     * only after all three are found.
     */
    public static ItemBannerMidBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.btnTryNow;
            TextViewApp btnTryNow = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
            if (btnTryNow == null) {
                break missingId;
            }
            id = ViewIds.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ViewIds.lottie;
            LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }
            return new ItemBannerMidBinding((CardView) rootView, btnTryNow, image, lottie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
