/*
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here: why a
 * read failed (the tree's file could not be read).
 */
package com.google.firebase.database;

public class DatabaseError {

    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + cause;
    }
}
