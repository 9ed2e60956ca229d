/*
 * Binds the fragment_home_pager layout. inflate inflates it and bind finds a CardView, a
 * LottieAnimationView, an AppCompatImageView and a CropVideoView by id. It returns them, with the
 * FrameLayout root, in a holder with final fields. Lookups run in a fixed order, and the first
 * absent id ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.cropvideoview.CropVideoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_home_pager, whose root is a FrameLayout that getRoot() returns.
 */
public final class FragmentHomePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatImageView sliderBanner;

  @NonNull
  public final CropVideoView videoView;

  private FragmentHomePagerBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView sliderBanner,
      @NonNull CropVideoView videoView) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.lottieView = lottieView;
    this.sliderBanner = sliderBanner;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, and parent
    // only supplies layout params. The optional addView then attaches it and requires a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.fragment_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go cvBanner, lottie_view, sliderBanner, video_view. For example, with lottie_view
    // and video_view both absent, the message names lottie_view.
    missingId: {
      id = ViewIds.cvBanner;
      CardView bannerCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = ViewIds.lottie_view;
      // Field names differ from ids: bannerCard is found under cvBanner, lottieView under
      // lottie_view and videoView under video_view.
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = ViewIds.sliderBanner;
      AppCompatImageView sliderBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sliderBanner == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      CropVideoView videoView = (CropVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new FragmentHomePagerBinding((FrameLayout) rootView, bannerCard, lottieView,
          sliderBanner, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
