/*
 * Binds the views of activity_premium. inflate inflates the layout and hands its root to bind,
 * which finds twenty-four child views by id and passes them, with the root, to a private
 * constructor. The result holds each view in a public final field, including fields named for week
 * and year plan rows, their prices, and header, policy, terms and restore texts. A lookup miss
 * aborts with a NullPointerException naming the first missing id, so no partly filled binding is
 * returned.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Several field names differ from the ids they are found under: bannerLayout comes from banner,
 * backButtonContainer from imgBack, imageView from imageView12, headerTitle from textView12 and
 * headerSubtitle from textView15. Search by id, not by field name, when tracing a view into the
 * layout.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final TextViewApp buyPremiumButton;

  @NonNull
  public final TextViewApp headerSubtitle;

  @NonNull
  public final TextViewApp headerTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout libraryHeader;

  @NonNull
  public final TextViewApp policyText;

  @NonNull
  public final LinearLayout premiumPackageLayout;

  @NonNull
  public final TextViewApp premiumRestoreText;

  @NonNull
  public final LinearLayout premiumWeekLayout;

  @NonNull
  public final TextViewApp premiumWeekName;

  @NonNull
  public final TextViewApp premiumWeekPrice;

  @NonNull
  public final LinearLayout premiumYearLayout;

  @NonNull
  public final TextViewApp premiumYearlyName;

  @NonNull
  public final TextViewApp premiumYearlyPrice;

  @NonNull
  public final TextViewApp premiumYearlyToWeekPrice;

  /**
   * radioButtonWeek and radioButtonYear are ImageViews, which have no checked state of their own,
   * and the binding keeps no selection state either.
   */
  @NonNull
  public final ImageView radioButtonWeek;

  @NonNull
  public final ImageView radioButtonYear;

  @NonNull
  public final FrameLayout statusBarContainer;

  @NonNull
  public final TextViewApp termsText;

  @NonNull
  public final TextViewApp premiumText;

  @NonNull
  public final TextViewApp premiumDescText;

  @NonNull
  public final TextViewApp premiumSubText;

  /**
   * Parameter order here differs from the lookup order in bind. The call at the end of bind passes
   * arguments by position, so reordering one list without the other can silently swap two views of
   * the same type, such as two TextViewApp fields, with no compile error.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull FrameLayout backButtonContainer,
      @NonNull TextViewApp buyPremiumButton, @NonNull TextViewApp headerSubtitle,
      @NonNull TextViewApp headerTitle, @NonNull ImageView imageView,
      @NonNull LinearLayout libraryHeader, @NonNull TextViewApp policyText,
      @NonNull LinearLayout premiumPackageLayout, @NonNull TextViewApp premiumRestoreText,
      @NonNull LinearLayout premiumWeekLayout, @NonNull TextViewApp premiumWeekName,
      @NonNull TextViewApp premiumWeekPrice, @NonNull LinearLayout premiumYearLayout,
      @NonNull TextViewApp premiumYearlyName, @NonNull TextViewApp premiumYearlyPrice,
      @NonNull TextViewApp premiumYearlyToWeekPrice, @NonNull ImageView radioButtonWeek,
      @NonNull ImageView radioButtonYear, @NonNull FrameLayout statusBarContainer,
      @NonNull TextViewApp termsText, @NonNull TextViewApp premiumText,
      @NonNull TextViewApp premiumDescText, @NonNull TextViewApp premiumSubText) {
    // These assignments only store references. The views stay part of the inflated hierarchy, and
    // this object just points into it.
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.backButtonContainer = backButtonContainer;
    this.buyPremiumButton = buyPremiumButton;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.imageView = imageView;
    this.libraryHeader = libraryHeader;
    this.policyText = policyText;
    this.premiumPackageLayout = premiumPackageLayout;
    this.premiumRestoreText = premiumRestoreText;
    this.premiumWeekLayout = premiumWeekLayout;
    this.premiumWeekName = premiumWeekName;
    this.premiumWeekPrice = premiumWeekPrice;
    this.premiumYearLayout = premiumYearLayout;
    this.premiumYearlyName = premiumYearlyName;
    this.premiumYearlyPrice = premiumYearlyPrice;
    this.premiumYearlyToWeekPrice = premiumYearlyToWeekPrice;
    this.radioButtonWeek = radioButtonWeek;
    this.radioButtonYear = radioButtonYear;
    this.statusBarContainer = statusBarContainer;
    this.termsText = termsText;
    this.premiumText = premiumText;
    this.premiumDescText = premiumDescText;
    this.premiumSubText = premiumSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the view inflate produced;
    // it is the view to attach when inflate was called without attachment.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root instead of parent. The optional
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in id order rather than field order, and the first absent id in this sequence is
    // the one reported. For example, with both tvPolicy and tvTerms missing, the message names
    // tvPolicy because it is checked earlier.
    missingId: {
      id = ViewIds.banner;
      // The banner id must hold a RelativeLayout in this layout. A view of a different class under
      // that id throws ClassCastException, not the missing-view error.
      RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView12;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout backButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.llLibraryHeader;
      LinearLayout libraryHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (libraryHeader == null) {
        break missingId;
      }

      id = ViewIds.llPremiumPackage;
      LinearLayout premiumPackageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumPackageLayout == null) {
        break missingId;
      }

      // The week and year rows each have a LinearLayout, a name text, a price text and an
      // ImageView found under radioButtonWeek or radioButtonYear. Only the year side also has
      // tvPremiumYearlyToWeekPrice.
      id = ViewIds.llPremiumWeek;
      LinearLayout premiumWeekLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumWeekLayout == null) {
        break missingId;
      }

      id = ViewIds.llPremiumYear;
      LinearLayout premiumYearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumYearLayout == null) {
        break missingId;
      }

      id = ViewIds.radioButtonWeek;
      ImageView radioButtonWeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeek == null) {
        break missingId;
      }

      id = ViewIds.radioButtonYear;
      ImageView radioButtonYear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYear == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextViewApp headerTitle = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextViewApp headerSubtitle = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvBuyPremium;
      TextViewApp buyPremiumButton = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumButton == null) {
        break missingId;
      }

      id = ViewIds.tvPolicy;
      TextViewApp policyText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = ViewIds.tvPremium;
      TextViewApp premiumText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumDesc;
      TextViewApp premiumDescText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumDescText == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumRestore;
      TextViewApp premiumRestoreText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumRestoreText == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumSub;
      TextViewApp premiumSubText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumSubText == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumWeekName;
      TextViewApp premiumWeekName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumWeekName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumWeekPrice;
      TextViewApp premiumWeekPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumWeekPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumYearlyName;
      TextViewApp premiumYearlyName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlyName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumYearlyPrice;
      TextViewApp premiumYearlyPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlyPrice == null) {
        break missingId;
      }

      // The closing lookups are all TextViewApp, so a mistyped id here still compiles and casts
      // fine but binds the wrong text. Only the ids keep these views apart.
      id = ViewIds.tvPremiumYearlyToWeekPrice;
      TextViewApp premiumYearlyToWeekPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlyToWeekPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTerms;
      TextViewApp termsText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-four lookups succeed. Arguments
      // follow the constructor's parameter order, not the lookup order above.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, bannerLayout,
          backButtonContainer, buyPremiumButton, headerSubtitle, headerTitle, imageView,
          libraryHeader, policyText, premiumPackageLayout, premiumRestoreText, premiumWeekLayout,
          premiumWeekName, premiumWeekPrice, premiumYearLayout, premiumYearlyName,
          premiumYearlyPrice, premiumYearlyToWeekPrice, radioButtonWeek, radioButtonYear,
          statusBarContainer, termsText, premiumText, premiumDescText, premiumSubText);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the error names
    // the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every bind in these files throws NullPointerException with this same message prefix for a
    // missing view, so callers see one failure type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
