/*
 * Binds the views of activity_on_boarding. inflate inflates the layout and passes its root to
 * bind, which finds eight child views by id in a fixed order and gives them to a private
 * constructor. Any absent id stops the lookup and throws a NullPointerException naming that id, so
 * a returned binding has every field non-null. The root is kept privately and returned by getRoot
 * as a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.smarteist.autoimageslider.SliderView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names do not match the layout ids. For example, welcomeNextContainer is the FrameLayout
 * found under btnWelcomeNext2, descriptionText comes from txtDesc2 and titleText from txtTitle2.
 * Trace a view into the layout by its id, not its field name.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomStyleOne;

  @NonNull
  public final LinearLayout bottomStyleTwo;

  @NonNull
  public final TextViewApp welcomeNextButton;

  @NonNull
  public final FrameLayout welcomeNextContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final TextViewApp descriptionText;

  @NonNull
  public final TextViewApp titleText;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomStyleOne, @NonNull LinearLayout bottomStyleTwo,
      @NonNull TextViewApp welcomeNextButton, @NonNull FrameLayout welcomeNextContainer,
      @NonNull DotsIndicator dotsIndicator, @NonNull SliderView imageSlider,
      @NonNull TextViewApp descriptionText, @NonNull TextViewApp titleText) {
    this.rootView = rootView;
    this.bottomStyleOne = bottomStyleOne;
    this.bottomStyleTwo = bottomStyleTwo;
    this.welcomeNextButton = welcomeNextButton;
    this.welcomeNextContainer = welcomeNextContainer;
    this.dotsIndicator = dotsIndicator;
    this.imageSlider = imageSlider;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and its
    // layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root, not parent. The manual addView
    // keeps that result while still attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The id is reassigned before each lookup, so when several views are absent the first one in
    // this order is reported. For example, if both bottomStyle2 and txtTitle2 are missing, the
    // message names bottomStyle2.
    missingId: {
      id = ViewIds.bottomStyle1;
      // Each cast assumes the view under that id has the declared class. A view of another class
      // throws ClassCastException instead of the missing-view error.
      LinearLayout bottomStyleOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomStyleOne == null) {
        break missingId;
      }

      id = ViewIds.bottomStyle2;
      LinearLayout bottomStyleTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomStyleTwo == null) {
        break missingId;
      }

      id = ViewIds.btnWelcomeNext;
      TextViewApp welcomeNextButton = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (welcomeNextButton == null) {
        break missingId;
      }

      id = ViewIds.btnWelcomeNext2;
      FrameLayout welcomeNextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (welcomeNextContainer == null) {
        break missingId;
      }

      id = ViewIds.dotsIndicator;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.imgSliderWelcome;
      SliderView imageSlider = (SliderView) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = ViewIds.txtDesc2;
      TextViewApp descriptionText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.txtTitle2;
      TextViewApp titleText = (TextViewApp) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups succeed. A root of
      // another class therefore fails only once every child was found.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, bottomStyleOne,
          bottomStyleTwo, welcomeNextButton, welcomeNextContainer, dotsIndicator, imageSlider,
          descriptionText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
