/*
 * Wraps a view inflated from the bottom_sheet_choose_gender layout and exposes its required child
 * views as typed fields. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by ID and fails fast, naming the first one it cannot find. bind can
 * also be called directly on a root that already exists.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextViewApp tvDesc;

  private BottomSheetChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFemale, @NonNull LinearLayout btnMale, @NonNull LinearLayout btnOther,
      @NonNull AppCompatImageView imgBanner, @NonNull LinearLayout rootContainer,
      @NonNull TextViewApp tvDesc) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOther = btnOther;
    this.imgBanner = imgBanner;
    this.rootContainer = rootContainer;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout params. Attaching is then
    // done by hand, and attachToParent true with a null parent throws on the next line.
    View root = inflater.inflate(LayoutRes.bottom_sheet_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view for the message below. Later lookups are skipped.
    missingId: {
      id = ViewIds.btnFemale;
      LinearLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = ViewIds.btnMale;
      LinearLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = ViewIds.btnOther;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = ViewIds.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root itself is the container, found by no lookup, and a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = ViewIds.tvDesc;
      TextViewApp tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new BottomSheetChooseGenderBinding((LinearLayout) rootView, btnFemale, btnMale,
          btnOther, imgBanner, rootContainer, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
