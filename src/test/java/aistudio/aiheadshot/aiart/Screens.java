package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.Premium;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.ViewIds;
import server.GenerationServer;

/**
 * Test helpers: run the main looper, as the device would, until a screen starts the next one; and
 * the set-up the screens of a generation share (user, styles, photos, server, media store).
 */
public final class Screens {
    private Screens() {
    }

    /** Gives the host what a phone has (an ANDROID_ID) and returns the launcher's intent. */
    public static Intent launcher() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e0c2ab7d94e31");
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the main looper (work of other threads lands there) until an activity is started. */
    public static Intent nextStarted(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // The looper's clock is the test's: it moves on as the real one does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper, its clock moving, until the condition holds (at most 20 s). */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Starts the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A free user under the daily limit, with the styles as Remote Config gives them, in one category (anime). */
    public static void freeUserWithStyles(CartoonAI... styles) {
        SharedPrefsStore.getInstance().setPremium(null);
        PhotoUtils.galleryReloadTime = 0;
        PhotoUtils.categoriesAIList = new ArrayList<>(Collections.singletonList(
                new CategoriesAI("anime", "Anime", null, null, null, true, false)));
        PhotoUtils.cartoonModelList = new ArrayList<>(Arrays.asList(styles));
    }

    /** Saves a bought premium, set by the test (the store of this host answers unpaid). */
    public static void premium() {
        Premium premium = new Premium();
        premium.setProductId("test.premium");
        SharedPrefsStore.getInstance().setPremium(premium);
    }

    /** Uses up a free user's generations of the day. */
    public static void atDailyLimit() {
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        PhotoUtils.galleryReloadTime = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
    }

    /** Taps OK on the daily-limit dialog, which closes, and returns the screen it starts. */
    public static Intent limitDialogOk(Activity screen) {
        Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(ViewIds.tvOk).performClick();
        assertFalse(limit.isShowing());
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A photo as Crop saves it: a JPEG of the given size in the cache folder. */
    public static File photo(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, (x * 2) << 16 | (y * 2) << 8 | 128);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lib_" + System.nanoTime() + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Starts the stand-in generation server at a free loopback port. */
    public static GenerationServer server() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(GenerationServer.PORT_PROPERTY, String.valueOf(free.getLocalPort()));
        }
        return GenerationServer.start();
    }

    /** Registers the device's media store; as on a device, the public folders (Pictures) are in the external storage root. */
    public static void mediaStore() {
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    /** The device's media store: an inserted picture is written to a file at its relative path. */
    public static class MediaFiles extends ContentProvider {
        private int count;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            Uri item = ContentUris.withAppendedId(uri, ++count);
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            return item;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
