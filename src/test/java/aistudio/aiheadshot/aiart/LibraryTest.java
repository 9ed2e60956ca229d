/*
 * Exercises photo choosing on the library and picker screens, using real JPEG files that the tests
 * write under external storage. photo() creates those files, grid() runs the looper until an
 * adapter reaches a count and then lays the RecyclerView out so its view holders exist, and
 * tapCell() clicks one cell and returns the intent started next. The tests check the crop intent's
 * extras, the shrinking of a large photo into the cache, switching albums, that the screen opens
 * while another thread holds the GalleryLoader lock, the tips sheet and the back button.
 * mediaStore runs before each test.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.ui.crop.CropImageActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.pickimage.PickImageActivity;
import app.gallery2.PhotoUtils;
import app.resources.ViewIds;
import gallery.GalleryLoader;

/** Choosing a photo: the library screen and the picker, over the stand-in media store. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Robolectric's application; permissions are granted and new intents are read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mediaStore() throws Exception {
        Screens.host();
        // photoCategory is static, so without this a value set in an earlier test would remain for
        // the next one.
        PhotoUtils.photoCategory = null;
    }

    /** Writes a JPEG of the given size into the media folder; padding makes the file that long. */
    static File photo(String path, int width, int height, long padTo) throws Exception {
        // The path is relative to external storage, so its parent folder ("Camera", "Trips") is
        // the album the photo falls in.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // ImageIO writes a black RGB image of exactly width by height; the crop intent later
        // reports that width, 40 for cat.jpg.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Padding only ever grows the file: with padTo 0, or any value below the encoded size, the
        // file stays as written.
        if (padTo > file.length()) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                // setLength adds bytes past the JPEG data, so the picture is still 400x300 while
                // the file reaches 5_500_000 bytes.
                raf.setLength(padTo);
            }
        }
        return file;
    }

    static CartoonAI style() {
        // Only the name is set; tests read "Anime" back after the object has crossed an intent as
        // a Parcelable.
        CartoonAI style = new CartoonAI();
        style.setName("Anime");
        return style;
    }

    /** Runs the main looper until the grid shows at least the given number of cells. */
    private static RecyclerView grid(Activity activity, int id, int cells) throws InterruptedException {
        RecyclerView grid = activity.findViewById(id);
        // The grid fills only after the photos are loaded, so this waits for an adapter and for
        // the requested number of items.
        Screens.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= cells);
        // Measuring and laying out at 1080x1920 makes the grid create holders, so
        // findViewHolderForAdapterPosition does not return null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private Intent tapCell(Activity activity, int id, int position) throws InterruptedException {
        // Asking for position + 1 cells makes sure a holder at position exists before it is
        // clicked.
        grid(activity, id, position + 1).findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.nextStarted(5000);
    }

    @Test
    public void libraryListsTheStorePhotosAndATapOpensCrop() throws Exception {
        File photo = photo("DCIM/Camera/cat.jpg", 40, 30, 0);
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(app, LibraryActivity.class).putExtra("style", style())).setup().get();

        RecyclerView grid = grid(library, ViewIds.rvLibrary, 2);
        assertEquals(2, grid.getAdapter().getItemCount()); // the camera tile, then the photo
        // Position 1 skips the camera tile at position 0.
        Intent crop = tapCell(library, ViewIds.rvLibrary, 1);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // image_uri carries the absolute file path, not a content URI.
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("image_uri"));
        assertEquals(40, crop.getIntExtra("image_width", 0));
        assertEquals("Anime", ((CartoonAI) crop.getParcelableExtra("style")).getName());
    }

    @Test
    public void theLibraryOpensWhileTheAlbumScanWaits() throws Exception {
        photo("DCIM/Camera/cat.jpg", 40, 30, 0);
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // This thread holds GalleryLoader.instance's monitor until release, so any block in the
        // app that synchronizes on it has to wait.
        Thread other = new Thread(() -> {
            synchronized (GalleryLoader.instance) { // another scan of the store is under way
                held.countDown();
                try {
                    release.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
        other.start();
        // Waits until the lock is really held before the screen is built, or the test would prove
        // nothing.
        held.await();
        LibraryActivity library = library();
        assertTrue(other.isAlive()); // the screen came up without waiting for the scan

        // Once the lock is released the scan can run, and the grid fills with the camera tile and
        // the photo.
        release.countDown();
        assertEquals(2, grid(library, ViewIds.rvLibrary, 2).getAdapter().getItemCount());
    }

    @Test
    public void aLargePhotoIsShrunkIntoTheCacheBeforeCrop() throws Exception {
        // 400x300 pixels but padded to 5_500_000 bytes, above the 5_000_000 bound checked below.
        photo("DCIM/Camera/big.jpg", 400, 300, 5_500_000);
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(app, LibraryActivity.class).putExtra("style", style())).setup().get();

        Intent crop = tapCell(library, ViewIds.rvLibrary, 1);
        File shrunk = new File(crop.getStringExtra("image_uri"));
        // The copy lands in the app cache under "Camera_Temp_" plus the original file name.
        assertEquals(new File(app.getCacheDir(), "Camera_Temp_big.jpg"), shrunk);
        assertTrue(shrunk.length() < 5_000_000);
        // A width below 400 shows the copy was scaled down, not only recompressed.
        assertTrue(crop.getIntExtra("image_width", 0) < 400);

        // A later visit reuses the shrunk copy, with its size.
        Intent again = tapCell(library(), ViewIds.rvLibrary, 1);
        // Equal sizes on the second visit show the existing cached copy and its size are used.
        assertEquals(crop.getIntExtra("image_width", 0), again.getIntExtra("image_width", -1));
        assertEquals(crop.getIntExtra("image_height", 0), again.getIntExtra("image_height", -1));
    }

    @Test
    public void thePickerOpensCropWithThePhoto() throws Exception {
        File photo = photo("Pictures/Trips/sea.jpg", 40, 30, 0);
        photo("Pictures/Trips/sky.jpg", 40, 30, 0);
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_VIDEO);
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();

        // The picker's cells answer the finger's lift, not a click. The camera cell comes once,
        // before both photos, however often the cells are bound.
        RecyclerView grid = grid(picker, ViewIds.rvListPickImage, 2);
        grid.getAdapter().notifyDataSetChanged();
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Three items: one camera cell plus sea.jpg and sky.jpg, even after the forced rebind.
        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        // A bare ACTION_UP at (0, 0) is enough, because the cell acts on the lift rather than on
        // performClick.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent crop = Screens.nextStarted(5000);
        assertNotNull(crop);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Position 1 is the first photo after the camera cell, here sea.jpg.
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("image_uri"));
    }

    private LibraryActivity library() {
        // Permissions are granted before the screen is built, so it can read storage as it starts.
        shadowOf(app).grantPermissions(PhotoUtils.galleryPermissions);
        return Robolectric.buildActivity(LibraryActivity.class,
                new Intent(app, LibraryActivity.class).putExtra("style", style())).setup().get();
    }

    @Test
    public void theAlbumPickerSwitchesTheGridToTheChosenAlbum() throws Exception {
        photo("DCIM/Camera/cat.jpg", 40, 30, 0);
        photo("Pictures/Trips/sea.jpg", 40, 30, 0);
        photo("Pictures/Trips/sky.jpg", 40, 30, 0);
        LibraryActivity library = library();
        // Four cells: the camera tile and three photos across two albums.
        grid(library, ViewIds.rvLibrary, 4);
        // Tapping the header title shows the album panel, which the next assertion checks.
        library.findViewById(ViewIds.llLibraryHeaderTitle).performClick();
        assertEquals(View.VISIBLE, library.findViewById(ViewIds.llCategoryContent).getVisibility());

        RecyclerView albums = grid(library, ViewIds.rvCategory, 3);
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and laid out with exact specs so its holder exists, then
            // only the row named "Trips" is clicked.
            albums.scrollToPosition(i);
            albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            albums.layout(0, 0, 1080, 1920);
            View row = albums.findViewHolderForAdapterPosition(i).itemView;
            if ("Trips".contentEquals(((TextView) row.findViewById(ViewIds.tvCategoryName)).getText())) row.performClick();
        }
        assertEquals("Trips", ((TextView) library.findViewById(ViewIds.tvLibraryHeader)).getText().toString());
        assertEquals(View.GONE, library.findViewById(ViewIds.llCategoryContent).getVisibility());
        // Two items for the two Trips photos; the tap at position 0 below lands on a Trips photo,
        // not on a camera tile.
        assertEquals(2, grid(library, ViewIds.rvLibrary, 2).getAdapter().getItemCount());
        Intent crop = tapCell(library, ViewIds.rvLibrary, 0);
        assertEquals("Trips", new File(crop.getStringExtra("image_uri")).getParentFile().getName());
    }

    @Test
    public void theTipsSheetOpensFromItsButtonAndEitherButtonClosesIt() {
        LibraryActivity library = library();
        // The loop runs twice, reopening the sheet each time, so each of the two close buttons is
        // checked on its own.
        for (int button : new int[]{ViewIds.btnClose, ViewIds.close}) {
            library.findViewById(ViewIds.btnRecommend).performClick();
            // The latest dialog is the tips sheet that the recommend button just showed.
            Dialog tips = ShadowDialog.getLatestDialog();
            assertTrue(tips.isShowing());
            tips.findViewById(button).performClick();
            assertFalse(tips.isShowing());
        }
    }

    @Test
    public void backClosesTheLibrary() {
        LibraryActivity library = library();
        library.findViewById(ViewIds.imgBack).performClick();
        // isFinishing is true once the back button has called finish.
        assertTrue(library.isFinishing());
    }
}
