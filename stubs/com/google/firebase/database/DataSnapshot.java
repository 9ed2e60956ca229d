/*
 * Stand-in for the Firebase Realtime Database (firebase-database), which is not served here: the
 * value read at a path.
 */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type, or null when there is none; a number is read as an Integer when asked. */
    public <T> T getValue(Class<T> valueType) {
        if (value instanceof Number && valueType == Integer.class) {
            return valueType.cast(((Number) value).intValue());
        }
        return valueType.cast(value);
    }
}
