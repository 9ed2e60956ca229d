/*
 * Binds a layout with a FrameLayout root holding two ImageViews. inflate takes an explicit parent
 * argument and hands the new tree to bind, which checks the root type first, then finds both
 * images by id and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoUploadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgPhotoUploadAvatar;

  @NonNull
  public final ImageView imgPhotoUploadClose;

  private PhotoUploadItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView imgPhotoUploadAvatar, @NonNull ImageView imgPhotoUploadClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgPhotoUploadAvatar = imgPhotoUploadAvatar;
    this.imgPhotoUploadClose = imgPhotoUploadClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(LayoutRes.item_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUploadItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in id.
    int id;
    missingId: {
      // rootLayout and rootView end up as the same object. This cast runs before any lookup, so a
      // root that is not a FrameLayout fails with ClassCastException even when both images are
      // present.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.imgPhotoUploadAvatar;
      ImageView imgPhotoUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoUploadAvatar == null) {
        break missingId;
      }

      id = ViewIds.imgPhotoUploadClose;
      ImageView imgPhotoUploadClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoUploadClose == null) {
        break missingId;
      }

      return new PhotoUploadItemBinding((FrameLayout) rootView, rootLayout, imgPhotoUploadAvatar,
          imgPhotoUploadClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
