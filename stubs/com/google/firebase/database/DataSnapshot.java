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

    /** The value as the given type, or null when there is none; numbers convert between the boxed types. */
    public <T> T getValue(Class<T> valueType) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Integer.class) {
                return valueType.cast(number.intValue());
            } else if (valueType == Long.class) {
                return valueType.cast(number.longValue());
            } else if (valueType == Double.class) {
                return valueType.cast(number.doubleValue());
            }
        }
        return valueType.cast(value);
    }
}
