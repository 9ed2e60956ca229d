/*
 * Holds typed references to five child views and to the ConstraintLayout root of a view tree. The
 * class has only bind and no inflate methods, so the caller inflates the views elsewhere and
 * passes in the root. bind looks up the children by ID and casts the root itself for rootLayout.
 * It throws an exception naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class PreviewBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomFake;

  @NonNull
  public final LinearLayout itemBottom;

  /**
   * This is typed as plain View, so a view of any class under this ID passes the lookup.
   */
  @NonNull
  public final View llPreview;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout showCaseResult;

  @NonNull
  public final RelativeLayout viewAdd;

  private PreviewBottomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomFake,
      @NonNull LinearLayout itemBottom, @NonNull View llPreview,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout showCaseResult,
      @NonNull RelativeLayout viewAdd) {
    this.rootView = rootView;
    this.bottomFake = bottomFake;
    this.itemBottom = itemBottom;
    this.llPreview = llPreview;
    this.rootLayout = rootLayout;
    this.showCaseResult = showCaseResult;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout containing all five child IDs.
   */
  @NonNull
  public static PreviewBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id first, so a break leaves the missing view's ID there.
    missingId: {
      id = ViewIds.bottomFake;
      LinearLayout bottomFake = ViewBindings.findChildViewById(rootView, id);
      if (bottomFake == null) {
        break missingId;
      }

      id = ViewIds.itemBottom;
      LinearLayout itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }

      id = ViewIds.llPreview;
      View llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      // This cast runs after three lookups. For a root that is not a ConstraintLayout, a missing
      // bottomFake, itemBottom or llPreview is reported first; otherwise ClassCastException is
      // thrown here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.showCaseResult;
      LinearLayout showCaseResult = ViewBindings.findChildViewById(rootView, id);
      if (showCaseResult == null) {
        break missingId;
      }

      id = ViewIds.viewAdd;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same ConstraintLayout.
      return new PreviewBottomBinding((ConstraintLayout) rootView, bottomFake, itemBottom, llPreview,
          rootLayout, showCaseResult, viewAdd);
    }
    // This is reached only through a break. getResourceName yields the package:type/entry name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
