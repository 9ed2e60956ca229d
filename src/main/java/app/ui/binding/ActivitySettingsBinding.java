/*
 * Gives typed access to the views of the activity_settings layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind finds thirteen
 * child views by id and throws if any is missing. It wraps the itemPremiumSetting view in its own
 * GoToAiProBinding instead of keeping it as a plain view. The private constructor stores the
 * results in final public fields, so a returned binding never holds a null reference.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llSettingFeedback;

  @NonNull
  public final LinearLayout llSettingLanguage;

  @NonNull
  public final LinearLayout llSettingPolicy;

  @NonNull
  public final LinearLayout llSettingRate;

  @NonNull
  public final LinearLayout llSettingTerms;

  /**
   * A nested binding for the view under id itemPremiumSetting, not the view itself; that view's
   * contents are reached through this object.
   */
  @NonNull
  public final GoToAiProBinding itemPremiumSetting;

  @NonNull
  public final TextViewApp textView4;

  @NonNull
  public final TextViewApp tvResultHeader;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * Only bind calls this, and it stores its arguments in a different order from the one in which
   * bind looks them up.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imgBack,
      @NonNull ImageView imgHistory, @NonNull LinearLayout header, @NonNull ImageView imageView2,
      @NonNull LinearLayout llSettingFeedback, @NonNull LinearLayout llSettingLanguage,
      @NonNull LinearLayout llSettingPolicy, @NonNull LinearLayout llSettingRate,
      @NonNull LinearLayout llSettingTerms, @NonNull GoToAiProBinding itemPremiumSetting,
      @NonNull TextViewApp textView4, @NonNull TextViewApp tvResultHeader,
      @NonNull FrameLayout statusBar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.header = header;
    this.imageView2 = imageView2;
    this.llSettingFeedback = llSettingFeedback;
    this.llSettingLanguage = llSettingLanguage;
    this.llSettingPolicy = llSettingPolicy;
    this.llSettingRate = llSettingRate;
    this.llSettingTerms = llSettingTerms;
    this.itemPremiumSetting = itemPremiumSetting;
    this.textView4 = textView4;
    this.tvResultHeader = tvResultHeader;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutRes.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_settings. A different root type throws
   * ClassCastException at the cast in the return, after all lookups have succeeded.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = ViewIds.itemPremiumSetting;
      // Looked up as a plain View because the view under this id gets its own binding on the next
      // line.
      View itemPremiumSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemPremiumSetting == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so an exception from this call leaves bind before
      // llSettingFeedback and the remaining views are looked up.
      GoToAiProBinding binding_itemPremiumSetting = GoToAiProBinding.bind(itemPremiumSetting);

      id = ViewIds.llSettingFeedback;
      LinearLayout llSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llSettingFeedback == null) {
        break missingId;
      }

      id = ViewIds.llSettingLanguage;
      LinearLayout llSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLanguage == null) {
        break missingId;
      }

      id = ViewIds.llSettingPolicy;
      LinearLayout llSettingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPolicy == null) {
        break missingId;
      }

      id = ViewIds.llSettingRate;
      LinearLayout llSettingRate = ViewBindings.findChildViewById(rootView, id);
      if (llSettingRate == null) {
        break missingId;
      }

      id = ViewIds.llSettingTerms;
      LinearLayout llSettingTerms = ViewBindings.findChildViewById(rootView, id);
      if (llSettingTerms == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextViewApp textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.tvResultHeader;
      TextViewApp tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, imgBack, imgHistory, header,
          imageView2, llSettingFeedback, llSettingLanguage, llSettingPolicy, llSettingRate,
          llSettingTerms, binding_itemPremiumSetting, textView4, tvResultHeader, statusBar);
    }
    // Reports the failed id by its resource name, for example "Missing required view with ID:
    // <package>:id/imgHistory". The exception type is NullPointerException, which any caller
    // catching by type must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
