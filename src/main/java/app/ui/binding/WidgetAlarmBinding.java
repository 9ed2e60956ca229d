/*
 * Binds a layout with a RelativeLayout root and ten required children (text views, image views and
 * containers) to public final fields. inflate builds the tree from the layout resource and passes
 * it to bind, which resolves each child by id in declared order and builds the binding only when
 * all ten are found. The first absent id ends the search and is reported by a NullPointerException
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAlarmBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, so callers need no cast; the same object is cast
   * in bind only after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout btnTryPremium;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView ibasPreview;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  private WidgetAlarmBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RelativeLayout btnTryPremium, @NonNull AppCompatImageView close,
      @NonNull TextView content, @NonNull AppCompatImageView ibasPreview, @NonNull TextView text,
      @NonNull TextView timeDay, @NonNull TextView timeTitle, @NonNull TextView title,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnTryPremium = btnTryPremium;
    this.close = close;
    this.content = content;
    this.ibasPreview = ibasPreview;
    this.text = text;
    this.timeDay = timeDay;
    this.timeTitle = timeTitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root carries no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(LayoutRes.activity_widget_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlarmBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in id.
    int id;
    missingId: {
      // Ten lookups follow, each setting id first. Example: if only top is absent, nine lookups
      // succeed, the tenth returns null, id still holds ViewIds.top, and the thrown message is the
      // fixed prefix followed by the full resource name of top.
      id = ViewIds.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = ViewIds.btnTryPremium;
      RelativeLayout btnTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremium == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.ibasPreview;
      AppCompatImageView ibasPreview = ViewBindings.findChildViewById(rootView, id);
      if (ibasPreview == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.timeDay;
      TextView timeDay = ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = ViewIds.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing child is reported before a
      // root of the wrong type fails with ClassCastException.
      return new WidgetAlarmBinding((RelativeLayout) rootView, bottom, btnTryPremium, close, content,
          ibasPreview, text, timeDay, timeTitle, title, top);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
