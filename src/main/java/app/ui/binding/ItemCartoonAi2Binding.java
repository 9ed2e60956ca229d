/*
 * Binds an item layout whose root is a FrameLayout, exposing the root and six required child views
 * through final fields. Only the three-argument inflate exists, so callers either inflate with a
 * parent argument or call bind on a view they already have. bind checks each child by id and
 * throws on the first one missing.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemCartoonAi2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvLottie;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Same instance as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView tvHeaderPro;

  @NonNull
  public final TextViewApp tvName;

  /**
   * Called only from bind, with rootView and rootLayout being the same FrameLayout.
   */
  private ItemCartoonAi2Binding(@NonNull FrameLayout rootView, @NonNull CardView cvLottie,
      @NonNull FrameLayout flName, @NonNull RoundedImageView imgItemCartoonAI,
      @NonNull LottieAnimationView lottie, @NonNull FrameLayout rootLayout,
      @NonNull ImageView tvHeaderPro, @NonNull TextViewApp tvName) {
    this.rootView = rootView;
    this.cvLottie = cvLottie;
    this.flName = flName;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.lottie = lottie;
    this.rootLayout = rootLayout;
    this.tvHeaderPro = tvHeaderPro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonAi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the layout's own root comes back; parent contributes only layout
    // params.
    View root = inflater.inflate(LayoutRes.item_cartoon_ai2, parent, false);
    // When attachToRoot is true, the root is added to parent here, before binding.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonAi2Binding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it identifies the missing view.
    int id;
    missingId: {
      id = ViewIds.cvLottie;
      CardView cvLottie = ViewBindings.findChildViewById(rootView, id);
      if (cvLottie == null) {
        break missingId;
      }

      id = ViewIds.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = ViewIds.imgItemCartoonAI;
      RoundedImageView imgItemCartoonAI = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCartoonAI == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is only noticed after cvLottie,
      // flName, imgItemCartoonAI and lottie have been found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.tvHeaderPro;
      ImageView tvHeaderPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPro == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextViewApp tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ItemCartoonAi2Binding((FrameLayout) rootView, cvLottie, flName, imgItemCartoonAI,
          lottie, rootLayout, tvHeaderPro, tvName);
    }
    // Missing-view path: the id left by the failing step is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
