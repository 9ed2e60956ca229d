/*
 * Robolectric tests of the crop screen; crop() opens it on a photo path with a style and idles for
 * 200 ms. Generate after the 1:1 button writes a square JPEG and starts Processing with the
 * request. A ratio that a tiny bitmap cannot hold is refused with a toast. With no stored gender
 * the screen asks once, stores the choice and shows it the next time.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.ui.crop.CropImageActivity;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingAiActivity;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;

/** The crop screen: ratio, gender and Generate. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CropImageActivity crop(File photo) {
        Intent intent = new Intent(app, CropImageActivity.class).putExtra("image_uri", photo.getAbsolutePath())
                .putExtra("style", LibraryTest.style());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // The 200 ms idle lets the work the screen posts during setup run before any button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return crop;
    }

    @Test
    public void generateWithOneToOneWritesASquareJpegAndOpensProcessing() throws Exception {
        // Gender 1 is stored first so that no gender sheet opens; the request reports it as male.
        SharedPrefsStore.getInstance().setGender(1);
        CropImageActivity crop = crop(LibraryTest.photo("DCIM/Camera/face.jpg", 60, 40, 0));
        crop.findViewById(ViewIds.ratio11btn).performClick();
        crop.findViewById(ViewIds.btnGenerate).performClick();

        Intent next = Screens.nextStarted(5000);
        assertEquals(ProcessingAiActivity.class.getName(), next.getComponent().getClassName());
        DataAiGenerate request = next.getParcelableExtra(DataAiGenerate.class.getName());
        // The style from the intent reaches the request unchanged.
        assertEquals("Anime", request.cartoonAISelected.getName());
        assertEquals("male", request.gender);
        BufferedImage written = ImageIO.read(new File(request.imageBefore));
        assertTrue(request.imageBefore.endsWith(".jpg"));
        // Example: 1:1 on a 60 x 40 photo keeps the shorter side, so the JPEG is 40 x 40.
        assertEquals(40, written.getWidth());
        assertEquals(40, written.getHeight());
    }

    @Test
    public void aRatioTheBitmapCannotHoldIsRefused() throws Exception {
        SharedPrefsStore.getInstance().setGender(1);
        CropImageActivity crop = crop(LibraryTest.photo("DCIM/Camera/dot.jpg", 2, 2, 0));
        // At 9:16, a bitmap 2 pixels high leaves room for a width of only 2 * 9 / 16 = 1.125
        // pixels.
        crop.findViewById(ViewIds.ratio916btn).performClick();
        assertEquals("Can not crop", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGenderIsAskedOnceAndRemembered() throws Exception {
        // A value of -1 leaves the gender unset, which makes the screen open the gender sheet on
        // start.
        SharedPrefsStore.getInstance().setGender(-1);
        File photo = LibraryTest.photo("DCIM/Camera/me.jpg", 60, 40, 0);
        crop(photo);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(ViewIds.btnFemale).performClick();
        // Female is stored as 0; male is 1, as the first test shows.
        assertEquals(0, SharedPrefsStore.getInstance().getGender());

        // Clearing the dialog record means that any dialog found below came from the second
        // screen.
        ShadowDialog.reset();
        CropImageActivity again = crop(photo);
        Dialog asked = ShadowDialog.getLatestDialog();
        // Either no dialog or a hidden one counts as not asked.
        assertTrue(asked == null || !asked.isShowing());
        assertEquals(again.getString(StringRes.female), ((TextView) again.findViewById(ViewIds.tvGender)).getText().toString());
    }
}
