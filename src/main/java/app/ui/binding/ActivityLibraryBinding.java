/*
 * Holds typed references to the 24 named child views of the activity_library layout, and to its
 * root, which must be a LinearLayout. The two inflate methods inflate that layout and pass the
 * root to bind, and bind may also be called on a root inflated elsewhere. bind looks up each child
 * by ID in alphabetical order of the field names. It stops at the first view it cannot find and
 * throws an exception naming that ID; otherwise it passes every reference to the private
 * constructor. The object holds no other state, and its fields never change after construction.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.cropimage.ui.view.CropMagicView;
import aistudio.aiheadshot.aiart.ui.view.AspectRatioCardView;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once built, because bind is the only caller of the
 * private constructor.
 */
public final class ActivityLibraryBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatImageView btnRecommend;

  /**
   * Whatever view carries this ID must be a CropMagicView or a subclass, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CropMagicView cropMagicView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AspectRatioCardView imageCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final AppCompatImageView imgLibraryExpand;

  @NonNull
  public final LinearLayout llCategoryContent;

  @NonNull
  public final LinearLayout llLibraryHeader;

  @NonNull
  public final LinearLayout llLibraryHeaderTitle;

  @NonNull
  public final LinearLayout llLoadingPhoto;

  @NonNull
  public final RelativeLayout mainItem;

  @NonNull
  public final ProgressBar pgLoadMore;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Found by ID among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout rootImageLib;

  /**
   * Like rootImageLib, this is a descendant located by ID. It is never the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootMainView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextViewApp tvHeader;

  @NonNull
  public final TextViewApp tvLibraryHeader;

  @NonNull
  public final TextViewApp tvLoadingAd;

  /**
   * Stores references only. It neither touches the views nor checks for null, and relies on bind
   * to supply found views.
   */
  private ActivityLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatImageView btnRecommend,
      @NonNull CropMagicView cropMagicView, @NonNull RelativeLayout header,
      @NonNull AspectRatioCardView imageCard, @NonNull AppCompatImageView imageView,
      @NonNull FrameLayout imgBack, @NonNull AppCompatImageView imgLibraryExpand,
      @NonNull LinearLayout llCategoryContent, @NonNull LinearLayout llLibraryHeader,
      @NonNull LinearLayout llLibraryHeaderTitle, @NonNull LinearLayout llLoadingPhoto,
      @NonNull RelativeLayout mainItem, @NonNull ProgressBar pgLoadMore,
      @NonNull ProgressBar progressBar2, @NonNull RelativeLayout rootImageLib,
      @NonNull RelativeLayout rootMainView, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvLibrary, @NonNull FrameLayout statusBar, @NonNull LinearLayout toolbar,
      @NonNull TextViewApp tvHeader, @NonNull TextViewApp tvLibraryHeader,
      @NonNull TextViewApp tvLoadingAd) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnRecommend = btnRecommend;
    this.cropMagicView = cropMagicView;
    this.header = header;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.imgBack = imgBack;
    this.imgLibraryExpand = imgLibraryExpand;
    this.llCategoryContent = llCategoryContent;
    this.llLibraryHeader = llLibraryHeader;
    this.llLibraryHeaderTitle = llLibraryHeaderTitle;
    this.llLoadingPhoto = llLoadingPhoto;
    this.mainItem = mainItem;
    this.pgLoadMore = pgLoadMore;
    this.progressBar2 = progressBar2;
    this.rootImageLib = rootImageLib;
    this.rootMainView = rootMainView;
    this.rvCategory = rvCategory;
    this.rvLibrary = rvLibrary;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvLibraryHeader = tvLibraryHeader;
    this.tvLoadingAd = tvLoadingAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not applied and the view stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(LayoutRes.activity_library, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rule for a valid root is this: a LinearLayout containing views with all 24 IDs, each of
   * the declared class or a subclass. The lookups follow field-name order, so when several views
   * are missing, only the alphabetically first field's ID is reported.
   */
  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns id before searching, so on a break id names the view that was not found,
    // and the code after the block uses it.
    missingId: {
      id = ViewIds.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = ViewIds.btnRecommend;
      AppCompatImageView btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = ViewIds.cropMagicView;
      CropMagicView cropMagicView = ViewBindings.findChildViewById(rootView, id);
      if (cropMagicView == null) {
        break missingId;
      }

      // header is typed as RelativeLayout, and a view with this ID of another class fails at this
      // assignment rather than returning null.
      id = ViewIds.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.imageCard;
      AspectRatioCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgLibraryExpand;
      AppCompatImageView imgLibraryExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgLibraryExpand == null) {
        break missingId;
      }

      id = ViewIds.llCategoryContent;
      LinearLayout llCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContent == null) {
        break missingId;
      }

      id = ViewIds.llLibraryHeader;
      LinearLayout llLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeader == null) {
        break missingId;
      }

      id = ViewIds.llLibraryHeaderTitle;
      LinearLayout llLibraryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryHeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.llLoadingPhoto;
      LinearLayout llLoadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingPhoto == null) {
        break missingId;
      }

      id = ViewIds.mainItem;
      RelativeLayout mainItem = ViewBindings.findChildViewById(rootView, id);
      if (mainItem == null) {
        break missingId;
      }

      // If pgLoadMore is the only missing view, the thirteen lookups before it succeed, the
      // message names pgLoadMore, and progressBar2 and the ten IDs after it are never searched.
      id = ViewIds.pgLoadMore;
      ProgressBar pgLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadMore == null) {
        break missingId;
      }

      id = ViewIds.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = ViewIds.rootImageLib;
      RelativeLayout rootImageLib = ViewBindings.findChildViewById(rootView, id);
      if (rootImageLib == null) {
        break missingId;
      }

      id = ViewIds.rootMainView;
      RelativeLayout rootMainView = ViewBindings.findChildViewById(rootView, id);
      if (rootMainView == null) {
        break missingId;
      }

      id = ViewIds.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.rvLibrary;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }

      // The same statusBar ID is looked up by ActivityLanguageBinding, so both layouts must keep a
      // FrameLayout under it.
      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextViewApp tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvLibraryHeader;
      TextViewApp tvLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryHeader == null) {
        break missingId;
      }

      // This is the last of the 24 lookups. Passing it means every constructor argument is
      // non-null.
      id = ViewIds.tvLoadingAd;
      TextViewApp tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown here after all
      // lookups have passed.
      return new ActivityLibraryBinding((LinearLayout) rootView, adViewContainer, btnRecommend,
          cropMagicView, header, imageCard, imageView, imgBack, imgLibraryExpand, llCategoryContent,
          llLibraryHeader, llLibraryHeaderTitle, llLoadingPhoto, mainItem, pgLoadMore, progressBar2,
          rootImageLib, rootMainView, rvCategory, rvLibrary, statusBar, toolbar, tvHeader,
          tvLibraryHeader, tvLoadingAd);
    }
    // This is reached only by a break, with id set to the missing view. getResourceName yields its
    // package:type/entry name, and an unknown ID would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
