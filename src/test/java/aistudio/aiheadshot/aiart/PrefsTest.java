/*
 * Checks that daily usage counts outlive the in-memory store: two calls to recordDailyUsage make
 * today's count 2. Then SharedPrefsStore's static instance and prefs are nulled through
 * reflection, which mimics a new process. A fresh init reads 0 until loadUsage brings the 2 back
 * from the database. The main looper is idled after each write and after the load so the work they
 * posted has finished before counts are read.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void dailyUsageIsKeptInTheDatabaseAndReadBackByANewStore() throws Exception {
        Screens.launcher();
        // adCurrentIndex is static and is cleared both before the writes and before the new store,
        // so no value from an earlier state is carried in.
        PhotoUtils.adCurrentIndex = null;
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        shadowOf(Looper.getMainLooper()).idle();
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE"));

        // A new process: nothing in memory, a new store over the same database file.
        PhotoUtils.adCurrentIndex = null;
        for (String name : new String[] {"instance", "prefs"}) {
            Field field = SharedPrefsStore.class.getDeclaredField(name);
            field.setAccessible(true);
            // The receiver is null because both fields are static; the next init then has to build
            // everything again.
            field.set(null, null);
        }
        SharedPrefsStore.init(RuntimeEnvironment.getApplication());
        // 0 here shows the new store holds nothing in memory until a load.
        assertEquals(0, SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE"));
        SharedPrefsStore.getInstance().loadUsage("_ALL_STYLE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE"));
    }
}
