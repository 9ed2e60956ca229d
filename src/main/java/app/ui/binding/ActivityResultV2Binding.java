/*
 * Wraps the view tree of the activity_result_v2 layout and exposes its ConstraintLayout root,
 * twenty views found by id, and a PreviewBottomBinding built over a twenty-first. inflate always
 * inflates detached and, when asked, adds the root to the parent before passing it to bind. bind
 * checks each id in a fixed order and builds the nested binding as soon as its view is found. It
 * then either constructs the object with every reference or throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.CenteringRecyclerView;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResultV2Binding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomCategory;

  @NonNull
  public final AppCompatImageView btnFeedback;

  @NonNull
  public final AppCompatImageView btnFlipback;

  /**
   * Typed as AppCompatImageView here, while btnGenerate in ActivityResultBinding is a
   * LinearLayout. Code shared by both bindings cannot treat the two fields as one type.
   */
  @NonNull
  public final AppCompatImageView btnGenerate;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final RoundedImageView imgAfter;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final AppCompatImageView imgBeautifier;

  @NonNull
  public final RoundedImageView imgBefore;

  @NonNull
  public final AppCompatImageView imgChangePhoto;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llMainTool2;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * Both this field and rvCategory require CenteringRecyclerView. A plain RecyclerView under
   * either id fails the cast in bind.
   */
  @NonNull
  public final CenteringRecyclerView rvCartoonStyle;

  @NonNull
  public final CenteringRecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * Holds the binding of the nested layout rather than a view. Its root view is reached through
   * toolTipResult.getRoot().
   */
  @NonNull
  public final PreviewBottomBinding toolTipResult;

  @NonNull
  public final TextViewApp tvResultHeader;

  @NonNull
  public final RelativeLayout viewAdd;

  /**
   * Private and called only from bind after every lookup has succeeded. The argument order must
   * line up with the call there, because several neighbours share AppCompatImageView or
   * LinearLayout and a swap would still compile.
   */
  private ActivityResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCategory, @NonNull AppCompatImageView btnFeedback,
      @NonNull AppCompatImageView btnFlipback, @NonNull AppCompatImageView btnGenerate,
      @NonNull AppCompatImageView btnSave, @NonNull FrameLayout flPreview,
      @NonNull RoundedImageView imgAfter, @NonNull FrameLayout imgBack,
      @NonNull AppCompatImageView imgBeautifier, @NonNull RoundedImageView imgBefore,
      @NonNull AppCompatImageView imgChangePhoto, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llMainTool2, @NonNull LinearLayout llPreview,
      @NonNull CenteringRecyclerView rvCartoonStyle, @NonNull CenteringRecyclerView rvCategory,
      @NonNull RecyclerView rvResult, @NonNull FrameLayout statusBar,
      @NonNull PreviewBottomBinding toolTipResult, @NonNull TextViewApp tvResultHeader,
      @NonNull RelativeLayout viewAdd) {
    this.rootView = rootView;
    this.bottomCategory = bottomCategory;
    this.btnFeedback = btnFeedback;
    this.btnFlipback = btnFlipback;
    this.btnGenerate = btnGenerate;
    this.btnSave = btnSave;
    this.flPreview = flPreview;
    this.imgAfter = imgAfter;
    this.imgBack = imgBack;
    this.imgBeautifier = imgBeautifier;
    this.imgBefore = imgBefore;
    this.imgChangePhoto = imgChangePhoto;
    this.linearLayout = linearLayout;
    this.llMainTool2 = llMainTool2;
    this.llPreview = llPreview;
    this.rvCartoonStyle = rvCartoonStyle;
    this.rvCategory = rvCategory;
    this.rvResult = rvResult;
    this.statusBar = statusBar;
    this.toolTipResult = toolTipResult;
    this.tvResultHeader = tvResultHeader;
    this.viewAdd = viewAdd;
  }

  // Root view of the inflated layout.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not resolved against a container.
   * The caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static ActivityResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Like the one-argument form, but parent supplies layout params during inflation. With
   * attachToParent true the root is added to parent before binding. A null parent in that case
   * fails at parent.addView.
   */
  @NonNull
  public static ActivityResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup scans only the descendants of rootView. If an ancestor is passed in, the lookups
   * may still succeed, but the final cast to ConstraintLayout then decides whether bind returns.
   */
  @NonNull
  public static ActivityResultV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. Example:
    // with every view up to rvResult present but statusBar absent, id equals ViewIds.statusBar
    // when control leaves the block.
    missingId: {
      id = ViewIds.bottomCategory;
      // The generic result is cast to each local's declared type. A view whose id matches but
      // whose class differs throws ClassCastException rather than reaching the missing-view
      // message.
      LinearLayout bottomCategory = ViewBindings.findChildViewById(rootView, id);
      if (bottomCategory == null) {
        break missingId;
      }

      id = ViewIds.btnFeedback;
      AppCompatImageView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = ViewIds.btnFlipback;
      AppCompatImageView btnFlipback = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipback == null) {
        break missingId;
      }

      id = ViewIds.btnGenerate;
      AppCompatImageView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = ViewIds.btnSave;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.imgBeautifier;
      AppCompatImageView imgBeautifier = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautifier == null) {
        break missingId;
      }

      id = ViewIds.imgBefore;
      RoundedImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = ViewIds.imgChangePhoto;
      AppCompatImageView imgChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePhoto == null) {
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

      id = ViewIds.llPreview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = ViewIds.rvCartoonStyle;
      CenteringRecyclerView rvCartoonStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoonStyle == null) {
        break missingId;
      }

      id = ViewIds.rvCategory;
      CenteringRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.toolTipResult;
      // Taken as a plain View because it is not stored itself. It is handed to
      // PreviewBottomBinding.bind instead.
      View toolTipResult = ViewBindings.findChildViewById(rootView, id);
      if (toolTipResult == null) {
        break missingId;
      }
      // Bound at once, in the middle of the sequence. Any exception from PreviewBottomBinding.bind
      // propagates from here before tvResultHeader and viewAdd are checked, and the message below
      // is not produced for it.
      PreviewBottomBinding binding_toolTipResult = PreviewBottomBinding.bind(toolTipResult);

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = ViewIds.viewAdd;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // The root is cast last. A root of another type throws ClassCastException only after all
      // lookups and the nested bind have already run.
      return new ActivityResultV2Binding((ConstraintLayout) rootView, bottomCategory, btnFeedback,
          btnFlipback, btnGenerate, btnSave, flPreview, imgAfter, imgBack, imgBeautifier, imgBefore,
          imgChangePhoto, linearLayout, llMainTool2, llPreview, rvCartoonStyle, rvCategory,
          rvResult, statusBar, binding_toolTipResult, tvResultHeader, viewAdd);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // So bind never returns null or a binding with a missing reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
