package billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.gallery2.PhotoUtils;
import callbacks.PurchaseListener;

/**
 * Google Play Billing for the paywalls: connects once, loads the details (prices, offers) of the
 * app's products and the user's purchases, runs purchase flows and acknowledges what is bought.
 * Until the store has answered, prices are empty and there is no purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /** The kind of product getPriceAmount is asked for: a subscription, else a one-time product. */
    private static final int SUBSCRIPTION = 2;
    private static BillingManager instance;

    private final Map<String, ProductDetails> productDetails = new ConcurrentHashMap<>();
    /** The user's purchases, by purchase token. */
    private final Map<String, Purchase> purchases = new ConcurrentHashMap<>();
    private BillingClient billingClient;
    private PurchaseListener purchaseListener;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Connects to the store once; then loads the products' details and the user's purchases. */
    public void connect(Context context) {
        if (billingClient != null) {
            return;
        }
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails(BillingClient.ProductType.SUBS,
                            PhotoUtils.weeklyFreeTrial, PhotoUtils.weeklyProduct, PhotoUtils.yearlyProduct);
                    queryProductDetails(BillingClient.ProductType.INAPP, PhotoUtils.lifeTimeProduct);
                    queryPurchases(BillingClient.ProductType.SUBS);
                    queryPurchases(BillingClient.ProductType.INAPP);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProductDetails(String productType, String... productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, detailsList) -> {
                    for (ProductDetails details : detailsList) {
                        productDetails.put(details.getProductId(), details);
                    }
                });
    }

    private void queryPurchases(String productType) {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (billingResult, purchaseList) -> {
                    for (Purchase purchase : purchaseList) {
                        keepPurchase(purchase);
                    }
                });
    }

    /** Keeps a purchase and acknowledges it once it is paid, as the store requires. */
    private void keepPurchase(Purchase purchase) {
        purchases.put(purchase.getPurchaseToken(), purchase);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build(), billingResult -> {
            });
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchaseList) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                keepPurchase(purchase);
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchaseListener != null) {
                    purchaseListener.onPurchaseSuccess(purchase.getProducts().get(0), purchase.getPurchaseToken());
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (purchaseListener != null) {
                purchaseListener.onPurchaseCancelled();
            }
        } else if (purchaseListener != null) {
            purchaseListener.onPurchaseError(billingResult.getDebugMessage());
        }
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /** The product's price as the store formats it (for a subscription, its recurring price), or "". */
    public String getPrice(String productId) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            return "";
        }
        if (BillingClient.ProductType.SUBS.equals(details.getProductType())) {
            return recurringPhase(details).getFormattedPrice();
        }
        return details.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    /**
     * The product's price in micros (for a subscription, its recurring price), or 0.
     * productKind is 2 for a subscription, else a one-time product.
     */
    public double getPriceAmount(String productId, int productKind) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            return 0;
        }
        if (productKind == SUBSCRIPTION) {
            return recurringPhase(details).getPriceAmountMicros();
        }
        return details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
    }

    /** The last pricing phase of the subscription's first offer: the price it renews at. */
    private static ProductDetails.PricingPhase recurringPhase(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases =
                details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
        return phases.get(phases.size() - 1);
    }

    /**
     * How many of the user's purchases are of the product: 0 means the user has not taken it,
     * so its free trial is offered.
     */
    public int getTrialCount(String productId) {
        int count = 0;
        for (Purchase purchase : purchases.values()) {
            if (purchase.getProducts().contains(productId)) {
                count++;
            }
        }
        return count;
    }

    /** Whether the user holds a paid purchase. */
    public boolean hasActivePurchase() {
        for (Purchase purchase : purchases.values()) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts buying the subscription, with the offer that has the most pricing phases (a free trial
     * or an introductory price before the recurring one), else its base plan.
     */
    public void purchaseSubscription(Activity activity, String productId) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            reportUnavailable(productId);
            return;
        }
        ProductDetails.SubscriptionOfferDetails offer = details.getSubscriptionOfferDetails().get(0);
        for (ProductDetails.SubscriptionOfferDetails candidate : details.getSubscriptionOfferDetails()) {
            if (candidate.getPricingPhases().getPricingPhaseList().size()
                    > offer.getPricingPhases().getPricingPhaseList().size()) {
                offer = candidate;
            }
        }
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offer.getOfferToken())
                .build());
    }

    /** Starts buying the one-time product. */
    public void purchaseLifetime(Activity activity, String productId) {
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            reportUnavailable(productId);
            return;
        }
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build());
    }

    private void launchBillingFlow(Activity activity, BillingFlowParams.ProductDetailsParams params) {
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && purchaseListener != null) {
            purchaseListener.onPurchaseError(result.getDebugMessage());
        }
    }

    /** The store has not given the product's details (not connected, or no such product). */
    private void reportUnavailable(String productId) {
        if (purchaseListener != null) {
            purchaseListener.onPurchaseError("Product not available: " + productId);
        }
    }
}
