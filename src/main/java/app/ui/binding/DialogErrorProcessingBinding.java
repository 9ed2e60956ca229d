/*
 * Binds the error dialog card. inflate inflates dialog_error_processing, and bind casts the root
 * to CardView and finds the ok and try-again text views by id. It returns a holder whose rootCard
 * and private root are the same card. A missing id aborts with a NullPointerException naming it.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of dialog_error_processing. rootCard is the same CardView as the root view
 * returned by getRoot().
 */
public final class DialogErrorProcessingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewApp okButton;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextViewApp tryAgainButton;

  private DialogErrorProcessingBinding(@NonNull CardView rootView,
      @NonNull TextViewApp okButton, @NonNull CardView rootCard,
      @NonNull TextViewApp tryAgainButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.rootCard = rootCard;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here, so callers always pass a parent (or null) and an
   * attach flag. With attachToParent true the parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static DialogErrorProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_error_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorProcessingBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a non-CardView root fails with ClassCastException before any id
    // is checked.
    CardView rootCard = (CardView) rootView;

    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.tvOk;
      TextViewApp okButton = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // tvOk is checked first, so if both buttons are missing the message names tvOk.
      id = ViewIds.tvTryAgain;
      TextViewApp tryAgainButton = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both arguments refer to the one card.
      return new DialogErrorProcessingBinding((CardView) rootView, okButton, rootCard,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
