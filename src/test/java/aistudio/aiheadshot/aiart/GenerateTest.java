/*
 * Robolectric tests of the generation flow against a local GenerationServer. Processing sends the
 * photo and opens the result, and error answers open the retry dialog. Result saves, shares and
 * restyles, Preview starts Processing, and the view model builds both request body forms. The
 * order in startServer matters because style() reads server.runUrl(). Tests that call
 * Screens.premium() skip the ad and limit gates; the others run as the free user that startServer
 * sets up. server.lastBody and server.lastAuthorization show what was sent, and tests set lastBody
 * to null when they must prove that nothing was sent.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.DataAiGenerate;
import aistudio.aiheadshot.aiart.model.ParcelableBitmap;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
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
    /**
     * One server per test: startServer creates it and stopServer stops it. Its lastBody and
     * lastAuthorization hold what the latest request carried.
     */
    private GenerationServer server;

    @Before
    public void startServer() throws Exception {
        Screens.launcher();
        // The server must be assigned before freeUserWithStyles(style()) runs, because style()
        // puts server.runUrl() into the style's API list; swapping the two lines would throw a
        // NullPointerException.
        server = Screens.server();
        // adCurrentIndex is a static field, so without this reset its value would carry over from
        // an earlier test in the same JVM.
        PhotoUtils.adCurrentIndex = null;
        Screens.freeUserWithStyles(style());
        Screens.host();
    }

    @After
    public void stopServer() {
        // Stopping the server after each test, pass or fail, leaves the next test to start its
        // own.
        server.stop();
    }

    /**
     * Returns a new object on each call, so tests can rename or retype their copy, as the Sketch
     * tests and the api-type loop do, without changing the style registered in startServer.
     */
    private CartoonAI style() {
        CartoonAI style = new CartoonAI();
        style.setName("Anime");
        style.setStyle("anime");
        // The only API URL is the local server's run endpoint. Results come back under the same
        // base with /run replaced by /images/, and the result assertions rebuild that prefix.
        style.setApi(Collections.singletonList(server.runUrl()));
        // The token reaches the server as the Authorization value "Bearer token-1", which the view
        // model test checks.
        style.setToken("token-1");
        style.setApiType("RUNPOD");
        style.setCategory("anime");
        return style;
    }

    /** The intent CropImageActivity.startProcessingActivity builds. */
    private Intent processing(File photo, int width, int height) {
        // The width and height set here are what the result screen later receives as image_width
        // and image_height.
        DataAiGenerate request = new DataAiGenerate();
        request.imageBefore = photo.getAbsolutePath();
        request.gender = "female";
        request.cartoonAISelected = style();
        request.imageWidth = width;
        request.imageHeight = height;
        // The request travels as a Parcelable extra keyed by its class name, the same key that the
        // tests read it back with.
        return new Intent(RuntimeEnvironment.getApplication(), ProcessingAiActivity.class)
                .putExtra(DataAiGenerate.class.getName(), request);
    }

    @Test
    public void cropRequestGeneratesAndOpensTheResult() throws Exception {
        // Premium skips the reward ad and the daily limit, so Processing goes straight from the
        // server's answer to the result screen.
        Screens.premium();
        File photo = Screens.photo(120, 90);
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo, 120, 90)).setup();
        Intent result = Screens.nextStarted(20000);
        assertNotNull(result);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), result.getStringExtra("image_before"));
        // Example: a run URL ending in /run gives an image_after that starts with the same base
        // followed by /images/.
        assertTrue(result.getStringExtra("image_after").startsWith(server.runUrl().replace("/run", "/images/")));
        assertEquals(120, result.getIntExtra("image_width", 0));
        assertEquals(90, result.getIntExtra("image_height", 0));
        assertEquals("female", result.getStringExtra("gender"));
        // Starting the result screen checks that it accepts the intent Processing built.
        Screens.start(result);
    }

    @Test
    public void anErrorAnswerOpensTheRetryDialogAndTryAgainSucceeds() throws Exception {
        Screens.premium();
        File photo = Screens.photo(64, 48);
        // The JPEG bytes are kept so the file can be restored before the retry.
        byte[] jpeg = java.nio.file.Files.readAllBytes(photo.toPath());
        // With the file emptied, the first request carries an empty image_base64, as asserted
        // below, and the retry dialog that the next line waits for appears.
        java.nio.file.Files.write(photo.toPath(), new byte[0]);
        ProcessingAiActivity screen = Robolectric.buildActivity(ProcessingAiActivity.class, processing(photo, 64, 48)).setup().get();
        Screens.until(() -> screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()) != null);
        assertTrue(server.lastBody.contains("\"image_base64\":\"\""));

        // Restoring the bytes before Try again is what lets the second request succeed, since the
        // retry reads the file again.
        java.nio.file.Files.write(photo.toPath(), jpeg);
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        DialogErrorProcessingBinding.bind(dialog.requireView()).tryAgainButton.performClick();
        Intent result = Screens.nextStarted(20000);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());
        // The size from the original request survives the retry.
        assertEquals(64, result.getIntExtra("image_width", 0));
    }

    @Test
    public void saveStoresThePictureAndSavedShowsAndSharesIt() throws Exception {
        // Premium saves directly, without the ads sheet that a free user gets in the free-user
        // save test below.
        Screens.premium();
        File after = Screens.photo(80, 60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_after", after.getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        result.findViewById(ViewIds.btnSave).performClick();
        Intent saved = Screens.nextStarted(20000);
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        File file = savedFile(saved);

        SavedActivity screen = (SavedActivity) Screens.start(saved).get();
        Screens.until(() -> ((ImageView) screen.findViewById(ViewIds.ibasPreview)).getDrawable() != null);
        screen.findViewById(ViewIds.llShareOther).performClick();
        // Sharing goes through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's provider, not a file path; reading it through
        // the content resolver must give exactly the bytes of the saved file.
        assertEquals("aistudio.aiheadshot.aiart.provider", stream.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // The History tab lists it.
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "onboard")).get();
        home.findViewById(ViewIds.btnMenuHistory).performClick();
        // This test saves once, so the History list holds exactly one entry.
        assertEquals(1, ((RecyclerView) home.findViewById(ViewIds.rvHistory)).getAdapter().getItemCount());
    }

    /** The file that Saved was opened with: a picture that the media store wrote into Pictures/AIHeadshot_AIFace. */
    private static File savedFile(Intent saved) {
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("image_after").replace("file://", ""));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AIHeadshot_AIFace"),
                file.getParentFile());
        // A non-empty file shows that the picture was actually written.
        assertTrue(file.length() > 0);
        return file;
    }

    @Test
    public void anotherStyleOnTheResultRetriesAfterAnErrorAndAddsItsResult() throws Exception {
        Screens.premium();
        CartoonAI sketch = style();
        sketch.setName("Sketch");
        sketch.setStyle("sketch");
        // Adding a second style to this static list gives the result screen's style row a position
        // 1 to tap.
        PhotoUtils.cartoonModelList.add(sketch);
        File before = Screens.photo(60, 40);
        byte[] jpeg = java.nio.file.Files.readAllBytes(before.toPath());
        // Emptying the before photo makes the restyle request fail first, as in the Processing
        // retry test.
        java.nio.file.Files.write(before.toPath(), new byte[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", before.getAbsolutePath()).putExtra("image_after", Screens.photo(60, 40).getAbsolutePath())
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
        // Try again resends the Sketch request, now with the restored photo.
        DialogErrorProcessingBinding.bind(dialog.requireView()).tryAgainButton.performClick();
        CartoonAdapter adapter = (CartoonAdapter) styles.getAdapter();
        // The adapter selects Sketch once its result arrives, and that result's URL must come from
        // the server's images path.
        Screens.until(() -> adapter.getSelectedCartoon().getStyle().equals("sketch"));
        assertTrue(adapter.getSelectedCartoon().getResults().get(0).getUrlAfter().startsWith(server.runUrl().replace("/run", "/images/")));
    }

    @Test
    public void theResultOpensWithoutTheImageSize() throws Exception {
        // Both sizes are zero; the screen must still open and stay open once the looper has run.
        Intent intent = resultIntent().putExtra("image_width", 0).putExtra("image_height", 0);
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the preview is sized once laid out
        assertFalse(result.isFinishing());
    }

    @Test
    public void aCategoryWithoutStylesOnTheResultShowsAnEmptyStyleRow() throws Exception {
        // The added category has null style lists; tapping category position 1 and waiting a
        // second must leave the style row with zero items rather than failing.
        PhotoUtils.categoriesAIList.add(new CategoriesAI("sketch", "Sketch", null, null, null, true, false));
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, resultIntent()).setup().get();
        RecyclerView categories = result.findViewById(ViewIds.rvCategory);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, ((RecyclerView) result.findViewById(ViewIds.rvCartoonStyle)).getAdapter().getItemCount());
    }

    @Test
    public void aStyleRowReboundBeforeItsIconLoadsKeepsTheNewStylesPicture() throws Exception {
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, resultIntent()).setup().get();
        RecyclerView styles = result.findViewById(ViewIds.rvCartoonStyle);
        CartoonAdapter adapter = (CartoonAdapter) styles.getAdapter();
        // One style has an icon file that loads asynchronously, and the other carries a ready
        // bitmap.
        CartoonAI withIcon = style();
        withIcon.setIcon(Screens.photo(40, 40).getAbsolutePath());
        CartoonAI withPicture = style();
        Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        withPicture.setBitmap(new ParcelableBitmap(picture));
        adapter.setCartoons(Arrays.asList(withIcon, withPicture));

        // A row shows the icon style, and is reused for the picture style before the icon arrives.
        CartoonAdapter.CartoonViewHolder row = adapter.onCreateViewHolder(styles, 0);
        // Binding row to the icon style starts its load; rebinding it to the picture style before
        // that load ends is the race under test.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // A second holder bound to the icon style acts as a signal: once its drawable holds the
        // 40-pixel-wide icon, the load started for row has had the same time to finish.
        CartoonAdapter.CartoonViewHolder other = adapter.onCreateViewHolder(styles, 0);
        adapter.onBindViewHolder(other, 0);
        ImageView otherImage = other.itemView.findViewById(ViewIds.imgItemCartoonAI);
        Screens.until(() -> otherImage.getDrawable() instanceof RoundedDrawable
                && ((RoundedDrawable) otherImage.getDrawable()).getSourceBitmap().getWidth() == 40);
        // Idling runs any callback that the late load posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = row.itemView.findViewById(ViewIds.imgItemCartoonAI);
        // The row must still show the picture style's own bitmap, so an icon that arrives late
        // must not overwrite a rebound row.
        assertSame(picture, ((RoundedDrawable) image.getDrawable()).getSourceBitmap());
    }

    /** The result screen's intent as Processing sends it, for an 80 x 60 photo. */
    private Intent resultIntent() throws Exception {
        return new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_after", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style());
    }

    @Test
    public void aFreeUserSavesThroughTheSheetAndTheAdAndBackAsksToDiscard() throws Exception {
        // The same intent opens a second screen later in this test.
        Intent intent = resultIntent();
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        // On a free user's result, Back opens a dialog, and Cancel keeps the screen open.
        result.findViewById(ViewIds.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel).performClick();
        assertFalse(result.isFinishing());
        result.findViewById(ViewIds.btnSave).performClick();
        // The ads choice on the save sheet leads on to Saved with the stored file.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.itemAds).performClick();
        savedFile(Screens.nextStarted(20000));

        ResultV2Activity other = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the reward ad that the resume asked for is held
        Dialog sheet = ShadowDialog.getLatestDialog();
        other.onBackPressed(); // Back asks too
        // Back must open a new dialog, not just leave the earlier one as the latest.
        assertNotSame(sheet, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel).performClick();
        other.findViewById(ViewIds.imgBack).performClick();
        // Discard, unlike Cancel above, finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.discard).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFreeUserWithNoRewardAdHeldStillSaves() throws Exception {
        SharedPrefsStore.getInstance().setMainFlag(false); // no reward ad loads
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, resultIntent()).setup().get();
        result.findViewById(ViewIds.btnSave).performClick();
        // The ads choice must still save when no reward ad was ever loaded.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.itemAds).performClick();
        savedFile(Screens.nextStarted(20000));
    }

    @Test
    public void aFreeUserAtTheDailyLimitGetsTheLimitDialogOnTheResultAndOkOpensPremium() throws Exception {
        CartoonAI sketch = style();
        // A second style with its own style key gives the row a position 1 to tap.
        sketch.setStyle("sketch");
        PhotoUtils.cartoonModelList.add(sketch);
        Screens.atDailyLimit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultV2Activity.class)
                .putExtra("image_before", Screens.photo(60, 40).getAbsolutePath()).putExtra("image_after", Screens.photo(60, 40).getAbsolutePath())
                .putExtra("image_width", 60).putExtra("image_height", 40)
                .putExtra("gender", "male").putExtra("style", style());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, intent).setup().get();
        // Cleared so that the final assertNull proves the tap sent no request.
        server.lastBody = null;
        ((RecyclerView) result.findViewById(ViewIds.rvCartoonStyle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Screens.limitDialogOk(result);
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        // The Premium intent carries from = item_premium.
        assertEquals("item_premium", next.getStringExtra("from"));
        assertNull(server.lastBody);
    }

    @Test
    public void previewGenerateOpensProcessingWithTheRequest() throws Exception {
        File photo = Screens.photo(50, 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("image_before", photo.getAbsolutePath())
                .putExtra("image_width", 50).putExtra("image_height", 50).putExtra("style", style());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        preview.findViewById(ViewIds.btnGenerate).performClick();
        Intent next = Screens.nextStarted(5000);
        assertEquals(ProcessingAiActivity.class.getName(), next.getComponent().getClassName());
        DataAiGenerate request = next.getParcelableExtra(DataAiGenerate.class.getName());
        // Generate on Preview passes the photo path and the style into the request unchanged.
        assertEquals(photo.getAbsolutePath(), request.imageBefore);
        assertEquals("anime", request.cartoonAISelected.getStyle());
    }

    @Test
    public void theViewModelSendsTheImageStyleAndTokenInBothForms() throws Exception {
        File photo = Screens.photo(40, 30);
        String base64 = java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(photo.toPath()));
        // Each form gets a new style and a new view model, so the two runs share nothing except
        // the server, whose lastBody the second run overwrites.
        for (String type : new String[]{"RUNPOD", "REST"}) {
            CartoonAI style = style();
            style.setApiType(type);
            AiViewModel model = new AiViewModel();
            // The scale is 1.0 and the gender is male; the gender is sent as the prompt field.
            model.generateImage(photo.getAbsolutePath(), null, style, 1.0, "male");
            Screens.until(() -> model.getImageResponse().getValue() != null);
            // The response is parsed with its size, and the height of 30 matches the 40 x 30
            // photo.
            assertEquals(30, model.getImageResponse().getValue().getSize().getHeight());
            JsonObject body = JsonParser.parseString(server.lastBody).getAsJsonObject();
            // REST puts the fields at the top level and the other type nests them under input; the
            // next line checks both ways.
            JsonObject input = type.equals("REST") ? body : body.getAsJsonObject("input");
            assertEquals(type.equals("REST"), !body.has("input"));
            // image_base64 is the standard Base64 of the file's raw bytes, since it must equal the
            // encoding built above.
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
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(Screens.photo(32, 32), 32, 32)).setup();
        Intent result = Screens.nextStarted(20000);
        assertEquals(ResultV2Activity.class.getName(), result.getComponent().getClassName());

        // The first free run reaches the result; the second must open Premium and, with lastBody
        // cleared here, send no request.
        server.lastBody = null;
        Robolectric.buildActivity(ProcessingAiActivity.class, processing(Screens.photo(32, 32), 32, 32)).setup();
        Intent next = Screens.nextStarted(5000);
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        assertNull(server.lastBody);
    }

    @Test
    public void errorCodesOpenTheRetryDialogAndBusyShowsItsToast() throws Exception {
        Screens.premium();
        // The screen is only created and started, not resumed; started is enough for its LiveData
        // observers to be active while the test drives errorCode itself.
        ProcessingAiActivity screen = Robolectric.buildActivity(ProcessingAiActivity.class, processing(Screens.photo(32, 32), 32, 32)).create().start().get();
        // ViewModelProvider on the activity returns the same instance the screen observes, so
        // values set here reach its observer.
        AiViewModel model = new ViewModelProvider(screen).get(AiViewModel.class);
        // Code 0 opens no dialog.
        model.getErrorCode().setValue(0);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()));
        // 98 must show the busy toast and NO_IMAGE the failure toast, and both open the retry
        // dialog.
        for (int code : new int[]{98, GenerationServer.NO_IMAGE}) {
            model.getErrorCode().setValue(code);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName()));
            // The toast uses a custom view, so its text is read from tvToast.
            TextView text = ShadowToast.getLatestToast().getView().findViewById(ViewIds.tvToast);
            assertEquals(screen.getString(code == 98 ? StringRes.server_busy_try_again_10s : StringRes.process_image_failed),
                    text.getText().toString());
        }
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        // OK on the retry dialog finishes the screen instead of retrying.
        DialogErrorProcessingBinding.bind(dialog.requireView()).okButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
