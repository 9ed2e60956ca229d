/*
 * Binds a layout with a ConstraintLayout root and eight required children, among them a ViewPager2
 * and a DotsIndicator, to public final fields. inflate builds the tree from the layout resource,
 * optionally attaches it, and passes it to bind. bind resolves every child by id before building
 * the object, so no field is null on a returned binding; the lookups run in declared order and
 * stop at the first absent id, which is reported in a NullPointerException.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.view.viewpagerdotsindicator.DotsIndicator;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use the
   * ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomStyle1;

  @NonNull
  public final LinearLayout bottomStyle2;

  @NonNull
  public final TextViewApp btnWelcomeNext;

  @NonNull
  public final FrameLayout btnWelcomeNext2;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final TextViewApp txtTitle2;

  @NonNull
  public final ViewPager2 videoViewPager;

  private WelcomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomStyle1,
      @NonNull LinearLayout bottomStyle2, @NonNull TextViewApp btnWelcomeNext,
      @NonNull FrameLayout btnWelcomeNext2, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatImageView ivContent, @NonNull TextViewApp txtTitle2,
      @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.bottomStyle1 = bottomStyle1;
    this.bottomStyle2 = bottomStyle2;
    this.btnWelcomeNext = btnWelcomeNext;
    this.btnWelcomeNext2 = btnWelcomeNext2;
    this.dotsIndicator = dotsIndicator;
    this.ivContent = ivContent;
    this.txtTitle2 = txtTitle2;
    this.videoViewPager = videoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params; the caller adds
    // it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(LayoutRes.activity_wellcome_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeV2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still held in id.
    int id;
    missingId: {
      // Example: if the layout has bottomStyle1 through btnWelcomeNext2 but no dotsIndicator, four
      // lookups succeed, the fifth returns null, and the message names dotsIndicator; ivContent,
      // txtTitle2 and videoViewPager are never searched.
      id = ViewIds.bottomStyle1;
      LinearLayout bottomStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomStyle1 == null) {
        break missingId;
      }

      id = ViewIds.bottomStyle2;
      LinearLayout bottomStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomStyle2 == null) {
        break missingId;
      }

      id = ViewIds.btnWelcomeNext;
      TextViewApp btnWelcomeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeNext == null) {
        break missingId;
      }

      id = ViewIds.btnWelcomeNext2;
      FrameLayout btnWelcomeNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeNext2 == null) {
        break missingId;
      }

      id = ViewIds.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ViewIds.txtTitle2;
      TextViewApp txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = ViewIds.videoViewPager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // fails with ClassCastException.
      return new WelcomeV2Binding((ConstraintLayout) rootView, bottomStyle1, bottomStyle2,
          btnWelcomeNext, btnWelcomeNext2, dotsIndicator, ivContent, txtTitle2, videoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
