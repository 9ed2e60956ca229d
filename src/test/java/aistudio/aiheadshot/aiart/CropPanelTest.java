/*
 * Robolectric tests of the crop panel held by the library screen. Before each test the panel gets
 * a listener that stores the Done bitmap and the Back rect, and it starts cropping a 60 x 40 red
 * bitmap. tapPreset lays out the preset list and clicks one position; done() clicks Done and waits
 * until the listener has a bitmap.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aistudio.aiheadshot.aiart.cropimage.ui.view.CropMagicView;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import app.gallery2.PhotoUtils;
import app.resources.ViewIds;
import callback.CropCallback;

/** The crop panel that the library screen's layout holds: presets, Done and Back. */
@RunWith(RobolectricTestRunner.class)
public class CropPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CropMagicView panel;
    private Bitmap result;
    private Rect cancelled;

    @Before
    public void startCrop() throws Exception {
        Screens.host();
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(app, LibraryActivity.class).putExtra("style", LibraryTest.style())).setup().get();
        panel = library.findViewById(ViewIds.cropMagicView);
        // The listener writes these fields and the tests read them; result stays null until Done
        // delivers a bitmap.
        panel.setCropListener(new CropCallback() {
            @Override
            public void onCropResult(Bitmap bitmap, Rect cropRect) {
                result = bitmap;
            }

            @Override
            public void onCancel(Rect cropRect) {
                cancelled = cropRect;
            }
        });
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        panel.startCrop(photo, library, true);
        idle();
    }

    /**
     * Advancing the main looper by half a second runs whatever the panel posted, delayed or not,
     * after startCrop or a mode switch.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void tapPreset(int position) {
        RecyclerView list = panel.findViewById(ViewIds.recyclerViewCrop);
        // The list is laid out by hand so that it creates the holder for the tapped position.
        list.measure(1080, 200);
        list.layout(0, 0, 1080, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Bitmap done() throws InterruptedException {
        panel.findViewById(ViewIds.llBtnDoneCropImage).performClick();
        Screens.until(() -> result != null);
        return result;
    }

    @Test
    public void aRectPresetLocksItsRatioAndDoneDeliversTheCrop() throws Exception {
        tapPreset(3); // 3:4
        Bitmap cropped = done();
        // Example: a 3:4 crop of a 60 x 40 bitmap is limited by the height of 40, which gives a
        // width of 40 * 3 / 4 = 30.
        assertEquals(30, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
    }

    @Test
    public void theCirclePresetCutsAnOvalAndBackCancels() throws Exception {
        // Circle mode is chosen before the 1:1 preset, and idling lets the switch take effect.
        panel.findViewById(ViewIds.btnCropEclipse).performClick();
        idle();
        tapPreset(0); // 1:1
        Bitmap cropped = done();
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        // The corner lies outside the oval cut, so its alpha is 0.
        assertEquals(0, Color.alpha(cropped.getPixel(0, 0)));

        panel.findViewById(ViewIds.imgBackCropImage).performClick();
        // The 40 x 40 square is centred in the 60-wide bitmap: left = (60 - 40) / 2 = 10 and right
        // = 50.
        assertEquals(new Rect(10, 0, 50, 40), cancelled);
    }
}
