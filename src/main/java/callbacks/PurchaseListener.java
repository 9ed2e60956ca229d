package callbacks;

/**
 * Told how a purchase flow of BillingManager ended.
 */
public interface PurchaseListener {

    void onPurchaseSuccess(String productId, String purchaseToken);

    void onPurchaseError(String errorMessage);

    void onPurchaseCancelled();
}
