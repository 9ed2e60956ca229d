package base;

import aistudio.aiheadshot.aiart.ui.feedback.FeedbackActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.RateDialog;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;

import java.util.Locale;

/**
 * Superclass of the app's screens. Every screen is shown in the language saved by the language
 * screen (the system language while none is saved).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = SharedPrefsStore.getInstance().getLanguage();
        if (language != null) {
            // Only this screen's configuration changes: the default Locale stays, because the
            // daily usage keys are dates formatted in it.
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Opens the paywall. from tells it which screen or button sent the user; null sends none.
     */
    public void openPremium(String from) {
        Intent intent = new Intent(this, PremiumV2Activity.class);
        if (from != null) {
            intent.putExtra("from", from);
        }
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);
    }

    /**
     * Shows the rate dialog with rating stars chosen (5 shows the full-star picture).
     */
    public void showRateDialog(int rating) {
        new RateDialog().showWithRating(getSupportFragmentManager(), getClass().getName(), rating);
    }

    /**
     * Opens the feedback screen. The view is the tapped one and may be null.
     */
    public void sendFeedback(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    /**
     * false marks the next return to the foreground as one from another app (the screen being
     * opened may send the user to the photo picker), in AppSession.skipNextAppOpen; true clears it.
     */
    public void setAppOpenFlag(boolean enabled) {
        AppSession.INSTANCE.setSkipNextAppOpen(!enabled);
    }

    /**
     * Colours the navigation bar of a dialog's window.
     */
    public void setDialogBarColor(Dialog dialog, int color) {
        dialog.getWindow().setNavigationBarColor(color);
    }
}
