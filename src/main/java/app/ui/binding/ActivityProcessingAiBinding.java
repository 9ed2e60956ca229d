/*
 * Wraps one inflated layout so callers reach its root and sixteen child views through typed,
 * final, non-null fields instead of repeated lookups. Both inflate overloads end in bind, and
 * callers holding an existing root view can call bind directly. bind casts the root, then looks up
 * each child by id in a fixed order. It builds the object only when every lookup succeeded, and
 * the first missing view aborts with a NullPointerException naming its resource.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityProcessingAiBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, handed out by getRoot; it is the very object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind derives both from its argument, so the layout's root is also
   * exposed under this public name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextViewApp btnTryPremium;

  @NonNull
  public final CardView cvGoPremium;

  @NonNull
  public final AppCompatImageView imageView15;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final LinearLayout llGoPremium;

  @NonNull
  public final LinearLayout llLibraryHeader;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp titleJoinAi;

  @NonNull
  public final TextViewApp tvAllPhoto;

  @NonNull
  public final TextViewApp tvDesc;

  @NonNull
  public final TextViewApp tvLoading;

  @NonNull
  public final TextViewApp tvPercent;

  @NonNull
  public final TextViewApp tvResultHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; rootView
   * and rootLayout arrive as the same reference.
   */
  private ActivityProcessingAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextViewApp btnTryPremium,
      @NonNull CardView cvGoPremium, @NonNull AppCompatImageView imageView15,
      @NonNull FrameLayout imgBack, @NonNull AppCompatImageView imgPreview,
      @NonNull LinearLayout llGoPremium, @NonNull LinearLayout llLibraryHeader,
      @NonNull LottieAnimationView lottie, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp titleJoinAi,
      @NonNull TextViewApp tvAllPhoto, @NonNull TextViewApp tvDesc, @NonNull TextViewApp tvLoading,
      @NonNull TextViewApp tvPercent, @NonNull TextViewApp tvResultHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnTryPremium = btnTryPremium;
    this.cvGoPremium = cvGoPremium;
    this.imageView15 = imageView15;
    this.imgBack = imgBack;
    this.imgPreview = imgPreview;
    this.llGoPremium = llGoPremium;
    this.llLibraryHeader = llLibraryHeader;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.statusBar = statusBar;
    this.titleJoinAi = titleJoinAi;
    this.tvAllPhoto = tvAllPhoto;
    this.tvDesc = tvDesc;
    this.tvLoading = tvLoading;
    this.tvPercent = tvPercent;
    this.tvResultHeader = tvResultHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the new root gets no parent-derived layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than parent; parent, when given, is used only to build layout params for that root.
    View root = inflater.inflate(LayoutRes.activity_processing_ai, parent, false);
    // Attaching is done here by hand, after inflation, so root still refers to the layout's root
    // when it reaches bind.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingAiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is set before each search, after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and reaching the return
    // means all sixteen views were found.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss; if both tvDesc and tvPercent were
      // absent, only tvDesc would be reported.
      id = ViewIds.btnTryPremium;
      TextViewApp btnTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremium == null) {
        break missingId;
      }

      id = ViewIds.cvGoPremium;
      CardView cvGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvGoPremium == null) {
        break missingId;
      }

      id = ViewIds.imageView15;
      AppCompatImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgPreview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = ViewIds.llGoPremium;
      LinearLayout llGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (llGoPremium == null) {
        break missingId;
      }

      id = ViewIds.llLibraryHeader;
      LinearLayout llLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeader == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.titleJoinAi;
      TextViewApp titleJoinAi = ViewBindings.findChildViewById(rootView, id);
      if (titleJoinAi == null) {
        break missingId;
      }

      id = ViewIds.tvAllPhoto;
      TextViewApp tvAllPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      TextViewApp tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvLoading;
      TextViewApp tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = ViewIds.tvPercent;
      TextViewApp tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first parameter; it is the same instance as
      // rootLayout.
      return new ActivityProcessingAiBinding((ConstraintLayout) rootView, rootLayout, btnTryPremium,
          cvGoPremium, imageView15, imgBack, imgPreview, llGoPremium, llLibraryHeader, lottie,
          progressBar, statusBar, titleJoinAi, tvAllPhoto, tvDesc, tvLoading, tvPercent,
          tvResultHeader);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
