/*
 * Connects the bottom_dialog_update_version layout to code. inflate builds the layout from its
 * resource and hands the root to bind, which finds five required children under a RelativeLayout
 * root and keeps them in final fields. The one-argument inflate leaves the tree detached, and the
 * three-argument form attaches it to parent only on request. Binding fails with a
 * NullPointerException naming the first missing child.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewApp cancel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout itemContentUpdate;

  @NonNull
  public final TextViewApp title;

  @NonNull
  public final TextViewApp update;

  private UpdateVersionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewApp cancel, @NonNull AppCompatImageView close,
      @NonNull LinearLayout itemContentUpdate, @NonNull TextViewApp title,
      @NonNull TextViewApp update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.itemContentUpdate = itemContentUpdate;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflation returns the layout's own root rather than the parent, and
    // that root is what bind expects. Passing parent still gives the root matching layout params.
    View root = inflater.inflate(LayoutRes.bottom_dialog_update_version, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the child just looked up, so the message below
    // names exactly that view. For example, a missing title gives the title's resource name.
    missingId: {
      id = ViewIds.cancel;
      TextViewApp cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.itemContentUpdate;
      LinearLayout itemContentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemContentUpdate == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextViewApp title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.update;
      TextViewApp update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast. Any other root throws ClassCastException
      // after every child was found.
      return new UpdateVersionDialogBinding((RelativeLayout) rootView, cancel, close,
          itemContentUpdate, title, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
