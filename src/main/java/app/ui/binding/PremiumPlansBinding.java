/*
 * Binds a layout with a LinearLayout root to seventeen public fields: frames, rows and text views
 * for the lifetime, week and year entries, plus a badge text and a plain view. Only bind is
 * offered, so callers supply a tree that is already inflated. bind resolves sixteen children by ID
 * in field declaration order and uses the root itself as premiumRoot. The first lookup that
 * returns null ends the search, and the method throws a NullPointerException naming that ID. The
 * constructor only stores references and checks nothing itself.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumPlansBinding implements ViewBinding {
  /**
   * Holds the same object as premiumRoot; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewApp bestSale;

  @NonNull
  public final FrameLayout flPremiumLifetime;

  @NonNull
  public final FrameLayout flPremiumWeek;

  @NonNull
  public final FrameLayout flPremiumYear;

  @NonNull
  public final LinearLayout llPremiumLifetime;

  /**
   * Not looked up by ID: bind assigns the root view itself, so it is an ancestor of every other
   * bound view, not a sibling.
   */
  @NonNull
  public final LinearLayout premiumRoot;

  @NonNull
  public final LinearLayout llPremiumWeek;

  @NonNull
  public final LinearLayout llPremiumYear;

  @NonNull
  public final TextViewApp tvPremiumLifetimeName;

  @NonNull
  public final TextViewApp tvPremiumLifetimePrice;

  @NonNull
  public final TextViewApp tvPremiumWeekName;

  @NonNull
  public final TextViewApp tvPremiumWeekPrice;

  @NonNull
  public final TextViewApp tvPremiumWeekToYear;

  @NonNull
  public final TextViewApp tvPremiumYearlyName;

  @NonNull
  public final TextViewApp tvPremiumYearlyPrice;

  @NonNull
  public final TextViewApp tvWeekTrialEndThen;

  /**
   * Typed as plain View, so its lookup needs no cast and accepts any view class carrying that ID.
   */
  @NonNull
  public final View viewWeekLine;

  /**
   * Argument order must match the field list exactly; many neighbouring parameters share a type,
   * so a swap would still compile and bind the wrong view.
   */
  private PremiumPlansBinding(@NonNull LinearLayout rootView, @NonNull TextViewApp bestSale,
      @NonNull FrameLayout flPremiumLifetime, @NonNull FrameLayout flPremiumWeek,
      @NonNull FrameLayout flPremiumYear, @NonNull LinearLayout llPremiumLifetime,
      @NonNull LinearLayout premiumRoot,
      @NonNull LinearLayout llPremiumWeek, @NonNull LinearLayout llPremiumYear,
      @NonNull TextViewApp tvPremiumLifetimeName, @NonNull TextViewApp tvPremiumLifetimePrice,
      @NonNull TextViewApp tvPremiumWeekName, @NonNull TextViewApp tvPremiumWeekPrice,
      @NonNull TextViewApp tvPremiumWeekToYear, @NonNull TextViewApp tvPremiumYearlyName,
      @NonNull TextViewApp tvPremiumYearlyPrice, @NonNull TextViewApp tvWeekTrialEndThen,
      @NonNull View viewWeekLine) {
    this.rootView = rootView;
    this.bestSale = bestSale;
    this.flPremiumLifetime = flPremiumLifetime;
    this.flPremiumWeek = flPremiumWeek;
    this.flPremiumYear = flPremiumYear;
    this.llPremiumLifetime = llPremiumLifetime;
    this.premiumRoot = premiumRoot;
    this.llPremiumWeek = llPremiumWeek;
    this.llPremiumYear = llPremiumYear;
    this.tvPremiumLifetimeName = tvPremiumLifetimeName;
    this.tvPremiumLifetimePrice = tvPremiumLifetimePrice;
    this.tvPremiumWeekName = tvPremiumWeekName;
    this.tvPremiumWeekPrice = tvPremiumWeekPrice;
    this.tvPremiumWeekToYear = tvPremiumWeekToYear;
    this.tvPremiumYearlyName = tvPremiumYearlyName;
    this.tvPremiumYearlyPrice = tvPremiumYearlyPrice;
    this.tvWeekTrialEndThen = tvWeekTrialEndThen;
    this.viewWeekLine = viewWeekLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPlansBinding bind(@NonNull View rootView) {
    // Breaking out of the labeled block means a required view was not found.
    int id;
    missingId: {
      // Lookups follow field declaration order; for example, if the first eleven succeed and
      // tvPremiumWeekToYear is missing, the block exits with id equal to
      // ViewIds.tvPremiumWeekToYear and the four lookups after it never run.
      id = ViewIds.bestSale;
      TextViewApp bestSale = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (bestSale == null) {
        break missingId;
      }

      id = ViewIds.flPremiumLifetime;
      FrameLayout flPremiumLifetime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPremiumLifetime == null) {
        break missingId;
      }

      id = ViewIds.flPremiumWeek;
      FrameLayout flPremiumWeek = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPremiumWeek == null) {
        break missingId;
      }

      id = ViewIds.flPremiumYear;
      FrameLayout flPremiumYear = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPremiumYear == null) {
        break missingId;
      }

      id = ViewIds.llPremiumLifetime;
      LinearLayout llPremiumLifetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPremiumLifetime == null) {
        break missingId;
      }

      // Placed mid-sequence, so a root that is not a LinearLayout throws ClassCastException only
      // after the first five lookups succeed; a missing child before that still gives the
      // missing-view error.
      LinearLayout premiumRoot = (LinearLayout) rootView;

      id = ViewIds.llPremiumWeek;
      LinearLayout llPremiumWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPremiumWeek == null) {
        break missingId;
      }

      id = ViewIds.llPremiumYear;
      LinearLayout llPremiumYear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPremiumYear == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumLifetimeName;
      TextViewApp tvPremiumLifetimeName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumLifetimeName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumLifetimePrice;
      TextViewApp tvPremiumLifetimePrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumLifetimePrice == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumWeekName;
      TextViewApp tvPremiumWeekName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumWeekName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumWeekPrice;
      TextViewApp tvPremiumWeekPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumWeekPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumWeekToYear;
      TextViewApp tvPremiumWeekToYear = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumWeekToYear == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumYearlyName;
      TextViewApp tvPremiumYearlyName = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumYearlyName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumYearlyPrice;
      TextViewApp tvPremiumYearlyPrice = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumYearlyPrice == null) {
        break missingId;
      }

      id = ViewIds.tvWeekTrialEndThen;
      TextViewApp tvWeekTrialEndThen = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTrialEndThen == null) {
        break missingId;
      }

      id = ViewIds.viewWeekLine;
      // Last required lookup; once it succeeds every field is non-null, matching the @NonNull
      // annotations.
      View viewWeekLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekLine == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as premiumRoot; this second cast cannot fail
      // because the same cast already succeeded above.
      return new PremiumPlansBinding((LinearLayout) rootView, bestSale, flPremiumLifetime,
          flPremiumWeek, flPremiumYear, llPremiumLifetime, premiumRoot, llPremiumWeek, llPremiumYear, tvPremiumLifetimeName,
          tvPremiumLifetimePrice, tvPremiumWeekName, tvPremiumWeekPrice, tvPremiumWeekToYear,
          tvPremiumYearlyName, tvPremiumYearlyPrice, tvWeekTrialEndThen, viewWeekLine);
    }
    // id is set before each lookup and never after a failure, so it always names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
