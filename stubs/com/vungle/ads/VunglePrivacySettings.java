/*
 * Stand-in for the Vungle (Liftoff) ads SDK, which is not served here and serves no ads here:
 * keeps the GDPR status the app sets.
 */
package com.vungle.ads;

public class VunglePrivacySettings {

    private static boolean gdprOptIn;
    private static String gdprMessageVersion;

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = messageVersion;
    }
}
