/*
 * Binds fragment_style_preview, whose root is a CardView. bind finds the ImageView under banner,
 * then reuses the root as bannerCard, so rootView and bannerCard are the same card. Only banner
 * can be reported missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The banner id is bound as a RelativeLayout in the premium binding and as an ImageView here. The
 * class each binding expects must match its own layout.
 */
public final class FragmentStylePreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView bannerCard;

  private FragmentStylePreviewBinding(@NonNull CardView rootView, @NonNull ImageView bannerImage,
      @NonNull CardView bannerCard) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerCard = bannerCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_style_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated CardView itself, because inflate was told not to attach and so
    // returns the layout root rather than parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStylePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.banner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast only after the banner lookup succeeds. A non-CardView root therefore
      // fails here with ClassCastException, not the missing-view error.
      CardView bannerCard = (CardView) rootView;

      return new FragmentStylePreviewBinding((CardView) rootView, bannerImage, bannerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
