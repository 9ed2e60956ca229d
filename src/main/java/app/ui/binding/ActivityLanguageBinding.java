/*
 * Holds typed references to the views of the activity_language layout, so callers reach each one
 * without their own lookups. Both inflate methods inflate that layout and then hand its root to
 * bind; a caller with an already inflated root can call bind directly. bind looks up eight
 * children by ID in a fixed order. It either returns a holder whose fields are all set and final,
 * or throws an exception naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every public field then refers
 * to a view that was actually found.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, cast to ConstraintLayout, and it is exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChooseLanguage;

  @NonNull
  public final CardView cvItemLanguageNative;

  @NonNull
  public final ImageView imgPreviewBack;

  @NonNull
  public final LinearLayout llLibraryHeader;

  @NonNull
  public final TemplateView myTemplateA;

  @NonNull
  public final TemplateView myTemplateB;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final FrameLayout statusBar;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChooseLanguage, @NonNull CardView cvItemLanguageNative,
      @NonNull ImageView imgPreviewBack, @NonNull LinearLayout llLibraryHeader,
      @NonNull TemplateView myTemplateA, @NonNull TemplateView myTemplateB,
      @NonNull RecyclerView rvLanguage, @NonNull FrameLayout statusBar) {
    this.rootView = rootView;
    this.btnChooseLanguage = btnChooseLanguage;
    this.cvItemLanguageNative = cvItemLanguageNative;
    this.imgPreviewBack = imgPreviewBack;
    this.llLibraryHeader = llLibraryHeader;
    this.myTemplateA = myTemplateA;
    this.myTemplateB = myTemplateB;
    this.rvLanguage = rvLanguage;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's own layout_ attributes, and the new view is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root, while false keeps
    // the returned view as the new root rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(LayoutRes.activity_language, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order, not in layout order, so a caller sees only the first missing
   * ID of several. A view found under the right ID but of another class throws ClassCastException
   * when it is assigned.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's ID. For
    // example, if only rvLanguage is absent, the six earlier lookups succeed, the block exits
    // there, and statusBar is never searched.
    missingId: {
      id = ViewIds.btnChooseLanguage;
      ImageView btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = ViewIds.cvItemLanguageNative;
      CardView cvItemLanguageNative = ViewBindings.findChildViewById(rootView, id);
      if (cvItemLanguageNative == null) {
        break missingId;
      }

      id = ViewIds.imgPreviewBack;
      ImageView imgPreviewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewBack == null) {
        break missingId;
      }

      id = ViewIds.llLibraryHeader;
      LinearLayout llLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeader == null) {
        break missingId;
      }

      id = ViewIds.my_template_a;
      TemplateView myTemplateA = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateA == null) {
        break missingId;
      }

      id = ViewIds.my_template_b;
      TemplateView myTemplateB = ViewBindings.findChildViewById(rootView, id);
      if (myTemplateB == null) {
        break missingId;
      }

      id = ViewIds.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all eight lookups have
      // succeeded.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnChooseLanguage,
          cvItemLanguageNative, imgPreviewBack, llLibraryHeader, myTemplateA, myTemplateB, rvLanguage,
          statusBar);
    }
    // This is reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
