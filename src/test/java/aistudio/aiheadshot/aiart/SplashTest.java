package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstOpenFromTheLauncherOpensTheLanguageScreen() throws Exception {
        Intent launcher = Screens.launcher();
        assertNotNull(launcher);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = Screens.nextStarted(20000);
        assertNotNull(next);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first_open", next.getStringExtra("from"));
    }
}
