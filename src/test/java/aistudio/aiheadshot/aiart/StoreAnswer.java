/*
 * Robolectric swaps BillingClient.Builder.build() for build() here, so every client the app builds
 * is a Store and the builder's settings, listener included, are dropped. Store finishes setup at
 * once with OK, reports itself connected and ready, and answers OK to each call that returns a
 * BillingResult. Only the purchase query that takes QueryPurchasesParams calls its listener: it
 * hands over what owned holds and empties it. Every other asynchronous call leaves its listener
 * uncalled, so code waiting on one gets no answer.
 */
package aistudio.aiheadshot.aiart;

import android.app.Activity;

import com.android.billingclient.api.*;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only answer of the Play store (there is none under Robolectric): the billing clients the app
 * builds connect, and the first purchase query is answered with the purchases a test put here (the
 * app asks for in-app products first), later ones with none. Nothing else is answered.
 */
@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class StoreAnswer {
    /**
     * Shared by every Store and every test in the process; tests fill it before the app queries
     * and clear it in setUp.
     */
    static final List<Purchase> owned = new ArrayList<>();

    @Implementation
    public BillingClient build() {
        return new Store();
    }

    private static BillingResult ok() {
        // A new OK result on each call, so callers never share one instance.
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    private static class Store extends BillingClient {
        /**
         * The listener is called on the calling thread before startConnection returns.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(ok()); }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) {
            // Copied and emptied before the listener runs, so the listener owns its list and any
            // later query, even one made from inside the listener, gets an empty list.
            List<Purchase> answer = new ArrayList<>(owned);
            owned.clear();
            l.onQueryPurchasesResponse(ok(), answer);
        }
        /**
         * The string-typed query leaves its listener uncalled.
         */
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public BillingResult isFeatureSupported(String f) { return ok(); }
        /**
         * Reports the flow launched, but no purchase follows, since the builder's purchase
         * listener was never kept.
         */
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return ok(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return ok(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return ok(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return ok(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
    }
}
