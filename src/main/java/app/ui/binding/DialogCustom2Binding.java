/*
 * Holds typed references to the views of the dialog_custom_2 layout, whose root must be a
 * CardView. The inflate methods inflate that layout and pass the root to bind. bind first takes
 * dialogCard from the root itself, then looks up nine children by ID in a fixed order. It either
 * builds the holder or throws an exception naming the first ID it could not find.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * final.
 */
public final class DialogCustom2Binding implements ViewBinding {
  /**
   * This is the same object as dialogCard, since bind passes the root cast to CardView for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is not looked up by ID. It is the root view itself, so changes through dialogCard or
   * getRoot affect one view.
   */
  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final FrameLayout flLineBottom;

  @NonNull
  public final ImageView imgDialogPreviewClose;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final TextViewApp tvDialogCustom2Cancel;

  @NonNull
  public final TextViewApp tvDialogCustom2Continue;

  @NonNull
  public final TextViewApp tvDialogCustom2Desc;

  @NonNull
  public final TextViewApp tvDialogCustom2Desc2;

  @NonNull
  public final TextViewApp tvDialogCustom2Title;

  @NonNull
  public final TextViewApp tvDialogPreviewTitle;

  private DialogCustom2Binding(@NonNull CardView rootView, @NonNull CardView dialogCard,
      @NonNull FrameLayout flLineBottom, @NonNull ImageView imgDialogPreviewClose,
      @NonNull TemplateView myTemplate, @NonNull TextViewApp tvDialogCustom2Cancel,
      @NonNull TextViewApp tvDialogCustom2Continue, @NonNull TextViewApp tvDialogCustom2Desc,
      @NonNull TextViewApp tvDialogCustom2Desc2, @NonNull TextViewApp tvDialogCustom2Title,
      @NonNull TextViewApp tvDialogPreviewTitle) {
    this.rootView = rootView;
    this.dialogCard = dialogCard;
    this.flLineBottom = flLineBottom;
    this.imgDialogPreviewClose = imgDialogPreviewClose;
    this.myTemplate = myTemplate;
    this.tvDialogCustom2Cancel = tvDialogCustom2Cancel;
    this.tvDialogCustom2Continue = tvDialogCustom2Continue;
    this.tvDialogCustom2Desc = tvDialogCustom2Desc;
    this.tvDialogCustom2Desc2 = tvDialogCustom2Desc2;
    this.tvDialogCustom2Title = tvDialogCustom2Title;
    this.tvDialogPreviewTitle = tvDialogPreviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are ignored, and the caller must attach or
   * show the returned root itself.
   */
  @NonNull
  public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind works on the CardView rather than
    // on the parent.
    View root = inflater.inflate(LayoutRes.dialog_custom_2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView holding all nine child IDs. A found view of the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static DialogCustom2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every lookup sets id first, so after a break id names the view that was missing.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup, so
      // that failure never reaches the missing-ID message.
      CardView dialogCard = (CardView) rootView;

      id = ViewIds.flLineBottom;
      FrameLayout flLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (flLineBottom == null) {
        break missingId;
      }

      // DialogCustomBinding looks up the same ViewIds.imgDialoPreviewClose and ViewIds.my_template
      // constants, so both dialog layouts must keep views under those IDs.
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

      id = ViewIds.tvDialogCustom2Cancel;
      TextViewApp tvDialogCustom2Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Cancel == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustom2Continue;
      TextViewApp tvDialogCustom2Continue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Continue == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustom2Desc;
      TextViewApp tvDialogCustom2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Desc == null) {
        break missingId;
      }

      // If only this view is absent, the five earlier lookups succeed and the message names
      // tvDialogCustom2Desc2; the two later lookups are skipped.
      id = ViewIds.tvDialogCustom2Desc2;
      TextViewApp tvDialogCustom2Desc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Desc2 == null) {
        break missingId;
      }

      id = ViewIds.tvDialogCustom2Title;
      TextViewApp tvDialogCustom2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustom2Title == null) {
        break missingId;
      }

      id = ViewIds.tvDialogPreviewTitle;
      TextViewApp tvDialogPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPreviewTitle == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once through dialogCard, and both are the
      // same CardView.
      return new DialogCustom2Binding((CardView) rootView, dialogCard, flLineBottom,
          imgDialogPreviewClose, myTemplate, tvDialogCustom2Cancel, tvDialogCustom2Continue,
          tvDialogCustom2Desc, tvDialogCustom2Desc2, tvDialogCustom2Title, tvDialogPreviewTitle);
    }
    // This is reached only through a break. getResourceName turns the stored ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
