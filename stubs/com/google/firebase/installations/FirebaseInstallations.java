/*
 * Stand-in for Firebase Installations (firebase-installations). The served library needs a
 * component registration in the manifest, and its token request goes to Google's installations
 * server, which can't be reached from here and can't be pointed elsewhere.
 * There is no installations server here, so every token request fails.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** Answers, on the main looper, with the failure any token request meets here. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("No Firebase Installations server is reachable here"));
    }
}
