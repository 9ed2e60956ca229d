/*
 * Wraps a bottom-sheet layout with a ConstraintLayout root and binds two lists, a top frame and a
 * header text. The inflate overloads build the tree from the layout resource and pass it to bind.
 * bind casts the root first, then looks up the four children in order. It stops at the first
 * missing child and reports that child's resource name in a NullPointerException.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.view.NoneRecyclerView;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetChooseStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as NoneRecyclerView while categoryList is a plain RecyclerView; a view of another class
   * under this ID throws ClassCastException at lookup.
   */
  @NonNull
  public final NoneRecyclerView styleList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final TextViewApp header;

  private BottomSheetChooseStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NoneRecyclerView styleList,
      @NonNull RecyclerView categoryList, @NonNull FrameLayout top, @NonNull TextViewApp header) {
    this.rootView = rootView;
    this.container = container;
    this.styleList = styleList;
    this.categoryList = categoryList;
    this.top = top;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; if attachment is requested it happens through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(LayoutRes.bottom_sheet_choose_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseStyleBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block means a required view was not found.
    int id;
    missingId: {
      // Unlike the other bindings here, the root cast comes before any lookup, so a wrong root
      // type fails with ClassCastException whether or not the children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.rvCartoonStyle;
      NoneRecyclerView styleList = (NoneRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = ViewIds.rvCategories;
      // Each cast assumes the found view is of that class; a differently typed view with this ID
      // throws ClassCastException instead of the missing-view message.
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds.top;
      FrameLayout top = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      TextViewApp header = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new BottomSheetChooseStyleBinding((ConstraintLayout) rootView, container, styleList,
          categoryList, top, header);
    }
    // For example, if rvCartoonStyle and rvCategories are found but top is absent, id holds
    // ViewIds.top here and tvHeader is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
