/*
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here: a
 * path in the tree that FirebaseDatabase keeps in a JSON file.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at a path below this one; the path may hold several keys split by '/'. */
    public DatabaseReference child(String pathString) {
        String[] keys = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + keys.length);
        System.arraycopy(keys, 0, childPath, path.length, keys.length);
        return new DatabaseReference(database, childPath);
    }

    /** Reads the value once and answers on the main looper: onCancelled when the file can't be read. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            DataSnapshot snapshot = new DataSnapshot(database.read(path));
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            DatabaseError error = new DatabaseError(e);
            main.post(() -> listener.onCancelled(error));
        }
    }

    /** Writes the value (null removes it) and saves the tree. */
    public Task<Void> setValue(Object value) {
        try {
            database.write(path, value);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
