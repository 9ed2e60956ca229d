package aistudio.aiheadshot.aiart;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.prefs.SharedPrefsStore;
import billing.BillingManager;
import app.resources.AppOpenManager;

/**
 * The application: sets up the stores that every screen reads before any screen starts, and
 * keeps the app-open ad manager, which shows its ad each time the app returns to the foreground.
 */
public class AiphotoApplication extends Application {
    private static AiphotoApplication instance;
    private static final AppManager appManager = new AppManager();
    private AppOpenManager appOpenManager;

    public static AiphotoApplication getInstance() {
        return instance;
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appManager.init(this);
        BillingManager.getInstance().connect(this);
        // It requests its first ad when the app first comes to the foreground, not here.
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Sets up the process-wide stores. A screen that can be the first one of a process calls it
     * too, so calling it again changes nothing.
     */
    public static class AppManager {
        public void init(Application application) {
            // The stores read Firebase, so it comes first.
            FirebaseApp.initializeApp(application);
            SharedPrefsStore.init(application);
        }
    }
}
