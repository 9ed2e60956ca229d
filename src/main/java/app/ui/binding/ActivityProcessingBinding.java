/*
 * Binds a layout whose root is a ConstraintLayout to final typed fields for the root and eight
 * child views. Both inflate overloads funnel into bind. bind searches for each child by id in a
 * fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Refers to the same object as rootView; bind obtains it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnChooseLanguage;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ImageView imgPreviewBack;

  @NonNull
  public final LinearLayout llLibraryHeader;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp tvLoading;

  @NonNull
  public final TextViewApp tvLoadingMore;

  /**
   * Reached only from bind once all eight lookups have produced views, so no field is ever null.
   */
  private ActivityProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnChooseLanguage, @NonNull RoundedImageView imgPreview,
      @NonNull ImageView imgPreviewBack, @NonNull LinearLayout llLibraryHeader,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp tvLoading,
      @NonNull TextViewApp tvLoadingMore) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.rootLayout = rootLayout;
    this.btnChooseLanguage = btnChooseLanguage;
    this.imgPreview = imgPreview;
    this.imgPreviewBack = imgPreviewBack;
    this.llLibraryHeader = llLibraryHeader;
    this.statusBar = statusBar;
    this.tvLoading = tvLoading;
    this.tvLoadingMore = tvLoadingMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps the return value equal to the layout's root; parent,
    // if present, only supplies layout params.
    View root = inflater.inflate(LayoutRes.activity_processing, parent, false);
    // Attaching happens by hand after inflation; the returned binding is the same whether or not
    // the root was added.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingBinding bind(@NonNull View rootView) {
    // Set before every search so that, on a break, it holds the id that was not found.
    int id;
    missingId: {
      // adViewContainer is checked before the root cast below, so a missing container is reported
      // even when the root has the wrong type.
      id = ViewIds.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The cast happens after the first lookup; a root that is not a ConstraintLayout but does
      // contain adViewContainer fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.btnChooseLanguage;
      ImageView btnChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLanguage == null) {
        break missingId;
      }

      id = ViewIds.imgPreview;
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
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

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tvLoading;
      TextViewApp tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = ViewIds.tvLoadingMore;
      TextViewApp tvLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMore == null) {
        break missingId;
      }

      return new ActivityProcessingBinding((ConstraintLayout) rootView, adViewContainer, rootLayout,
          btnChooseLanguage, imgPreview, imgPreviewBack, llLibraryHeader, statusBar, tvLoading,
          tvLoadingMore);
    }
    // Converts the leftover id into its resource name for the error message; for example, a
    // missing tvLoadingMore after seven successful lookups reports tvLoadingMore's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
