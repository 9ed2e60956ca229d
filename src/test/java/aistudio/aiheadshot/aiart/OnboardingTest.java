/*
 * Checks that each of four onboarding screens, started directly after a fresh install, needs an
 * exact number of Next taps before it starts its premium screen with "from" set to "onboard".
 * pagesToEnd loops: it runs the main looper for three seconds so the page's animation ends, clicks
 * Next, and reads the next started intent. It stops at the first intent or after pages + 1 taps,
 * then requires the tap count to equal pages, so leaving a tap early or a tap late both fail.
 * WelcomeV1's count depends on a static flag read when the test runs.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aistudio.aiheadshot.aiart.ui.premium.PremiumActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.welcome.OnBoardingActivity;
import aistudio.aiheadshot.aiart.ui.welcome.WelcomeActivity;
import aistudio.aiheadshot.aiart.ui.welcome.v1.WelcomeV1Activity;
import aistudio.aiheadshot.aiart.ui.welcome.v2.WelcomeV2Activity;
import app.gallery2.PhotoUtils;
import app.resources.ViewIds;

/** The onboarding screens, each started directly (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() throws Exception {
        SplashTest.freshInstall();
        Screens.launcher();
    }

    /** Taps Next, letting each page's animation finish, until the screen opens the next one. */
    private static void pagesToEnd(Class<? extends Activity> screen, int nextId, int pages, Class<?> expected) throws Exception {
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen)).get();
        // Stays null until a tap starts an activity; then the loop ends.
        Intent next = null;
        int taps = 0;
        // taps <= pages allows one tap past the expected count, so a screen that needs more taps
        // fails on the count rather than looping on.
        while (next == null && taps <= pages) {
            // idleFor moves the paused main looper's clock three seconds forward, running anything
            // due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            activity.findViewById(nextId).performClick();
            taps++;
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(pages, taps);
        // The expected screen is compared by class name taken from the started intent's component.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals("onboard", next.getStringExtra("from"));
    }

    @Test
    public void welcomePagesToPremium() throws Exception {
        pagesToEnd(WelcomeActivity.class, ViewIds.btnWelcomeNext, 3, PremiumActivity.class);
    }

    @Test
    public void beforeAfterOnboardingPagesToPremium() throws Exception {
        pagesToEnd(OnBoardingActivity.class, ViewIds.btnWelcomeNext2, 3, PremiumActivity.class);
    }

    @Test
    public void videoWelcomeV1PagesToPremiumV2() throws Exception {
        // WelcomeV1 takes 3 taps when PhotoUtils.showInterstitial is true and 4 when it is false.
        pagesToEnd(WelcomeV1Activity.class, ViewIds.btnWelcomeNext2, PhotoUtils.showInterstitial ? 3 : 4, PremiumV2Activity.class);
    }

    @Test
    public void videoWelcomeV2PagesToPremiumV2() throws Exception {
        pagesToEnd(WelcomeV2Activity.class, ViewIds.btnWelcomeNext2, 4, PremiumV2Activity.class);
    }
}
