package nativeads;

import android.app.Activity;

import app.prefs.SharedPrefsStore;

/**
 * Asks for the user's consent to ads. No consent form service is part of this build, so the
 * answer is the consent stored before (the prefs' main flag), which counts as granted until it is
 * refused.
 */
public class FlagHolder {

    /** Receives the consent answer: true when ads may be shown. */
    public interface ConsentListener {
        void onConsentResult(boolean granted);
    }

    public FlagHolder(Activity activity) {
    }

    public void requestConsent(ConsentListener listener) {
        listener.onConsentResult(SharedPrefsStore.getInstance().isMainFlag());
    }
}
