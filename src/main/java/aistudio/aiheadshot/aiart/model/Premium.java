package aistudio.aiheadshot.aiart.model;

/**
 * A Play purchase as the app keeps it. Gson fills productId, purchaseToken, purchaseTime and
 * acknowledged from the purchase JSON, whose keys are these field names; name and expireTime are
 * set by the app. The whole object is stored as JSON under the prefs key KEY_PREMIUM.
 */
public class Premium extends Representation {
    private String productId;
    private String purchaseToken;
    private long purchaseTime;
    private boolean acknowledged;
    private String name;
    private long expireTime;

    public Premium() {
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean getAcknowledged() {
        return acknowledged;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
