package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Stream;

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
import mediastore.FolderMediaProvider;
import server.GenerationServer;

/**
 * Test helpers: run the main looper, as the device would, until a screen starts the next one; and
 * the set-up the screens of a generation share (user, styles, photos, server, media store).
 */
public final class Screens {
    private Screens() {
    }

    /** The phone's external storage root (host). */
    private static Path storage;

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

    /**
     * Does the phone's part before the app runs, for the start command and the tests alike: an empty
     * external storage root that holds the public folders (Pictures...) and is the stand-in media
     * store's folder; the store registered under MediaStore's authority; and the providers that the
     * manifest names created, as the system creates them at the process's start. The root is one
     * folder for the whole process, as on a phone (FileProvider keeps its roots for the process):
     * the folder of the system property "aiart.media.dir", with the photos it holds, or else a new
     * one, emptied again for each later test.
     */
    public static void host() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (storage == null) {
            String dir = System.getProperty("aiart.media.dir");
            storage = dir != null ? Files.createDirectories(Path.of(dir)) : Files.createTempDirectory("aiart-storage");
        } else {
            try (Stream<Path> files = Files.walk(storage)) {
                files.sorted(Comparator.reverseOrder()).filter(file -> !file.equals(storage)).forEach(file -> file.toFile().delete());
            }
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Robolectric.setupContentProvider(FolderMediaProvider.class, MediaStore.AUTHORITY);
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }
}
