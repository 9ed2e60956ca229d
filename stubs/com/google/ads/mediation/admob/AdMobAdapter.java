/*
 * Stand-in for the AdMob adapter of the Google Mobile Ads SDK, which is not served here in a
 * version with the API the app calls: only named as the key of an ad request's network extras.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
