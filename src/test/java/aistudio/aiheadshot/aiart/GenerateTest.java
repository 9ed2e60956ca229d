package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.preview.PreviewActivity;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingAiActivity;
import aistudio.aiheadshot.aiart.ui.result.v2.ResultV2Activity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import app.cartoon.ui.CartoonAdapter;
import app.dialog.ConfirmDialogFragment;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;
import app.ui.binding.DialogErrorProcessingBinding;
import app.viewmodel.AiViewModel;
import server.GenerationServer;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    private GenerationServer server;

    @Before
    public void startServer() throws Exception {
        Screens.launcher();
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(GenerationServer.PORT_PROPERTY, String.valueOf(free.getLocalPort()));
        }
        server = GenerationServer.start();
        SharedPrefsStore.getInstance().setPremium(null);
        PhotoUtils.adCurrentIndex = null;
        PhotoUtils.galleryReloadTime = 0;
        // What Home loads from Remote Config: the styles and their categories.
        PhotoUtils.cartoonModelList = new ArrayList<>(Collections.singletonList(style()));
        PhotoUtils.categoriesAIList = new ArrayList<>(Collections.singletonList(
                new CategoriesAI("anime", "Anime", null, null, null, true, false)));
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        // As on a device, the public folders (Pictures) are in the external storage root.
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
                } catch (java.io.IOException e) {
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

    @After
    public void stopServer() {
        server.stop();
    }

    /** A photo as Crop saves it: a JPEG in the cache folder. */
    private File photo(int width, int height) throws Exception {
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

    private CartoonAI style() {
        CartoonAI style = new CartoonAI();
        style.setName("Anime");
        style.setStyle("anime");
        style.setApi(Collections.singletonList(server.runUrl()));
        style.setToken("token-1");
        style.setApiType("RUNPOD");
        style.setCategory("anime");
        return style;
    }

    /** The intent CropImageActivity.startProcessingActivity builds. */
    private Intent processing(File photo, int width, int height) {
        DataAiGenerate request = new DataAiGenerate();
        request.imageBefore = photo.getAbsolutePath();
        request.gender = "female";
        request.cartoonAISelected = style();
        request.imageWidth = width;
        request.imageHeight = height;
        return new Intent(RuntimeEnvironment.getApplication(), ProcessingAiActivity.class)
                .putExtra(DataAiGenerate.class.getName(), request);
    }

    private static void premium() {
        Premium premium = new Premium();
        premium.setProductId("test.premium");
        SharedPrefsStore.getInstance().setPremium(premium);
    }


    @Test
    public void cropRequestGeneratesAndOpensTheResult() throws Exception {
        premium();
        File photo = photo(120, 90);
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo, 120, 90)).setup();
        Intent result = Screens.nextStarted(20000);
        assertNotNull(result);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), result.getStringExtra("image_before"));
        assertTrue(result.getStringExtra("image_after").startsWith(server.runUrl().replace("/run", "/images/")));
        assertEquals(120, result.getIntExtra("image_width", 0));
        assertEquals(90, result.getIntExtra("image_height", 0));
        assertEquals("female", result.getStringExtra("gender"));
        Screens.start(result);
    }

    @Test
    public void anErrorAnswerOpensTheRetryDialogAndTryAgainSucceeds() throws Exception {
        premium();
        File photo = photo(64, 48);
        byte[] jpeg = java.nio.file.Files.readAllBytes(photo.toPath());
        java.nio.file.Files.write(photo.toPath(), new byte[0]);
        ProcessingAiActivity screen = Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo, 64, 48)).setup().get();
        Screens.until(() -> screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null);
        assertTrue(server.lastBody.contains("\"image_base64\":\"\""));

        java.nio.file.Files.write(photo.toPath(), jpeg);
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        DialogErrorProcessingBinding.bind(dialog.requireView()).tryAgainButton.performClick();
        Intent result = Screens.nextStarted(20000);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(64, result.getIntExtra("image_width", 0));
    }

    @Test
    public void saveStoresThePictureAndSavedShowsAndSharesIt() throws Exception {
        premium();
        File after = photo(80, 60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", photo(80, 60).getAbsolutePath())
                .putExtra("image_after", after.getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        result.findViewById(ViewIds.btnSave).performClick();
        Intent saved = Screens.nextStarted(20000);
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("image_after").replace("file://", ""));
        assertTrue(file.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        assertTrue(file.length() > 0);

        SavedActivity screen = (SavedActivity) Screens.start(saved).get();
        Screens.until(() -> ((ImageView) screen.findViewById(ViewIds.ibasPreview)).getDrawable() != null);
        screen.findViewById(ViewIds.llShareOther).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("aistudio.aiheadshot.aiart.provider", stream.getAuthority());
    }

    @Test
    public void anotherStyleOnTheResultRetriesAfterAnErrorAndAddsItsResult() throws Exception {
        premium();
        CartoonAI sketch = style();
        sketch.setName("Sketch");
        sketch.setStyle("sketch");
        PhotoUtils.cartoonModelList.add(sketch);
        File before = photo(60, 40);
        byte[] jpeg = java.nio.file.Files.readAllBytes(before.toPath());
        java.nio.file.Files.write(before.toPath(), new byte[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", before.getAbsolutePath()).putExtra("image_after", photo(60, 40).getAbsolutePath())
                .putExtra("image_width", 60).putExtra("image_height", 40)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        RecyclerView styles = result.findViewById(ViewIds.rvCartoonStyle);
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.until(() -> result.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null);

        java.nio.file.Files.write(before.toPath(), jpeg);
        Thread.sleep(1000); // the screen's 1 s tap debounce (wall clock)
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) result.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        DialogErrorProcessingBinding.bind(dialog.requireView()).tryAgainButton.performClick();
        CartoonAdapter adapter = (CartoonAdapter) styles.getAdapter();
        Screens.until(() -> adapter.getSelectedCartoon().getStyle().equals("sketch"));
        assertTrue(adapter.getSelectedCartoon().getResults().get(0).getUrlAfter().startsWith(server.runUrl().replace("/run", "/images/")));
    }

    @Test
    public void aFreeUserSavesThroughTheSheetAndTheAdAndBackAsksToDiscard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", photo(80, 60).getAbsolutePath())
                .putExtra("image_after", photo(80, 60).getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        result.findViewById(ViewIds.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel).performClick();
        assertFalse(result.isFinishing());
        result.findViewById(ViewIds.btnSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.itemAds).performClick();
        Intent saved = Screens.nextStarted(20000);
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("image_after").replace("file://", "")).length() > 0);

        ResultV2Activity other = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        other.findViewById(ViewIds.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.discard).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFreeUserAtTheDailyLimitGetsTheLimitDialogOnTheResultAndOkOpensPremium() throws Exception {
        CartoonAI sketch = style();
        sketch.setStyle("sketch");
        PhotoUtils.cartoonModelList.add(sketch);
        SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        PhotoUtils.galleryReloadTime = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", photo(60, 40).getAbsolutePath()).putExtra("image_after", photo(60, 40).getAbsolutePath())
                .putExtra("image_width", 60).putExtra("image_height", 40)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        server.lastBody = null;
        ((RecyclerView) result.findViewById(ViewIds.rvCartoonStyle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(ViewIds.tvOk).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("item_premium", next.getStringExtra("from"));
        assertFalse(limit.isShowing());
        assertNull(server.lastBody);
    }

    @Test
    public void previewGenerateOpensProcessingWithTheRequest() throws Exception {
        File photo = photo(50, 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("image_before", photo.getAbsolutePath())
                .putExtra("image_width", 50).putExtra("image_height", 50).putExtra("style", style());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        preview.findViewById(ViewIds.btnGenerate).performClick();
        Intent next = Screens.nextStarted(5000);
        assertEquals(ProcessingAiActivity.class.getName(), next.getComponent().getClassName());
        DataAiGenerate request = next.getParcelableExtra(DataAiGenerate.class.getName());
        assertEquals(photo.getAbsolutePath(), request.imageBefore);
        assertEquals("anime", request.cartoonAISelected.getStyle());
    }

    @Test
    public void theViewModelSendsTheImageStyleAndTokenInBothForms() throws Exception {
        File photo = photo(40, 30);
        String base64 = java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(photo.toPath()));
        for (String type : new String[]{"RUNPOD", "REST"}) {
            CartoonAI style = style();
            style.setApiType(type);
            AiViewModel model = new AiViewModel();
            model.generateImage(photo.getAbsolutePath(), null, style, 1.0, "male");
            Screens.until(() -> model.getImageResponse().getValue() != null);
            assertEquals(30, model.getImageResponse().getValue().getSize().getHeight());
            JsonObject body = JsonParser.parseString(server.lastBody).getAsJsonObject();
            JsonObject input = type.equals("REST") ? body : body.getAsJsonObject("input");
            assertEquals(type.equals("REST"), !body.has("input"));
            assertEquals(base64, input.get("image_base64").getAsString());
            assertEquals("anime", input.get("style").getAsString());
            assertEquals("male", input.get("prompt").getAsString());
            assertEquals("Bearer token-1", server.lastAuthorization);
        }
    }

    @Test
    public void aFreeUserGetsTheResultAfterTheRewardAdAndGoesToPremiumAtTheLimit() throws Exception {
        // A free user's result opens only once the reward ad (stand-in) has been shown and closed.
        PhotoUtils.galleryReloadTime = 1;
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo(32, 32), 32, 32)).setup();
        Intent result = Screens.nextStarted(20000);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());

        server.lastBody = null;
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo(32, 32), 32, 32)).setup();
        Intent next = Screens.nextStarted(5000);
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        assertNull(server.lastBody);
    }

    @Test
    public void errorCodesOpenTheRetryDialogAndBusyShowsItsToast() throws Exception {
        premium();
        ProcessingAiActivity screen = Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo(32, 32), 32, 32)).create().start().get();
        AiViewModel model = new ViewModelProvider(screen).get(AiViewModel.class);
        model.getErrorCode().setValue(0);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()));
        for (int code : new int[]{98, GenerationServer.NO_IMAGE}) {
            model.getErrorCode().setValue(code);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()));
            TextView text = ShadowToast.getLatestToast().getView().findViewById(ViewIds.tvToast);
            assertEquals(screen.getString(code == 98 ? StringRes.server_busy_try_again_10s : StringRes.process_image_failed),
                    text.getText().toString());
        }
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        DialogErrorProcessingBinding.bind(dialog.requireView()).okButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
