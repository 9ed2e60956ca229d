/*
 * Wraps the crop-image layout. inflate builds the view tree and can attach it to a parent, then
 * passes the root to bind. bind looks up nine required children, one of which is wrapped in its
 * own RatioSelectorBinding, and the private constructor stores them all in final fields. A binding
 * is created only if every view was found. Otherwise bind throws a NullPointerException naming the
 * first child it could not find. The root must be a LinearLayoutCompat, because bind casts it
 * before construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.aiphoto.cropimage.view.ImageCropView;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RatioSelectorBinding header;

  @NonNull
  public final LinearLayout btnGender;

  @NonNull
  public final ImageCropView imageCropView;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final AppCompatImageView imgGender;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp tvGender;

  @NonNull
  public final TextViewApp tvResultHeader;

  private CropImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RatioSelectorBinding header, @NonNull LinearLayout btnGender,
      @NonNull ImageCropView imageCropView, @NonNull FrameLayout imgBack,
      @NonNull AppCompatImageView imgGender, @NonNull ProgressBar loading,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp tvGender,
      @NonNull TextViewApp tvResultHeader) {
    this.rootView = rootView;
    this.header = header;
    this.btnGender = btnGender;
    this.imageCropView = imageCropView;
    this.imgBack = imgBack;
    this.imgGender = imgGender;
    this.loading = loading;
    this.statusBar = statusBar;
    this.tvGender = tvGender;
    this.tvResultHeader = tvResultHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply layout params for the root,
    // while attaching stays under this method's control. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // with id still holding the lookup that failed. For example, a missing statusBar leaves id as
    // ViewIds.statusBar.
    missingId: {
      // The included ratio panel, kept as header, is found under the bottomCrop ID. Renaming that ID
      // in the layout makes every bind of this class fail at this step.
      id = ViewIds.bottomCrop;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      RatioSelectorBinding binding_header = RatioSelectorBinding.bind(header);

      id = ViewIds.btnGender;
      LinearLayout btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = ViewIds.imageCropView;
      ImageCropView imageCropView = ViewBindings.findChildViewById(rootView, id);
      if (imageCropView == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgGender;
      AppCompatImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tvGender;
      TextViewApp tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new CropImageBinding((LinearLayoutCompat) rootView, binding_header, btnGender,
          imageCropView, imgBack, imgGender, loading, statusBar, tvGender, tvResultHeader);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
