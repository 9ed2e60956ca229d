/*
 * Wraps a layout whose root is a FrameLayout and exposes its close image, count text, item-close
 * frame and an embedded native ad subtree as final fields. Both inflate overloads pass the new
 * tree to bind. bind looks up each required child by ID in a fixed order and hands the ad subtree
 * to NativeAdBinding.bind. It throws with the resource name of the first ID it cannot find.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdBinding nativeAd;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextViewApp countText;

  @NonNull
  public final FrameLayout itemClose;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityFullNativeBinding(@NonNull FrameLayout rootView, @NonNull NativeAdBinding nativeAd,
      @NonNull AppCompatImageView closeButton, @NonNull TextViewApp countText,
      @NonNull FrameLayout itemClose, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.nativeAd = nativeAd;
    this.closeButton = closeButton;
    this.countText = countText;
    this.itemClose = itemClose;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand, so here the parent only supplies layout
    // parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_full_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullNativeBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block means a required view was not found.
    int id;
    missingId: {
      id = ViewIds.adsNative;
      View adsNative = ViewBindings.findChildViewById(rootView, id);
      if (adsNative == null) {
        break missingId;
      }
      // Runs before the close, count and itemClose lookups, so a missing view inside the ad
      // subtree throws from NativeAdBinding with that inner ID, and the lookups below never run.
      NativeAdBinding nativeAd = NativeAdBinding.bind(adsNative);

      id = ViewIds.close;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.count;
      TextViewApp countText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.itemClose;
      FrameLayout itemClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityFullNativeBinding((FrameLayout) rootView, nativeAd, closeButton, countText,
          itemClose, container);
    }
    // id still holds the failed lookup's ID; for example, if the count view is absent, id is
    // ViewIds.count and getResourceName returns its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
