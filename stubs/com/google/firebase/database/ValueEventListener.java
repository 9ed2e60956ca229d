package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here: what
 * a read answers.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
