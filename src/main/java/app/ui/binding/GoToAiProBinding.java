/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes its one required
 * child, a FrameLayout found by id. Only bind is offered, so the tree must be inflated elsewhere;
 * if the child is absent, bind throws NullPointerException naming the id, and a root of another
 * type fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoToAiProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout goToAiPro;

  private GoToAiProBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout goToAiPro) {
    this.rootView = rootView;
    this.goToAiPro = goToAiPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToAiProBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in id.
    int id;
    missingId: {
      id = ViewIds.goToAiPro;
      FrameLayout goToAiPro = ViewBindings.findChildViewById(rootView, id);
      if (goToAiPro == null) {
        break missingId;
      }

      return new GoToAiProBinding((LinearLayout) rootView, goToAiPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
