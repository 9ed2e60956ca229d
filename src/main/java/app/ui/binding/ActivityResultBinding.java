/*
 * Wraps the view tree of the activity_result layout and gives typed references to thirty of its
 * descendant views plus the root RelativeLayout. Callers either inflate the layout with inflate,
 * which ends in bind, or pass a root they already hold straight to bind. bind looks up each id in
 * a fixed order and stops at the first one that is absent, turning it into a NullPointerException
 * that names the resource. Only when all thirty lookups succeed is the private constructor called,
 * so a returned instance never holds a null field. Beyond these final references the object keeps
 * no state and does no work.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. Only bind calls that
   * constructor, after a null check on every lookup, so code holding a binding can use these
   * fields without checking for null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnChangePhoto;

  @NonNull
  public final ImageView btnFeedback;

  @NonNull
  public final ImageView btnFlipback;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final ImageView btnRegen;

  @NonNull
  public final ImageView btnResultDislike;

  @NonNull
  public final ImageView btnResultLike;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * The class must match exactly: bind assigns the lookup result to a RoundedImageView local, so a
   * plain ImageView with this id fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAfter;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final RoundedImageView imgBefore;

  @NonNull
  public final ImageView imgCloseWaterMark;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMaskLogo;

  @NonNull
  public final ImageView imgWatchAd;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLikeOrDislike;

  @NonNull
  public final LinearLayout llMainTool2;

  @NonNull
  public final LinearLayout llMoreStyle;

  @NonNull
  public final RelativeLayout rlCloseWaterMark;

  @NonNull
  public final RelativeLayout rlViewBeauty;

  @NonNull
  public final RelativeLayout rlViewWaterRoot;

  @NonNull
  public final RecyclerView rvCartoonStyle;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp tvLoadingAd;

  @NonNull
  public final TextViewApp tvResultHeader;

  /**
   * Declared as ImageView despite the tv prefix. The layout must give this id to an image view, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvWatchAd;

  @NonNull
  public final RelativeLayout viewAdd;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind
   * exactly. Many neighbouring parameters share a type such as ImageView or LinearLayout, so a
   * swapped pair would still compile and wire the wrong views to the fields.
   */
  private ActivityResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView btnChangePhoto,
      @NonNull ImageView btnFeedback, @NonNull ImageView btnFlipback,
      @NonNull LinearLayout btnGenerate, @NonNull ImageView btnRegen,
      @NonNull ImageView btnResultDislike, @NonNull ImageView btnResultLike,
      @NonNull LinearLayout btnSave, @NonNull FrameLayout flPreview, @NonNull RoundedImageView imgAfter,
      @NonNull FrameLayout imgBack, @NonNull RoundedImageView imgBefore,
      @NonNull ImageView imgCloseWaterMark, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMaskLogo, @NonNull ImageView imgWatchAd,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llLikeOrDislike,
      @NonNull LinearLayout llMainTool2, @NonNull LinearLayout llMoreStyle,
      @NonNull RelativeLayout rlCloseWaterMark, @NonNull RelativeLayout rlViewBeauty,
      @NonNull RelativeLayout rlViewWaterRoot, @NonNull RecyclerView rvCartoonStyle,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp tvLoadingAd,
      @NonNull TextViewApp tvResultHeader, @NonNull ImageView tvWatchAd,
      @NonNull RelativeLayout viewAdd) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnChangePhoto = btnChangePhoto;
    this.btnFeedback = btnFeedback;
    this.btnFlipback = btnFlipback;
    this.btnGenerate = btnGenerate;
    this.btnRegen = btnRegen;
    this.btnResultDislike = btnResultDislike;
    this.btnResultLike = btnResultLike;
    this.btnSave = btnSave;
    this.flPreview = flPreview;
    this.imgAfter = imgAfter;
    this.imgBack = imgBack;
    this.imgBefore = imgBefore;
    this.imgCloseWaterMark = imgCloseWaterMark;
    this.imgLogo = imgLogo;
    this.imgMaskLogo = imgMaskLogo;
    this.imgWatchAd = imgWatchAd;
    this.linearLayout = linearLayout;
    this.llLikeOrDislike = llLikeOrDislike;
    this.llMainTool2 = llMainTool2;
    this.llMoreStyle = llMoreStyle;
    this.rlCloseWaterMark = rlCloseWaterMark;
    this.rlViewBeauty = rlViewBeauty;
    this.rlViewWaterRoot = rlViewWaterRoot;
    this.rvCartoonStyle = rvCartoonStyle;
    this.statusBar = statusBar;
    this.tvLoadingAd = tvLoadingAd;
    this.tvResultHeader = tvResultHeader;
    this.tvWatchAd = tvWatchAd;
    this.viewAdd = viewAdd;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container. The caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so parent only supplies layout params for the
   * root. When attachToParent is true the root is added by hand afterwards. In both cases the view
   * is bound before it is returned.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: calling with a null parent and attachToParent true throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. That root must be a RelativeLayout whose
   * descendants carry every id looked up below.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for thirty nested ifs. id is overwritten before each lookup, so
    // at any break it still holds the id that failed. Example: if adViewContainer and
    // btnChangePhoto are found but btnFeedback is not, the third break leaves id equal to
    // ViewIds.btnFeedback, and the two views already found are dropped.
    missingId: {
      id = ViewIds.adViewContainer;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing carries the id. The result is cast to the
      // declared local type, so a view with the right id but another class throws
      // ClassCastException here instead of producing the missing-view message.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = ViewIds.btnChangePhoto;
      ImageView btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = ViewIds.btnFeedback;
      ImageView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = ViewIds.btnFlipback;
      ImageView btnFlipback = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipback == null) {
        break missingId;
      }

      id = ViewIds.btnGenerate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = ViewIds.btnRegen;
      ImageView btnRegen = ViewBindings.findChildViewById(rootView, id);
      if (btnRegen == null) {
        break missingId;
      }

      id = ViewIds.btnResultDislike;
      ImageView btnResultDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnResultDislike == null) {
        break missingId;
      }

      id = ViewIds.btnResultLike;
      ImageView btnResultLike = ViewBindings.findChildViewById(rootView, id);
      if (btnResultLike == null) {
        break missingId;
      }

      id = ViewIds.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = ViewIds.imgAfter;
      RoundedImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgBefore;
      RoundedImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = ViewIds.imgCloseWaterMark;
      ImageView imgCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWaterMark == null) {
        break missingId;
      }

      id = ViewIds.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds.imgMaskLogo;
      ImageView imgMaskLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMaskLogo == null) {
        break missingId;
      }

      id = ViewIds.imgWatchAd;
      ImageView imgWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (imgWatchAd == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.llLikeOrDislike;
      LinearLayout llLikeOrDislike = ViewBindings.findChildViewById(rootView, id);
      if (llLikeOrDislike == null) {
        break missingId;
      }

      id = ViewIds.llMainTool2;
      LinearLayout llMainTool2 = ViewBindings.findChildViewById(rootView, id);
      if (llMainTool2 == null) {
        break missingId;
      }

      id = ViewIds.llMoreStyle;
      LinearLayout llMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreStyle == null) {
        break missingId;
      }

      id = ViewIds.rlCloseWaterMark;
      RelativeLayout rlCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseWaterMark == null) {
        break missingId;
      }

      id = ViewIds.rlViewBeauty;
      RelativeLayout rlViewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rlViewBeauty == null) {
        break missingId;
      }

      id = ViewIds.rlViewWaterRoot;
      RelativeLayout rlViewWaterRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlViewWaterRoot == null) {
        break missingId;
      }

      id = ViewIds.rvCartoonStyle;
      RecyclerView rvCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoonStyle == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tvLoadingAd;
      TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = ViewIds.tvWatchAd;
      ImageView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirty checks passed.
      id = ViewIds.viewAdd;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityResultBinding((RelativeLayout) rootView, adViewContainer, btnChangePhoto,
          btnFeedback, btnFlipback, btnGenerate, btnRegen, btnResultDislike, btnResultLike, btnSave,
          flPreview, imgAfter, imgBack, imgBefore, imgCloseWaterMark, imgLogo, imgMaskLogo,
          imgWatchAd, linearLayout, llLikeOrDislike, llMainTool2, llMoreStyle, rlCloseWaterMark,
          rlViewBeauty, rlViewWaterRoot, rvCartoonStyle, statusBar, tvLoadingAd, tvResultHeader,
          tvWatchAd, viewAdd);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so the message points at the exact id. If the id cannot be resolved in these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns null or a partly filled binding. Callers catching
    // by type cannot tell this failure from other NullPointerExceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
