/*
 * Binds an already inflated banner layout. bind finds four image children of the root, and the
 * private constructor stores them in final fields alongside the root. The root must be a
 * ConstraintLayout, and a missing child stops binding with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class HalloweenBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnTry;

  @NonNull
  public final AppCompatImageView imgAvatarHalloween;

  @NonNull
  public final AppCompatImageView imgBgHalloween;

  /**
   * Holds the same object as rootView, so getRoot() and contentLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private HalloweenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnTry,
      @NonNull AppCompatImageView imgAvatarHalloween,
      @NonNull AppCompatImageView imgBgHalloween, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTry = btnTry;
    this.imgAvatarHalloween = imgAvatarHalloween;
    this.imgBgHalloween = imgBgHalloween;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalloweenBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the earliest is
      // reported. For example, missing btn_try and img_bg_halloween yields an error naming
      // btn_try.
      id = ViewIds.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_try;
      AppCompatImageView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = ViewIds.img_avatar_halloween;
      AppCompatImageView imgAvatarHalloween = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarHalloween == null) {
        break missingId;
      }

      id = ViewIds.img_bg_halloween;
      AppCompatImageView imgBgHalloween = ViewBindings.findChildViewById(rootView, id);
      if (imgBgHalloween == null) {
        break missingId;
      }

      // The content layout needs no lookup because it is the root itself. This cast and the one
      // below both throw ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new HalloweenBannerBinding((ConstraintLayout) rootView, btnClose, btnTry,
          imgAvatarHalloween, imgBgHalloween, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
