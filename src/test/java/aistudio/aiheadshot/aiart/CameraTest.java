/*
 * Robolectric tests of the camera screen. A tap on the picker's first cell starts it, and Capture
 * returns a photo path that, fed back to the picker, opens the crop screen. The flash works only
 * on the back lens, and without the camera permission the screen asks for it and stays open.
 * camera() grants the permission before building the screen and then idles the main looper; the
 * first two tests depend on both steps.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import aistudio.aiheadshot.aiart.ui.camera.CameraActivity;
import aistudio.aiheadshot.aiart.ui.crop.CropImageActivity;
import aistudio.aiheadshot.aiart.ui.pickimage.PickImageActivity;
import app.gallery2.PhotoUtils;
import app.resources.DrawableResources;
import app.resources.ViewIds;

/** The camera screen, started from the picker's first cell, over the stand-in CameraX device. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Granting must come before setup: the last test shows that a screen built without the
     * permission requests it instead.
     */
    private CameraActivity camera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the provider's future binds the lens
        return camera;
    }

    /**
     * Drawables loaded from the same resource share one ConstantState, so comparing states tells
     * which icon is set without comparing pixels.
     */
    private static boolean shows(ImageView view, int drawable) {
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void thePickerCameraCapturesAFileThatOpensCrop() throws Exception {
        Screens.host();
        // With one photo in the library the grid holds more than one item, which the wait below
        // uses to know that the gallery has loaded.
        LibraryTest.photo("Pictures/Trips/sea.jpg", 40, 30, 0);
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(ViewIds.rvListPickImage);
        Screens.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        // RecyclerView binds holders only during layout, so the grid is measured and laid out by
        // hand before position 0 is requested.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // Only an ACTION_UP is dispatched, and the cell acts on it, as the intent checked next
        // shows.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent cameraIntent = Screens.nextStarted(5000);
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());

        CameraActivity camera = camera();
        camera.findViewById(ViewIds.btnCapture).performClick();
        ShadowActivity shadow = shadowOf(camera);
        Screens.until(camera::isFinishing);
        assertEquals(100, shadow.getResultCode());
        String uri = shadow.getResultIntent().getStringExtra("image_uri");
        File photo = new File(uri.replace("file://", ""));
        assertEquals(1024, BitmapFactory.decodeFile(photo.getPath()).getHeight());

        // The camera's result is handed back to the picker as the answer to the intent it started,
        // and the picker then opens crop with the plain path.
        shadowOf(picker).receiveResult(cameraIntent, 100, shadow.getResultIntent());
        Intent crop = Screens.nextStarted(5000);
        assertNotNull(crop);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.getStringExtra("image_uri"));
    }

    @Test
    public void flashTogglesOnTheBackLensOnlyAndSwitchingClearsIt() {
        CameraActivity camera = camera();
        ImageView flash = camera.findViewById(ViewIds.btnFlash);
        flash.performClick();
        assertTrue(shows(flash, DrawableResources.ic_flash_on));

        camera.findViewById(ViewIds.btnSwitchCamera).performClick(); // to the front lens
        shadowOf(Looper.getMainLooper()).idle();
        // Switching lenses resets the flash icon to off, and further taps on the front lens leave
        // it off.
        assertTrue(shows(flash, DrawableResources.ic_flash_off));
        flash.performClick();
        assertTrue(shows(flash, DrawableResources.ic_flash_off));
    }

    @Test
    public void withoutTheCameraPermissionItIsAskedFor() {
        // Nothing is granted here, unlike in camera(), so creating the screen is enough to trigger
        // the request.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(111, shadowOf(camera).getLastRequestedPermission().requestCode);
        assertTrue(!camera.isFinishing());
    }
}
