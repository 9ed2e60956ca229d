/*
 * Builds the settings screen. It logs a visit event, inflates the view binding and wires each row
 * to an action: the rating dialog, feedback, the privacy policy and terms links opened in an
 * outside viewer, the language picker, and the premium offer. Every touch goes to a gesture
 * listener before normal dispatch. The premium row is hidden when the stored premium record is
 * non-null.
 */
package aistudio.aiheadshot.aiart.ui.settings;

import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import base.BaseActivity;

import app.ui.binding.ActivitySettingsBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialog.GestureSwipeListener;

import java.util.logging.Logger;

import app.prefs.SharedPrefsStore;

import app.resources.AnimIds;
import app.resources.StringRes;

public class SettingsActivity extends BaseActivity implements GestureSwipeListener.SwipeActionListener {

    Logger logger = Logger.getLogger(SettingsActivity.class.getName());
    private ActivitySettingsBinding binding;
    private GestureSwipeListener touchHandler;
    private FirebaseAnalytics analytics;
    private int timeoutMs = 300;

    private void onRateClick(View view) {
        // Hands off to the rating dialog that BaseActivity provides.
        showRateDialog(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the gesture listener first, whatever the views below do with it. The
        // return value still comes from the normal dispatch.
        touchHandler.dispatchTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDoubleTapped() {

    }

    @Override
    public void onSwipe(int direction) {

    }

    private static void onFeedbackClick(SettingsActivity activity, View view) {
        activity.sendFeedback(view);
    }

    private void openLanguage(View view) {
        Intent intent = new Intent(SettingsActivity.this, LanguageActivity.class);
        // Marks where the launch came from, with the value "settings" under the key "from".
        intent.putExtra("from", "settings");
        startActivity(intent);
        // The language screen slides in from the right while this screen stays still.
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    private void onGoProClick(View view) {
        openPremium("setting");
    }

    private void openPolicy(View view){
        // A link that fails to parse, or has no app to open it, is caught and only printed, so the
        // tap has no visible effect.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.policy_link))));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openTerms(View view){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.term_link))));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        // This is logged on every onCreate, so a recreated activity logs another visit.
        analytics.logEvent("Setting_visit", new Bundle());
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created right after setContentView. dispatchTouchEvent uses it with no null check, so it
        // must exist before the first touch arrives.
        touchHandler = new GestureSwipeListener(this, this);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Closing uses the reverse of the entry animation: this screen slides out to the
                // left.
                overridePendingTransition(AnimIds.slide_nothing, AnimIds.slide_out_left);
            }
        });

        binding.llSettingRate.setOnClickListener(view -> onRateClick(view));
        binding.llSettingFeedback.setOnClickListener(view -> onFeedbackClick(this, view));
        binding.llSettingPolicy.setOnClickListener(view -> openPolicy(view));
        binding.llSettingTerms.setOnClickListener(view -> openTerms(view));
        binding.llSettingLanguage.setOnClickListener(view -> openLanguage(view));
        binding.itemPremiumSetting.goToAiPro.setOnClickListener(view -> onGoProClick(view));

        // Hide the premium entry when the user already has premium
        if (SharedPrefsStore.getInstance().getPremium() != null) {
            binding.itemPremiumSetting.getRoot().setVisibility(View.GONE);
        }
    }

}
