/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with the API the app calls, and whose ad service is not reachable here.
 * The reward a rewarded ad grants. The stand-in ad names no amount or type, and no caller
 * reads one.
 */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
