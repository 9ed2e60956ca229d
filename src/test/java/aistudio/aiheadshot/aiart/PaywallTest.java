/*
 * Tests the premium screens with the billing library and no store behind it. setUp clears the
 * saved premium and empties BillingManager's private productDetails and purchases maps through
 * reflection, because one manager instance lasts through all tests. storeSells builds a
 * ProductDetails from JSON through its private String constructor and puts it in that map, so
 * screens can show a price; premiumFromLanguage walks from the splash through the language screen
 * to PremiumV2. The tests cover a failed buy, a paid Purchase handed to onPurchasesUpdated,
 * restore with no purchase, the trial switch and a yearly price shown per week.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;
import billing.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Before
    public void setUp() throws Exception {
        SplashTest.freshInstall();
        Screens.launcher();
        // A null premium is the free-user state every test starts from.
        SharedPrefsStore.getInstance().setPremium(null);
        kept("productDetails").clear();
        kept("purchases").clear();
    }

    /** The store's answers that the app keeps (one billing manager lives through all tests). */
    @SuppressWarnings("unchecked")
    private static <T> Map<String, T> kept(String field) throws Exception {
        // getDeclaredField finds the private field on BillingManager itself; the cast is
        // unchecked, so the caller's T must match what the map holds.
        Field kept = BillingManager.class.getDeclaredField(field);
        kept.setAccessible(true);
        return (Map<String, T>) kept.get(BillingManager.getInstance());
    }

    /** What the store would answer for a product (there is no store here): its details, put where the app keeps them. */
    private static void storeSells(String productId, String formattedPrice, long micros) throws Exception {
        // One yearly pricing phase; the amount is in micros, millionths of a currency unit, so
        // 39_990_000 is 39.99.
        String phase = "{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\""
                + formattedPrice + "\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}";
        String json = "{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"title\":\"t\",\"name\":\"n\",\"description\":\"d\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"o\",\"offerTags\":[],\"pricingPhases\":[" + phase + "]}]}";
        // The String constructor is not public; newInstance wraps anything the constructor throws
        // in an InvocationTargetException.
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        // The map is keyed by product id, the same key the screens look prices up by.
        PaywallTest.<ProductDetails>kept("productDetails").put(productId, details.newInstance(json));
    }

    private static Activity premiumFromLanguage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        Activity language = Screens.start(Screens.nextStarted(20000)).get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = language.findViewById(ViewIds.rvLanguage);
        // Row 0 is picked here; the test needs only the paywall, not a particular language.
        list.getChildAt(0).performClick();
        language.findViewById(ViewIds.btnChooseLanguage).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming a language must lead to PremiumV2; the test stops here if it does not.
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next).get();
    }

    /** The text of the app's own toast (a toast with the layout_custom_toast view). */
    static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(ViewIds.tvToast)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void languageOpensPaywallBuyEndsUnpaidAndAPaidAnswerSavesPremium() throws Exception {
        storeSells(PhotoUtils.yearlyProduct, "$39.99", 39_990_000);
        Activity premium = premiumFromLanguage();
        assertEquals("$39.99", text(premium, ViewIds.tvPremiumYearlyPrice));

        // The store of this host answers unpaid: the purchase fails and nothing is saved.
        premium.findViewById(ViewIds.llPremiumYear).performClick();
        premium.findViewById(ViewIds.tvBuyPremium).performClick();
        // Idling runs the work the buy posted, after which the failure toast is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(premium.getString(StringRes.purchase_failed), customToast());
        assertNull(SharedPrefsStore.getInstance().getPremium());
        assertTrue(!premium.isFinishing());

        // A paid answer, built by the test, handed to the app's own purchase listener.
        Purchase paid = new Purchase("{\"productId\":\"" + PhotoUtils.yearlyProduct + "\",\"purchaseToken\":\"t1\","
                + "\"purchaseState\":0,\"purchaseTime\":1,\"acknowledged\":true}", "sig");
        // The paid Purchase goes straight to the app's listener with an OK result, as a store
        // answer would.
        BillingManager.getInstance().onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(paid));
        // Premium and the Home start are checked only after the success dialog's OK is clicked.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvOk).performClick();
        assertEquals(PhotoUtils.yearlyProduct, SharedPrefsStore.getInstance().getPremium().getProductId());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void restoreWithoutAPurchaseIsRefused() throws Exception {
        // Built with no extras, so no "from" is set.
        Activity premium = Robolectric.buildActivity(PremiumV2Activity.class).setup().get();
        premium.findViewById(ViewIds.tvPremiumRestore).performClick();
        // Restore shows a plain text toast, read directly rather than through customToast.
        assertEquals(premium.getString(StringRes.you_have_not_active), ShadowToast.getTextOfLatestToast());
        assertNull(SharedPrefsStore.getInstance().getPremium());
    }

    @Test
    public void trialSwitchChoosesTheWeeklyProduct() throws Exception {
        Activity premium = Robolectric.buildActivity(PremiumV2Activity.class).setup().get();
        // selectedProduct is private, so it is read through reflection after each click.
        Field selected = PremiumV2Activity.class.getDeclaredField("selectedProduct");
        selected.setAccessible(true);
        // No purchase yet: the trial is offered and chosen.
        assertEquals(premium.getString(StringRes.try_for_free), text(premium, ViewIds.tvBuyPremium));
        assertEquals(PhotoUtils.weeklyFreeTrial, selected.get(premium));
        // Trace: the trial starts on (weeklyFreeTrial); unchecking gives weeklyProduct; tapping
        // the week plan with the trial off keeps weeklyProduct; checking again and tapping the
        // week plan gives weeklyFreeTrial.
        premium.findViewById(ViewIds.checkTrail).performClick();
        assertEquals(PhotoUtils.weeklyProduct, selected.get(premium));
        premium.findViewById(ViewIds.flPremiumWeek).performClick();
        assertEquals(PhotoUtils.weeklyProduct, selected.get(premium));
        premium.findViewById(ViewIds.checkTrail).performClick();
        premium.findViewById(ViewIds.flPremiumWeek).performClick();
        assertEquals(PhotoUtils.weeklyFreeTrial, selected.get(premium));
    }

    @Test
    public void yearPlanShowsItsPricePerWeek() throws Exception {
        storeSells(PhotoUtils.yearlyProduct, "$39.99", 39_990_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class).putExtra("from", "onboard");
        Activity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // 39.99 a year over 52 weeks, with the currency of the formatted price.
        assertEquals("$0.77/" + premium.getString(StringRes.week), text(premium, ViewIds.tvPremiumYearlyToWeekPrice));
    }
}
