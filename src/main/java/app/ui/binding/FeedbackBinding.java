/*
 * Binds the activity_feedback layout to typed fields: text views, five star images, an EditText, a
 * RecyclerView and several LinearLayout and FrameLayout containers. The shorter inflate overload
 * delegates to the longer one, which inflates, optionally attaches and passes the root to bind.
 * bind resolves every child by ID in a fixed sequence and stops at the first absent one. Only when
 * all thirty-three are found does it construct the binding, whose fields are final and set once in
 * the private constructor.
 */
package app.ui.binding;

import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvOption1 to tvOption4 do not share names with their IDs: bind fills them from the ViewIds
   * entries ending TextViewApp16, 17, 19 and 20 respectively.
   */
  @NonNull
  public final TextViewApp tvOption1;

  @NonNull
  public final TextViewApp tvOption2;

  @NonNull
  public final TextViewApp tvOption3;

  @NonNull
  public final TextViewApp tvOption4;

  @NonNull
  public final TextViewApp btnRate;

  @NonNull
  public final TextViewApp btnSent;

  @NonNull
  public final TextViewApp feedbackAddFeature;

  /**
   * A FrameLayout container rather than an image or text view, and imgBack below is likewise typed
   * as FrameLayout.
   */
  @NonNull
  public final FrameLayout feedbackAddPhoto;

  @NonNull
  public final TextViewApp feedbackBug;

  /**
   * The only editable input in this binding; the other option and category views are TextViewApp.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextViewApp feedbackGood;

  @NonNull
  public final TextViewApp feedbackLowQuality;

  @NonNull
  public final TextViewApp feedbackOther;

  @NonNull
  public final TextViewApp feedbackPremium;

  @NonNull
  public final TextViewApp feedbackReply;

  @NonNull
  public final TextViewApp feedbackSlowProcessing;

  /**
   * The five stars are separate fields rather than an array, each resolved in its own lookup from
   * the feedbackStar1 through feedbackStar5 IDs, so code that walks them must name each one.
   */
  @NonNull
  public final ImageView feedbackStar1;

  @NonNull
  public final ImageView feedbackStar2;

  @NonNull
  public final ImageView feedbackStar3;

  @NonNull
  public final ImageView feedbackStar4;

  @NonNull
  public final ImageView feedbackStar5;

  @NonNull
  public final FrameLayout imgBack;

  @NonNull
  public final ImageView imgFeedback;

  /**
   * The row fields take their views from ViewIds.linearLayout3, 4, 5, 6, 8 and 9 in that order; no
   * field here is bound to a linearLayout7 ID.
   */
  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final LinearLayout rowNine;

  /**
   * Filled from ViewIds.llStar.
   */
  @NonNull
  public final LinearLayout starRow;

  /**
   * Filled from ViewIds.rvFeedbackPhotos. The binding only holds the reference, so the caller must
   * set a layout manager and adapter before the list can show any items.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * Filled from ViewIds.tvFeedbackHeader.
   */
  @NonNull
  public final TextViewApp headerText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. Many
   * parameters share a type, so the argument order in the call at the end of bind must match this
   * list exactly; a swap would still compile.
   */
  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewApp tvOption1,
      @NonNull TextViewApp tvOption2, @NonNull TextViewApp tvOption3, @NonNull TextViewApp tvOption4,
      @NonNull TextViewApp btnRate, @NonNull TextViewApp btnSent,
      @NonNull TextViewApp feedbackAddFeature, @NonNull FrameLayout feedbackAddPhoto,
      @NonNull TextViewApp feedbackBug, @NonNull EditText feedbackContent,
      @NonNull TextViewApp feedbackGood, @NonNull TextViewApp feedbackLowQuality,
      @NonNull TextViewApp feedbackOther, @NonNull TextViewApp feedbackPremium,
      @NonNull TextViewApp feedbackReply, @NonNull TextViewApp feedbackSlowProcessing,
      @NonNull ImageView feedbackStar1, @NonNull ImageView feedbackStar2,
      @NonNull ImageView feedbackStar3, @NonNull ImageView feedbackStar4,
      @NonNull ImageView feedbackStar5, @NonNull FrameLayout imgBack, @NonNull ImageView imgFeedback,
      @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowSix, @NonNull LinearLayout rowEight, @NonNull LinearLayout rowNine,
      @NonNull LinearLayout starRow, @NonNull RecyclerView photoList, @NonNull FrameLayout statusBar,
      @NonNull TextViewApp headerText) {
    this.rootView = rootView;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.btnRate = btnRate;
    this.btnSent = btnSent;
    this.feedbackAddFeature = feedbackAddFeature;
    this.feedbackAddPhoto = feedbackAddPhoto;
    this.feedbackBug = feedbackBug;
    this.feedbackContent = feedbackContent;
    this.feedbackGood = feedbackGood;
    this.feedbackLowQuality = feedbackLowQuality;
    this.feedbackOther = feedbackOther;
    this.feedbackPremium = feedbackPremium;
    this.feedbackReply = feedbackReply;
    this.feedbackSlowProcessing = feedbackSlowProcessing;
    this.feedbackStar1 = feedbackStar1;
    this.feedbackStar2 = feedbackStar2;
    this.feedbackStar3 = feedbackStar3;
    this.feedbackStar4 = feedbackStar4;
    this.feedbackStar5 = feedbackStar5;
    this.imgBack = imgBack;
    this.imgFeedback = imgFeedback;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.starRow = starRow;
    this.photoList = photoList;
    this.statusBar = statusBar;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's root, which bind needs, and
    // not the parent; a non-null parent still shapes the layout params.
    View root = inflater.inflate(LayoutRes.activity_feedback, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so breaking out of this block leaves it holding
    // the ID of the first view that came back null.
    missingId: {
      // Every step follows this pattern: store the ID, search under rootView with
      // findChildViewById, whose generic result type is taken from the local variable, and break
      // on null. A view found under the right ID but of another type throws ClassCastException at
      // the assignment.
      id = ViewIds.aistudio_aiheadshot_aiart_ui_widget_TextViewApp16;
      TextViewApp tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = ViewIds.aistudio_aiheadshot_aiart_ui_widget_TextViewApp17;
      TextViewApp tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = ViewIds.aistudio_aiheadshot_aiart_ui_widget_TextViewApp19;
      TextViewApp tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = ViewIds.aistudio_aiheadshot_aiart_ui_widget_TextViewApp20;
      TextViewApp tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = ViewIds.btnRate;
      TextViewApp btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = ViewIds.btnSent;
      TextViewApp btnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnSent == null) {
        break missingId;
      }

      id = ViewIds.feedbackAddFeature;
      TextViewApp feedbackAddFeature = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAddFeature == null) {
        break missingId;
      }

      id = ViewIds.feedbackAddPhoto;
      FrameLayout feedbackAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAddPhoto == null) {
        break missingId;
      }

      id = ViewIds.feedbackBug;
      TextViewApp feedbackBug = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBug == null) {
        break missingId;
      }

      id = ViewIds.feedbackContent;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = ViewIds.feedbackGood;
      TextViewApp feedbackGood = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGood == null) {
        break missingId;
      }

      id = ViewIds.feedbackLowQuality;
      TextViewApp feedbackLowQuality = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLowQuality == null) {
        break missingId;
      }

      id = ViewIds.feedbackOther;
      TextViewApp feedbackOther = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOther == null) {
        break missingId;
      }

      id = ViewIds.feedbackPremium;
      TextViewApp feedbackPremium = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPremium == null) {
        break missingId;
      }

      id = ViewIds.feedbackReply;
      TextViewApp feedbackReply = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReply == null) {
        break missingId;
      }

      id = ViewIds.feedbackSlowProcessing;
      TextViewApp feedbackSlowProcessing = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSlowProcessing == null) {
        break missingId;
      }

      id = ViewIds.feedbackStar1;
      ImageView feedbackStar1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar1 == null) {
        break missingId;
      }

      id = ViewIds.feedbackStar2;
      ImageView feedbackStar2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar2 == null) {
        break missingId;
      }

      id = ViewIds.feedbackStar3;
      ImageView feedbackStar3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar3 == null) {
        break missingId;
      }

      id = ViewIds.feedbackStar4;
      ImageView feedbackStar4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar4 == null) {
        break missingId;
      }

      id = ViewIds.feedbackStar5;
      ImageView feedbackStar5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar5 == null) {
        break missingId;
      }

      id = ViewIds.imgBack;
      FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = ViewIds.imgFeedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      // From here the local names follow the fields, not the IDs, which end in digits.
      id = ViewIds.linearLayout3;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.linearLayout4;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ViewIds.linearLayout5;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ViewIds.linearLayout6;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = ViewIds.linearLayout8;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = ViewIds.linearLayout9;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = ViewIds.llStar;
      LinearLayout starRow = ViewBindings.findChildViewById(rootView, id);
      if (starRow == null) {
        break missingId;
      }

      id = ViewIds.rvFeedbackPhotos;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackHeader;
      TextViewApp headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The root cast happens here, after the
      // child lookups, so a wrong root type surfaces only once every child was found.
      return new FeedbackBinding((ConstraintLayout) rootView, tvOption1, tvOption2, tvOption3,
          tvOption4, btnRate, btnSent, feedbackAddFeature, feedbackAddPhoto, feedbackBug,
          feedbackContent, feedbackGood, feedbackLowQuality, feedbackOther, feedbackPremium,
          feedbackReply, feedbackSlowProcessing, feedbackStar1, feedbackStar2, feedbackStar3,
          feedbackStar4, feedbackStar5, imgBack, imgFeedback, rowThree, rowFour, rowFive, rowSix,
          rowEight, rowNine, starRow, photoList, statusBar, headerText);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view. Callers
    // that want to handle a missing view must catch NullPointerException, since that is the type
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
