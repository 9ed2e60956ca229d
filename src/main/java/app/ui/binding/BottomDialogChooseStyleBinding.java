/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout with four required
 * children, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree from the layout resource, optionally adds it to the parent, and passes it to bind;
 * bind can also be called on a tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and stops at the first one not found, so a returned binding has every field set.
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

public final class BottomDialogChooseStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemAds;

  @NonNull
  public final LinearLayout itemPro;

  @NonNull
  public final AppCompatImageView llHomePremium;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextViewApp tvFeatureLabel;

  private BottomDialogChooseStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemAds, @NonNull LinearLayout itemPro,
      @NonNull AppCompatImageView llHomePremium, @NonNull RelativeLayout itemLayout,
      @NonNull TextViewApp tvFeatureLabel) {
    this.rootView = rootView;
    this.itemAds = itemAds;
    this.itemPro = itemPro;
    this.llHomePremium = llHomePremium;
    this.itemLayout = itemLayout;
    this.tvFeatureLabel = tvFeatureLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent layout params that is not attached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done separately
    // below; if attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.bottom_dialog_choose_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogChooseStyleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in id.
    int id;
    missingId: {
      id = ViewIds.itemAds;
      LinearLayout itemAds = ViewBindings.findChildViewById(rootView, id);
      if (itemAds == null) {
        break missingId;
      }

      id = ViewIds.itemPro;
      LinearLayout itemPro = ViewBindings.findChildViewById(rootView, id);
      if (itemPro == null) {
        break missingId;
      }

      id = ViewIds.llHomePremium;
      AppCompatImageView llHomePremium = ViewBindings.findChildViewById(rootView, id);
      if (llHomePremium == null) {
        break missingId;
      }

      // itemLayout is the root itself, so it needs no lookup; the cast sits after three lookups,
      // so a missing itemAds, itemPro or llHomePremium is reported before a root of the wrong type
      // fails with ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = ViewIds.tvFeatureLabel;
      TextViewApp tvFeatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureLabel == null) {
        break missingId;
      }

      return new BottomDialogChooseStyleBinding((RelativeLayout) rootView, itemAds, itemPro,
          llHomePremium, itemLayout, tvFeatureLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
