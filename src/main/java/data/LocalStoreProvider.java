package data;

import aistudio.aiheadshot.aiart.AiphotoApplication;

/**
 * Hands out the one LocalStore of the process, made over the application on first use.
 */
public final class LocalStoreProvider {
    private static LocalStore store;

    private LocalStoreProvider() {
    }

    public static synchronized LocalStore get() {
        if (store == null) {
            store = new LocalStore(AiphotoApplication.getInstance());
        }
        return store;
    }
}
