/*
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here: what
 * a read answers.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
