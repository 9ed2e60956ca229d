/*
 * Holds typed references to the views of the dialog_custom layout, whose root must be a CardView.
 * The inflate methods inflate that layout and hand its root to bind. bind uses the root itself as
 * dialogCard, then finds eight children by ID in a fixed order. It either returns a holder with
 * all references set or throws an exception naming the first ID missing.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can construct an instance, so each final field always refers to a view that was found.
 */
public final class DialogCustomBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is the same object as dialogCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself cast to CardView, not a child found by ID.
   */
  @NonNull
  public final CardView dialogCard;

  /**
   * This is a CardView found by ID beneath the root, so it is distinct from dialogCard.
   */
  @NonNull
  public final CardView cvNativeAd;

  @NonNull
  public final ImageView imgDialogPreviewClose;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextViewApp textView14;

  @NonNull
  public final TextViewApp tvDialogCustomCancel;

  @NonNull
  public final TextViewApp tvDialogCustomContinue;

  @NonNull
  public final TextViewApp tvDialogCustomDesc;

  @NonNull
  public final TextViewApp tvDialogPreviewTitle;

  private DialogCustomBinding(@NonNull CardView rootView, @NonNull CardView dialogCard,
      @NonNull CardView cvNativeAd, @NonNull ImageView imgDialogPreviewClose,
      @NonNull TemplateView myTemplate, @NonNull TextViewApp textView14,
      @NonNull TextViewApp tvDialogCustomCancel, @NonNull TextViewApp tvDialogCustomContinue,
      @NonNull TextViewApp tvDialogCustomDesc, @NonNull TextViewApp tvDialogPreviewTitle) {
    this.rootView = rootView;
    this.dialogCard = dialogCard;
    this.cvNativeAd = cvNativeAd;
    this.imgDialogPreviewClose = imgDialogPreviewClose;
    this.myTemplate = myTemplate;
    this.textView14 = textView14;
    this.tvDialogCustomCancel = tvDialogCustomCancel;
    this.tvDialogCustomContinue = tvDialogCustomContinue;
    this.tvDialogCustomDesc = tvDialogCustomDesc;
    this.tvDialogPreviewTitle = tvDialogPreviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the dialog's CardView as the returned view, so bind searches the
    // dialog's own tree.
    View root = inflater.inflate(LayoutRes.dialog_custom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView with all eight child IDs. When several IDs are missing, only the
   * first in lookup order is reported.
   */
  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's ID.
    missingId: {
      // This cast fails with ClassCastException before any lookup if the root is not a CardView.
      CardView dialogCard = (CardView) rootView;

      id = ViewIds.cvNativeAd;
      CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      id = ViewIds.imgDialoPreviewClose;
      ImageView imgDialogPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogPreviewClose == null) {
        break missingId;
      }

      id = ViewIds.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // textView14 must be a TextViewApp or a subclass. For example, a plain TextView carrying
      // this ID throws ClassCastException here instead of reaching the missing-ID path.
      id = ViewIds.textView14;
      TextViewApp textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustomCancel;
      TextViewApp tvDialogCustomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomCancel == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustomContinue;
      TextViewApp tvDialogCustomContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomContinue == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustomDesc;
      TextViewApp tvDialogCustomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomDesc == null) {
        break missingId;
      }

      id = ViewIds.tvDialogPreviewTitle;
      TextViewApp tvDialogPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPreviewTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dialogCard, and both refer to the same
      // object.
      return new DialogCustomBinding((CardView) rootView, dialogCard, cvNativeAd, imgDialogPreviewClose, myTemplate, textView14,
           tvDialogCustomCancel, tvDialogCustomContinue, tvDialogCustomDesc, tvDialogPreviewTitle);
    }
    // This is reached only by a break. getResourceName converts the stored ID into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
