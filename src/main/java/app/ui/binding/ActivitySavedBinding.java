/*
 * Holds typed references to the views of the activity_saved layout, so callers can reach them
 * without repeated lookups. A caller either calls inflate, which builds the layout from
 * LayoutRes.activity_saved and hands the new root to bind, or calls bind directly on a root it
 * already has. bind finds twenty-four child views by id and throws if any is missing. It then
 * passes them with the root to the private constructor, so every instance holds non-null
 * references that are fixed at construction. getRoot returns the RelativeLayout root, which can
 * serve as screen content or as a child of a parent.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySavedBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the view with id viewAdd, not from an id named addLayout, so renaming either one
   * means updating the lookup in bind.
   */
  @NonNull
  public final RelativeLayout addLayout;

  /**
   * Holds the view found under id my_template_a.
   */
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Holds the view found under id rlViewBeauty.
   */
  @NonNull
  public final RelativeLayout beautyLayout;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final FrameLayout imgBack;

  /**
   * Holds the view found under id rlCloseWaterMark.
   */
  @NonNull
  public final RelativeLayout closeWaterMarkLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgCloseWaterMark;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMaskLogo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMainTool2;

  @NonNull
  public final LinearLayout llMoreStyle;

  @NonNull
  public final LinearLayout llShareFacebook;

  @NonNull
  public final LinearLayout llShareInstagram;

  @NonNull
  public final LinearLayout llShareOther;

  @NonNull
  public final LinearLayout llShareTwitter;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextViewApp tvResultHeader;

  @NonNull
  public final RecyclerView rvCartoonStyle;

  @NonNull
  public final RoundedImageView ibasPreview;

  /**
   * Holds the view found under id rlViewWaterRoot.
   */
  @NonNull
  public final RelativeLayout waterRootLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself only stores them.
   */
  private ActivitySavedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addLayout,
      @NonNull TemplateView adTemplate, @NonNull FrameLayout adViewContainer,
      @NonNull RelativeLayout beautyLayout, @NonNull ImageView btnHome,
      @NonNull FrameLayout flPreview, @NonNull FrameLayout imgBack,
      @NonNull RelativeLayout closeWaterMarkLayout, @NonNull ImageView image,
      @NonNull ImageView imgCloseWaterMark, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMaskLogo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMainTool2, @NonNull LinearLayout llMoreStyle,
      @NonNull LinearLayout llShareFacebook, @NonNull LinearLayout llShareInstagram,
      @NonNull LinearLayout llShareOther, @NonNull LinearLayout llShareTwitter,
      @NonNull FrameLayout statusBar, @NonNull TextViewApp tvResultHeader,
      @NonNull RecyclerView rvCartoonStyle, @NonNull RoundedImageView ibasPreview,
      @NonNull RelativeLayout waterRootLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.adTemplate = adTemplate;
    this.adViewContainer = adViewContainer;
    this.beautyLayout = beautyLayout;
    this.btnHome = btnHome;
    this.flPreview = flPreview;
    this.imgBack = imgBack;
    this.closeWaterMarkLayout = closeWaterMarkLayout;
    this.image = image;
    this.imgCloseWaterMark = imgCloseWaterMark;
    this.imgLogo = imgLogo;
    this.imgMaskLogo = imgMaskLogo;
    this.linearLayout = linearLayout;
    this.llMainTool2 = llMainTool2;
    this.llMoreStyle = llMoreStyle;
    this.llShareFacebook = llShareFacebook;
    this.llShareInstagram = llShareInstagram;
    this.llShareOther = llShareOther;
    this.llShareTwitter = llShareTwitter;
    this.statusBar = statusBar;
    this.tvResultHeader = tvResultHeader;
    this.rvCartoonStyle = rvCartoonStyle;
    this.ibasPreview = ibasPreview;
    this.waterRootLayout = waterRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent rather than
    // the new root, and bind would then search the wrong view. The parent is still passed so that
    // it can generate the root's layout params.
    View root = inflater.inflate(LayoutRes.activity_saved, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of activity_saved. For any other root type, the cast
   * in the return throws ClassCastException, and it does so only after every child lookup has
   * passed.
   */
  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming exactly the view
      // that was not found. Because the lookups run in a fixed sequence, only the first missing
      // view is reported, even if several are absent.
      id = ViewIds.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = ViewIds.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = ViewIds.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = ViewIds.ibasPreview;
      RoundedImageView ibasPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibasPreview == null) {
        break missingId;
      }

      // The image field comes from id imageView, so the field name and the id differ here.
      id = ViewIds.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = ViewIds.llShareFacebook;
      LinearLayout llShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = ViewIds.llShareInstagram;
      LinearLayout llShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llShareInstagram == null) {
        break missingId;
      }

      id = ViewIds.llShareOther;
      LinearLayout llShareOther = ViewBindings.findChildViewById(rootView, id);
      if (llShareOther == null) {
        break missingId;
      }

      id = ViewIds.llShareTwitter;
      LinearLayout llShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llShareTwitter == null) {
        break missingId;
      }

      id = ViewIds.my_template_a;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = ViewIds.rlCloseWaterMark;
      RelativeLayout closeWaterMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeWaterMarkLayout == null) {
        break missingId;
      }

      id = ViewIds.rlViewBeauty;
      RelativeLayout beautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyLayout == null) {
        break missingId;
      }

      id = ViewIds.rlViewWaterRoot;
      RelativeLayout waterRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterRootLayout == null) {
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

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = ViewIds.viewAdd;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have found their view. The arguments must follow
      // the constructor's parameter order, which is not the order of the lookups above.
      return new ActivitySavedBinding((RelativeLayout) rootView, addLayout, adTemplate,
          adViewContainer, beautyLayout, btnHome, flPreview, imgBack, closeWaterMarkLayout, image,
          imgCloseWaterMark, imgLogo, imgMaskLogo, linearLayout, llMainTool2, llMoreStyle,
          llShareFacebook, llShareInstagram, llShareOther, llShareTwitter, statusBar, tvResultHeader,
          rvCartoonStyle, ibasPreview, waterRootLayout);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/btnHome" when btnHome was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
