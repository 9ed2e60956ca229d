/*
 * Binds an item layout whose root is a LinearLayout, exposing the root and four required child
 * views through final fields. The three-argument inflate inflates the layout, optionally attaches
 * the root, and then hands it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first absent one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemCartoonAi4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final AppCompatImageView icMark;

  @NonNull
  public final RoundedImageView imgItemCartoonAI;

  /**
   * Same object as rootView; bind takes it from the root by a cast.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextViewApp tvName;

  private ItemCartoonAi4Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flName,
      @NonNull AppCompatImageView icMark, @NonNull RoundedImageView imgItemCartoonAI,
      @NonNull LinearLayout rootLayout, @NonNull TextViewApp tvName) {
    this.rootView = rootView;
    this.flName = flName;
    this.icMark = icMark;
    this.imgItemCartoonAI = imgItemCartoonAI;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonAi4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with attachToRoot false so the returned view is the layout's root, not parent.
    View root = inflater.inflate(LayoutRes.item_cartoon_ai4, parent, false);
    // Attaching is kept separate from inflation so that bind always receives the item root.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonAi4Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the missing view's id.
    int id;
    missingId: {
      id = ViewIds.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = ViewIds.icMark;
      AppCompatImageView icMark = ViewBindings.findChildViewById(rootView, id);
      if (icMark == null) {
        break missingId;
      }

      id = ViewIds.imgItemCartoonAI;
      RoundedImageView imgItemCartoonAI = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCartoonAI == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // first three lookups succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tvName;
      TextViewApp tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCartoonAi4Binding((LinearLayout) rootView, flName, icMark, imgItemCartoonAI,
          rootLayout, tvName);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
