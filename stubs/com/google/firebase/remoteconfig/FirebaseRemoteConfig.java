/*
 * Stand-in for Firebase Remote Config (firebase-config), whose server can't be reached from here
 * and can't be pointed elsewhere. A fetch reads the values from a JSON object file of key to value
 * instead: the file named by the system property aiart.remoteconfig.file, by default
 * remote_config.json in the app's files folder. A value that is not a JSON string is kept as its
 * JSON text. Without a readable file the fetch fails and the values stay as they were.
 * Needs FirebaseApp to be initialised, for the app's files folder.
 */
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "aiart.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final File defaultFile;
    private final Map<String, String> activeValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.defaultFile = new File(app.getApplicationContext().getFilesDir(), "remote_config.json");
    }

    /** The one of the default FirebaseApp, as with the real library. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the file and makes its values the active ones; the task's result tells whether new
     * values were activated. Within the minimum fetch interval of the last fetch the file is not
     * read again and the result is false. Listeners are called on the main looper.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return Tasks.forResult(false);
        }
        String path = System.getProperty(FILE_PROPERTY);
        File file = path != null ? new File(path) : defaultFile;
        try {
            JSONObject values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            activeValues.clear();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                activeValues.put(key, values.get(key).toString());
            }
            lastFetchMillis = now;
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The active value of the key, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value != null ? value : "";
    }
}
