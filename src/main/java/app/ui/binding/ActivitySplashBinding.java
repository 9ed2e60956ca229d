/*
 * Gives typed access to the views of the activity_splash layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes its root to bind. bind finds six child views by id, throws
 * if one is missing, and also stores the root a second time under the public name rootView_. All
 * fields are set once in the private constructor and never change.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;
import aistudio.aiheadshot.aiart.ui.widget.cropvideoview.CropVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CropVideoView cropVideo;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as the private rootView returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final TextViewApp textView18;

  @NonNull
  public final TextViewApp tvLoadingAds;

  /**
   * Receives the root twice, as rootView and as rootView_, both taken from the same view passed to
   * bind.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull CropVideoView cropVideo,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView_, @NonNull TextViewApp textView18,
      @NonNull TextViewApp tvLoadingAds) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cropVideo = cropVideo;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBar = progressBar;
    this.rootView_ = rootView_;
    this.textView18 = textView18;
    this.tvLoadingAds = tvLoadingAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not parent, reaches bind; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast just before the textView18 lookup throws
   * ClassCastException for any other type, so that failure comes after the first four lookups but
   * before the last two.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = ViewIds.cropVideo;
      CropVideoView cropVideo = ViewBindings.findChildViewById(rootView, id);
      if (cropVideo == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed for rootView_ because it is the root itself, so this step never breaks
      // out of the block.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ViewIds.textView18;
      TextViewApp textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ViewIds.tvLoadingAds;
      TextViewApp tvLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAds == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, adViewContainer, cropVideo,
          lottieAnimationView, progressBar, rootView_, textView18, tvLoadingAds);
    }
    // Names the missing view, for example "Missing required view with ID:
    // <package>:id/progressBar" when the progress bar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
