/*
 * Collects user feedback as toggled reason chips, a one-to-five star rating, free text and up to
 * four attached photos, then sends it or sends the user to the store listing. Reason taps go
 * through toggleReason into the shared selectedReasons map, and star taps go through setRating,
 * which stores rating and switches between the send and rate buttons. sendFeedbackEmail turns
 * selectedReasons, rating and the adapter's photo paths into a multi-attachment send intent. Both
 * sendFeedbackEmail and openStoreListing set awaitingReturn after a successful launch, so the next
 * onResume shows a thank-you toast and closes the screen.
 */
package aistudio.aiheadshot.aiart.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.gallery2.PhotoUtils;
import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DrawableResources;
import app.resources.StringRes;
import app.ui.binding.FeedbackBinding;

import adapters.PhotoStripAdapter;

import base.BaseActivity;

import gradient.GradientHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class FeedbackActivity extends BaseActivity {
    private FeedbackBinding binding;

  /**
   * Called after every text change and every reason toggle, and sets the same secondary colour
   * each time whatever the current state; the boolean it returns is always true and no caller
   * reads it.
   */
  private boolean updateSendButtonColor() {
    binding.btnSent.setTextColor(getColor(ColorIds.text_secondary));
    return true;
  }

  /**
   * Every exit goes through here, including the back button and the close after returning from
   * another app, so each one plays the slide-out-right animation.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(AnimIds.slide_nothing,AnimIds.slide_out_right);
  }

  private void tapLowQuality(View view) {
    toggleReason(view,"low-quality",getString(StringRes.low_quality_of_results));
  }

  private void tapSlowProcessing(View view) {
    toggleReason(view,"slow-processing",getString(StringRes.slow_processing));
  }

  private void tapGood(View view) {
    toggleReason(view,"good",getString(StringRes.good_needs_improvement));
  }
  private void tapBugs(View view) {
    toggleReason(view,"bugs",getString(StringRes.bug_need_fix));
  }

  private void tapPremium(View view) {
    toggleReason(view,"premium",getString(StringRes.premium));
  }

  private void tapAddFeatures(View view) {
    toggleReason(view,"addfeatures",getString(StringRes.add_features));
  }

  private void tapOther(View view) {
    toggleReason(view,"other",getString(StringRes.other));
  }

  private void rateOneStar(View view) {
    setRating(view,1);
  }
  private void rateTwoStars(View view) {
    setRating(view,2);
  }

  private void rateThreeStars(View view) {
    setRating(view,3);
  }

  private void rateFourStars(View view) {
    setRating(view,4);
  }

  private void rateFiveStars(View view) {
    setRating(view,5);
  }


  /**
   * ACTION_GET_CONTENT is limited to image MIME types and wrapped in a chooser; the picked Uri
   * arrives in the imagePicker callback.
   */
  private void pickImage(View view) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    imagePicker.launch(Intent.createChooser(intent,"Select Photo"));
  }


  private void closeScreen(View view) {
    finish();
  }


  private FirebaseAnalytics analytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.analytics = FirebaseAnalytics.getInstance(this);
    this.analytics.logEvent("a12_Feedback",new Bundle());

    binding = FeedbackBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    View decorView = getWindow().getDecorView();
    // Immersive sticky fullscreen: the system bars are hidden, and after a swipe reveals them they
    // hide again on their own.
    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(uiOptions);

    GradientHelper.applyGradient(binding.feedbackLowQuality,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackSlowProcessing,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackGood,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackBug,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackPremium,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackAddFeature,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
    GradientHelper.applyGradient(binding.feedbackOther,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));

    binding.feedbackLowQuality.setOnClickListener(this::tapLowQuality);
    binding.feedbackSlowProcessing.setOnClickListener(this::tapSlowProcessing);
    binding.feedbackGood.setOnClickListener(this::tapGood);
    binding.feedbackBug.setOnClickListener(this::tapBugs);
    binding.feedbackPremium.setOnClickListener(this::tapPremium);
    binding.feedbackAddFeature.setOnClickListener(this::tapAddFeatures);
    binding.feedbackOther.setOnClickListener(this::tapOther);

    binding.feedbackStar1.setOnClickListener(this::rateOneStar);
    binding.feedbackStar2.setOnClickListener(this::rateTwoStars);
    binding.feedbackStar3.setOnClickListener(this::rateThreeStars);
    binding.feedbackStar4.setOnClickListener(this::rateFourStars);
    binding.feedbackStar5.setOnClickListener(this::rateFiveStars);

    binding.feedbackAddPhoto.setOnClickListener(this::pickImage);
    // The adapter owns the list of picked photo paths that sendFeedbackEmail reads later, and it
    // is given the add-photo view.
    adapter = new PhotoStripAdapter(binding.feedbackAddPhoto);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
    binding.photoList.setLayoutManager(linearLayoutManager);
    binding.photoList.setAdapter(adapter);

    binding.imgBack.setOnClickListener(this::closeScreen);
    binding.btnSent.setOnClickListener(this::sendFeedbackEmail);

    binding.btnRate.setOnClickListener(this::openStoreListing);

    // Only onTextChanged does any work: each keystroke calls updateSendButtonColor.
    binding.feedbackContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSendButtonColor();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Only values 1 to 5 change the UI; any other value is still stored in rating but leaves the
   * stars and buttons as they were. Ratings 1 to 3 share reply text, 4 has its own, and 5 swaps
   * the send button for the rate button. For example, setRating(view, 4) fills stars 1 to 4,
   * leaves star 5 empty and keeps send visible.
   */
  private void setRating(View view,int star) {
    rating = star;
    if(rating == 1){
      binding.feedbackStar1.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar2.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar3.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar4.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar5.setImageResource(DrawableResources.ic_star_empty);

      binding.btnSent.setVisibility(View.VISIBLE);
      binding.btnRate.setVisibility(View.GONE);
      binding.feedbackReply.setText(StringRes.feedback_reply_1);
    }else if(rating == 2)
    {
      binding.feedbackStar1.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar2.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar3.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar4.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar5.setImageResource(DrawableResources.ic_star_empty);
      binding.btnSent.setVisibility(View.VISIBLE);
      binding.btnRate.setVisibility(View.GONE);
      binding.feedbackReply.setText(StringRes.feedback_reply_1);
    }else if(rating == 3)
    {
      binding.feedbackStar1.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar2.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar3.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar4.setImageResource(DrawableResources.ic_star_empty);
      binding.feedbackStar5.setImageResource(DrawableResources.ic_star_empty);

      binding.btnSent.setVisibility(View.VISIBLE);
      binding.btnRate.setVisibility(View.GONE);
      binding.feedbackReply.setText(StringRes.feedback_reply_1);
    }else if(rating == 4){
      binding.feedbackStar1.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar2.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar3.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar4.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar5.setImageResource(DrawableResources.ic_star_empty);
      binding.btnSent.setVisibility(View.VISIBLE);
      binding.btnRate.setVisibility(View.GONE);
      binding.feedbackReply.setText(StringRes.feedback_reply_4);
    }else if(rating == 5){
      binding.feedbackStar1.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar2.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar3.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar4.setImageResource(DrawableResources.ic_star_rate);
      binding.feedbackStar5.setImageResource(DrawableResources.ic_star_rate);

      binding.btnSent.setVisibility(View.GONE);
      binding.btnRate.setVisibility(View.VISIBLE);
      binding.feedbackReply.setText(StringRes.feedback_reply_5);
    }
  }

  /**
   * selectedReasons maps a fixed short key to the localized label, and the label ends up in the
   * mail subject; a second tap on the same chip removes it. The view must be a TextView because of
   * the casts below.
   */
  private void toggleReason(View view,String key,String value) {
    // A present key means the chip is selected, so this branch deselects it and restores the
    // gradient text and the unselected background.
    if(selectedReasons.get(key) != null){
      selectedReasons.remove(key);
      GradientHelper.applyGradient((TextView)view,getColor(ColorIds.gradient_primary),getColor(ColorIds.gradient_secondary));
      view.setBackground(getDrawable(DrawableResources.bg_feedback_unselect));
    }else{
      selectedReasons.put(key,value);
      // A selected chip gets plain black text, since both gradient colours are black, and the
      // selected background.
      GradientHelper.applyGradient((TextView)view,getColor(ColorIds.black),getColor(ColorIds.black));
      view.setBackground(getDrawable(DrawableResources.bg_feedback_selected));
    }
    updateSendButtonColor();
  }

  /**
   * Set only after a send or store intent has been started without an exception. The fallback
   * branches leave it false, so after those the screen stays open.
   */
  private boolean awaitingReturn = false;
  @Override
  protected void onResume() {
    super.onResume();
    // The first resume after an external app was launched shows the thank-you toast and closes
    // this screen.
    if(awaitingReturn){
      PhotoUtils.showCustomToast(this, getString(StringRes.thank_for_feedback));
      finish();
    }
  }

  private void openStoreListing(View ignoredView) {
      String pkgName = getPackageName();
      Uri market = Uri.parse("market://details?id=" + pkgName);
      Intent intent = new Intent(Intent.ACTION_VIEW, market);
      // NO_HISTORY and NEW_DOCUMENT with MULTIPLE_TASK open the store page in its own task, and
      // that page is not kept in history once the user leaves it.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
              Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
      try {
          startActivity(intent);
          awaitingReturn = true;
      } catch (android.content.ActivityNotFoundException ignored) {
          startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
      }
  }

  private void sendFeedbackEmail(View view) {
    // At least one reason is required; with none selected, a prompt toast is shown and nothing is
    // sent.
    if(selectedReasons.size() == 0){
      PhotoUtils.showCustomToast(this,getString(StringRes.what_issues_are_you_experiencing_which_the_results));
      return;
    }

    try {
      String subject = "Feedback: ";
      // HashMap order is unspecified, so the order of labels in the subject can vary. For example,
      // with the low-quality and bug chips selected and rating 3, the subject is "Feedback:
      // <label>/<label>/3 stars". With no star tapped it ends in "0 stars".
      for (Map.Entry<String,String> element : selectedReasons.entrySet()) {
        subject += element.getValue() + "/";
      }
      subject += rating + " stars";

      Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
      intent.setType("application/octet-stream");

      ArrayList<Uri> uris = new ArrayList();
      for (String element : adapter.getPaths()) {
        // Paths are stored as file URLs, so the scheme is stripped to get a filesystem path for
        // File. getUriForFile throws IllegalArgumentException if the authority
        // "<package>.provider" is not declared or does not cover that file, and the catch below
        // handles it.
        String cleanedPath = element.replace("file://","");
        File f = new File(cleanedPath);
        Uri contentUri = FileProvider.getUriForFile(this,getPackageName() + ".provider",f);
        uris.add(contentUri);
      }
      intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,uris);

      intent.putExtra(Intent.EXTRA_SUBJECT,subject);

      // The intent is first pinned to one mail package. If nothing resolves for it, the package is
      // cleared further down so that any app accepting ACTION_SEND_MULTIPLE can take it.
      intent.setPackage("com.google.android.gm");

      if(binding.feedbackContent.getText() != null){
        intent.putExtra(Intent.EXTRA_TEXT,binding.feedbackContent.getText());
      }
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(StringRes.email_support)});

      if (intent.resolveActivity(getPackageManager()) != null) {
        startActivity(intent);
        awaitingReturn = true;
      } else {
        // This unpinned launch does not set awaitingReturn. If no app at all handles the intent,
        // startActivity throws and the catch shows the failure toast.
        intent.setPackage(null);
        startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      PhotoUtils.showCustomToast(this, "Unable to send feedback");
    }
  }

  private final Logger logger = Logger.getLogger(FeedbackActivity.class.getName());
  private Map<String,String> selectedReasons = new HashMap<>();
  private PhotoStripAdapter adapter;

  private int rating = 0;
  /**
   * Registered in the field initializer, so it exists before the activity reaches STARTED, as
   * registerForActivityResult requires.
   */
  ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
          // A cancelled picker, or a result with no intent or no Uri, adds nothing.
          if(activityResult == null || activityResult.getData() == null || activityResult.getData().getData() == null
            ) return;
          Uri selectedImage = activityResult.getData().getData();
          String path = PhotoUtils.uriToFileUrl(FeedbackActivity.this,selectedImage);
          adapter.addPath(path);
          // Once getItemCount returns 4, the add-photo button is hidden, so no fifth pick can be
          // started from it.
          if(adapter.getItemCount() == 4){
            binding.feedbackAddPhoto.setVisibility(View.GONE);
          }
        }
      });

}
