/*
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here. The
 * whole tree is kept in one JSON file, firebase_database.json in the app's files folder: a write
 * saves it, a read answers on the main looper with the value written before.
 * Needs FirebaseApp to be initialised, for the app's files folder.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final File file;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        this.file = new File(app.getApplicationContext().getFilesDir(), "firebase_database.json");
    }

    /** The one of the default FirebaseApp, as with the real library. */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** The value at the path, or null; a subtree comes as a JSONObject. */
    synchronized Object read(String[] path) throws IOException, org.json.JSONException {
        Object node = load();
        for (String key : path) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return node;
    }

    /** Puts the value at the path, or removes it when the value is null, and saves the tree. */
    synchronized void write(String[] path, Object value) throws IOException, org.json.JSONException {
        JSONObject root = load();
        JSONObject node = root;
        for (int i = 0; i < path.length - 1; i++) {
            JSONObject child = node.optJSONObject(path[i]);
            if (child == null) {
                child = new JSONObject();
                node.put(path[i], child);
            }
            node = child;
        }
        if (path.length == 0) {
            root = value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        } else if (value == null) {
            node.remove(path[path.length - 1]);
        } else {
            node.put(path[path.length - 1], value);
        }
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject load() throws IOException, org.json.JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
