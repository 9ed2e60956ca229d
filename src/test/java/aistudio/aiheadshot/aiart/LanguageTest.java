/*
 * Checks the language screen that a first open reaches through the splash: its list holds six
 * languages, picking a row and confirming saves that language and opens the premium screen in it,
 * and confirming with nothing picked starts nothing. setUp resets the app to a fresh install, runs
 * the splash with the launcher intent, and starts whatever screen the splash opens next. Each test
 * therefore begins on that screen with the main looper idle. The last test builds the IAP variant
 * of the screen directly, with "from" set to "first_open", and checks only the saved choice.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;
import aistudio.aiheadshot.aiart.ui.language.LanguageIAPActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;
import app.prefs.SharedPrefsStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * The screen the splash opened; setUp builds it anew before each test.
     */
    private Activity language;

    @Before
    public void setUp() throws Exception {
        SplashTest.freshInstall();
        // Started with the intent the splash builds on a first open.
        Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        Intent fromSplash = Screens.nextStarted(20000);
        language = Screens.start(fromSplash).get();
        // Idling runs the work posted while the screen started, so the list and buttons are ready
        // before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenLanguageIsSavedAndPremiumOpens() throws Exception {
        RecyclerView list = language.findViewById(ViewIds.rvLanguage);
        assertEquals(6, list.getAdapter().getItemCount());
        // Child 2 is the third row; the assertions below tie it to the language code "es".
        list.getChildAt(2).performClick();
        language.findViewById(ViewIds.btnChooseLanguage).performClick();
        // The confirm click has to start the premium screen, tagged as coming from onboarding, and
        // save the chosen code.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("onboard", next.getStringExtra("from"));
        assertEquals("es", SharedPrefsStore.getInstance().getLanguage());
        // The screens after it are shown in the chosen language.
        Activity premium = Screens.start(next).get();
        // The first locale in the premium screen's configuration is the saved language, so the
        // choice is applied to screens opened after it.
        assertEquals("es", premium.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void confirmWithoutAChoiceDoesNothing() {
        language.findViewById(ViewIds.btnChooseLanguage).performClick();
        // A null next intent means the click started no activity, and the screen stays open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(false, language.isFinishing());
    }

    @Test
    public void iapScreenStartedDirectlySavesTheChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageIAPActivity.class).putExtra("from", "first_open");
        Activity iap = Robolectric.buildActivity(LanguageIAPActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = iap.findViewById(ViewIds.rvLanguage);
        assertEquals(6, list.getAdapter().getItemCount());
        // Same row as in the first test, so the saved code must again be "es"; the next screen is
        // not checked here.
        list.getChildAt(2).performClick();
        iap.findViewById(ViewIds.btnChooseLanguage).performClick();
        assertEquals("es", SharedPrefsStore.getInstance().getLanguage());
    }
}
