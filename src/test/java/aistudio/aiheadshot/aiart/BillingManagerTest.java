package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gallery2.PhotoUtils;
import billing.BillingManager;
import callbacks.PurchaseListener;

/** No store answers here: the manager stays unpaid, with no price, and a purchase reports an error. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Test
    public void withoutAStoreNothingIsPaidAndAPurchaseFails() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BillingManager billing = BillingManager.getInstance();
        billing.connect(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(billing.hasActivePurchase());
        assertEquals("", billing.getPrice(PhotoUtils.yearlyProduct));
        assertEquals(0.0, billing.getPriceAmount(PhotoUtils.yearlyProduct, 2), 0.0);
        assertEquals(0, billing.getTrialCount(PhotoUtils.weeklyFreeTrial));

        List<String> events = new ArrayList<>();
        billing.setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseSuccess(String productId, String purchaseToken) {
                events.add("success");
            }

            @Override
            public void onPurchaseError(String errorMessage) {
                events.add("error");
            }

            @Override
            public void onPurchaseCancelled() {
                events.add("cancelled");
            }
        });
        billing.purchaseSubscription(activity, PhotoUtils.weeklyProduct);
        billing.purchaseLifetime(activity, PhotoUtils.lifeTimeProduct);
        assertEquals(List.of("error", "error"), events);
    }
}
