package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingActivity;
import aistudio.aiheadshot.aiart.ui.result.ResultActivity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import app.event.ActivityEventBus;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StraysTest {
    @Before
    public void setUp() {
        Screens.launcher();
        Robolectric.setupContentProvider(GenerateTest.MediaFiles.class, "media");
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    private static File photo() throws Exception {
        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lib_" + System.nanoTime() + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }


    @Test
    public void resultStartedDirectlyShowsTheBeforeImageAndSaves() throws Exception {
        Premium premium = new Premium();
        premium.setProductId("test.premium");
        SharedPrefsStore.getInstance().setPremium(premium);
        CartoonAI style = new CartoonAI();
        style.setName("Anime");
        style.setStyle("anime");
        style.setApi(Collections.singletonList("http://localhost/run"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("image_before", photo().getAbsolutePath())
                .putExtra("image_after", photo().getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        Screens.until(() -> ((ImageView) result.findViewById(ViewIds.imgBefore)).getDrawable() != null);
        result.findViewById(ViewIds.btnSave).performClick();
        Intent saved = Screens.nextStarted(20000);
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("image_after").replace("file://", "")).length() > 0);
    }

    @Test
    public void processingShowsItsImageAndClosesOnItsEvent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra(PhotoUtils.URI_KEY, photo().getAbsolutePath());
        ProcessingActivity screen = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        Screens.until(() -> ((ImageView) screen.findViewById(ViewIds.imgPreview)).getDrawable() != null);
        ActivityEventBus.getInstance().post("other");
        assertFalse(screen.isFinishing());
        ActivityEventBus.getInstance().post(ProcessingActivity.class.getName());
        assertTrue(screen.isFinishing());
    }
}
