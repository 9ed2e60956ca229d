/*
 * Stand-in for the Mintegral (MBridge) SDK, which is not served here and serves no ads here:
 * keeps the consent status the app sets.
 */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDK {

    private int consentStatus;

    public void setConsentStatus(Context context, int consentStatus) {
        this.consentStatus = consentStatus;
    }
}
