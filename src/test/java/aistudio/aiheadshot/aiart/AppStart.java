package aistudio.aiheadshot.aiart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;


/**
 * The app's start under Robolectric (not a test; see README): launches the app as the launcher
 * does (after the phone's part, Screens.host, and with the permissions of -Daiart.grant granted),
 * runs the main looper, prints each screen that starts and writes a PNG of the last one to
 * target/last-screen.png. Run by exec:java (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Screens.host();
        for (String permission : System.getProperty("aiart.grant", "").split(",")) {
            if (!permission.isEmpty()) {
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
        }
        Intent intent = Screens.launcher();
        Activity screen = null;
        for (int i = 0; i < Integer.getInteger("aiart.screens", 2) && intent != null; i++) {
            System.out.println("Screen started: " + intent.getComponent().getClassName());
            screen = Screens.start(intent).get();
            intent = Screens.nextStarted(20000);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("aiart.png", "target/last-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen drawn to " + png.getAbsolutePath());
    }
}
