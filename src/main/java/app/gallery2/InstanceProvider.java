/*
 * Holds one lazily created shared instance whose lookup by tag returns null for any tag.
 */
package app.gallery2;

import app.dialog.EmptyFrameLayout;

public class InstanceProvider {
    private volatile static InstanceProvider instance;

    public static InstanceProvider getInstance() {
        // The volatile field plus the second null check inside the lock keeps concurrent first
        // calls from creating two instances.
        if (instance == null) {
            synchronized (InstanceProvider.class) {
                if (instance == null) {
                    instance = new InstanceProvider();
                }
            }
        }
        return instance;
    }

    public EmptyFrameLayout getItemById(int tag) {
        return null;
    }
}
