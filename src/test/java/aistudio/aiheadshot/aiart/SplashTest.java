/*
 * Starts the splash screen from the launcher or from a shared image and checks which screen it
 * opens and what it saves of the store's answer. StoreAnswer replaces billing client building for
 * the whole class, so purchases a test puts in StoreAnswer.owned reach the splash's first purchase
 * query; setUp empties both them and the prefs. Splash work arrives on the main looper from other
 * threads, so tests wait through Screens.nextStarted or Screens.until, which turn the looper until
 * a screen starts or a condition holds.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import app.prefs.SharedPrefsStore;

import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreAnswer.class)
public class SplashTest {

    /** A fresh install: the prefs (kept in a static field that outlasts one test) are emptied. */
    static void freshInstall() throws Exception {
        // The field is static, so get(null) reads it; null means the store has not opened its
        // prefs yet and there is nothing to clear; commit writes at once, so the next reader sees
        // them empty.
        Field prefs = SharedPrefsStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        if (prefs.get(null) != null) {
            ((android.content.SharedPreferences) prefs.get(null)).edit().clear().commit();
        }
    }

    @Before
    public void setUp() throws Exception {
        freshInstall();
        // owned is static and outlives a test; clearing it keeps one test's purchase out of
        // another test's query.
        StoreAnswer.owned.clear();
    }

    /**
     * Records opens earlier launches before the splash starts, then returns the first screen it
     * opens within 20 s, or null if none.
     */
    private static Intent openedAfterOpens(int opens) throws Exception {
        Intent launcher = Screens.launcher();
        for (int i = 0; i < opens; i++) SharedPrefsStore.getInstance().incrementOpenAppCount();
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return Screens.nextStarted(20000);
    }

    @Test
    public void anImageSharedToTheAppReachesHomeAsItsDeeplink() throws Exception {
        Screens.launcher();
        // Two earlier opens; the shared image's Uri reaches Home in string form as deeplink_uri.
        for (int i = 0; i < 2; i++) SharedPrefsStore.getInstance().incrementOpenAppCount();
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/7"));
        Robolectric.buildActivity(SplashActivity.class, share).setup();
        Intent next = Screens.nextStarted(20000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", next.getStringExtra("deeplink_uri"));
    }

    @Test
    public void secondOpenStillOpensLanguageAtTheThreshold() throws Exception {
        // With one earlier open the splash still sends the user to language choice, marked from
        // "first_open".
        Intent next = openedAfterOpens(1);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_open", next.getStringExtra("from"));
    }

    @Test
    public void restoredPurchaseIsSavedAsPremium() throws Exception {
        // One owned in-app purchase of aiart_lifetime, which the splash's first purchase query
        // receives.
        StoreAnswer.owned.add(new Purchase("{\"productId\":\"aiart_lifetime\",\"purchaseToken\":\"tok-1\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"acknowledged\":true}", "sig"));
        Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        // The premium is saved only after the asynchronous query's callbacks run on the main
        // looper, so the test turns the looper for up to 20 s until it appears.
        Screens.until(() -> SharedPrefsStore.getInstance().getPremium() != null);
        Premium premium = SharedPrefsStore.getInstance().getPremium();
        assertEquals("aiart_lifetime", premium.getProductId());
        // The saved premium also holds a display name the app gives this product id, checked in
        // its Gson form.
        assertTrue(new Gson().toJson(premium).contains("\"name\":\"Lifetime Enhancer Pro\""));
    }

    @Test
    public void unpaidAnswerLeavesNoPremium() throws Exception {
        // owned is empty, so the query answers with no purchases; one idle runs the posted work,
        // after which no premium may exist.
        Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedPrefsStore.getInstance().getPremium());
    }
}
