/*
 * Gives typed access to the views of the item_cartoon_result layout, whose root is a LinearLayout.
 * Only the three-argument inflate is offered, so callers must supply the parent and say whether to
 * attach. bind finds seven child views by id, throws if one is missing, and also keeps the root
 * publicly as rootView_. The private constructor stores everything in final fields.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCartoonResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvLottie;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The same object as the root returned by getRoot(), exposed publicly under its own name.
   */
  @NonNull
  public final LinearLayout rootView_;

  /**
   * Typed as ImageView; bind takes the view under id tvHeaderPro as that type.
   */
  @NonNull
  public final ImageView tvHeaderPro;

  @NonNull
  public final TextViewApp tvItemCartoonAIStyle;

  @NonNull
  public final TextViewApp tvName;

  private ItemCartoonResultBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvLottie, @NonNull FrameLayout flName,
      @NonNull RoundedImageView imgItemCartoonAI, @NonNull LottieAnimationView lottie,
      @NonNull LinearLayout rootView_, @NonNull ImageView tvHeaderPro,
      @NonNull TextViewApp tvItemCartoonAIStyle, @NonNull TextViewApp tvName) {
    this.rootView = rootView;
    this.cvLottie = cvLottie;
    this.flName = flName;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.lottie = lottie;
    this.rootView_ = rootView_;
    this.tvHeaderPro = tvHeaderPro;
    this.tvItemCartoonAIStyle = tvItemCartoonAIStyle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned to bind, while parent
    // still supplies layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.item_cartoon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast taken before the tvHeaderPro lookup throws
   * ClassCastException, before the last three ids are checked.
   */
  @NonNull
  public static ItemCartoonResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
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

      // The root needs no lookup, so this step cannot break out of the block.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = ViewIds.tvHeaderPro;
      ImageView tvHeaderPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPro == null) {
        break missingId;
      }

      id = ViewIds.tvItemCartoonAIStyle;
      TextViewApp tvItemCartoonAIStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCartoonAIStyle == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextViewApp tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the same root object is passed as both
      // rootView and rootView_.
      return new ItemCartoonResultBinding((LinearLayout) rootView, cvLottie, flName,
          imgItemCartoonAI, lottie, rootView_, tvHeaderPro, tvItemCartoonAIStyle, tvName);
    }
    // Reports the first absent view by name, for example "Missing required view with ID:
    // <package>:id/lottie".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
