/*
 * Binds the views of a native ad layout whose root is a NativeAdView: icon, body, call-to-action,
 * headline and media. There is no inflate method. ActivityFullNativeBinding.bind passes in the
 * child found under ViewIds.adsNative, so in that use these exceptions surface through that call.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextViewApp body;

  @NonNull
  public final TextViewApp callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView media;

  /**
   * Same object as rootView, but public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull AppCompatImageView appIcon,
      @NonNull TextViewApp body, @NonNull TextViewApp callToAction, @NonNull TextView headline,
      @NonNull MediaView media, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block means a required view was not found.
    int id;
    missingId: {
      // Lookups run in the order icon, body, call to action, headline, media; the first null ends
      // the block, so only one missing ID is ever reported.
      id = ViewIds.ad_app_icon;
      AppCompatImageView appIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      TextViewApp body = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.ad_call_to_action;
      TextViewApp callToAction = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = ViewIds.ad_headline;
      // Plain TextView, unlike body and callToAction, so any TextView subclass with this ID passes
      // the cast.
      TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException here.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new NativeAdBinding((NativeAdView) rootView, appIcon, body, callToAction, headline,
          media, nativeAdView);
    }
    // getResourceName gives the package:type/entry form, so, for example, a missing media view
    // reports the name of ViewIds.ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
