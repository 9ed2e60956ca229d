/*
 * Robolectric tests start the result and processing screens as real activities and check what they
 * do. Each test builds an Intent with the image paths, size, gender and style extras, starts the
 * activity with setup(), and waits until the before image has loaded. It then clicks views by id
 * and checks the next started activity, the dialogs, the server's last request body or whether the
 * screen is finishing. Tests that generate start a GenerationServer, point a style's api at its
 * runUrl() and stop it in finally. The PhotoUtils style and category lists are static, so each
 * test that needs them assigns them before the screen starts.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.ui.processing.ProcessingActivity;
import aistudio.aiheadshot.aiart.ui.result.ResultActivity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import app.dialog.StylePickerSheet;
import app.event.ActivityEventBus;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.ViewIds;
import server.GenerationServer;

@RunWith(RobolectricTestRunner.class)
public class StraysTest {
    /**
     * Both Screens calls run before every test, ahead of any activity the test builds.
     */
    @Before
    public void setUp() throws Exception {
        Screens.launcher();
        Screens.host();
    }

    @Test
    public void resultStartedDirectlyShowsTheBeforeImageAndSaves() throws Exception {
        Screens.premium();
        // This test starts no server and only saves, so the style's localhost URL is never asked
        // for a result.
        CartoonAI style = style("anime", "http://localhost/run");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("image_before", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_after", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", style);
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // The save click waits until imgBefore holds a drawable, that is, until the screen has
        // shown its input.
        Screens.until(() -> ((ImageView) result.findViewById(ViewIds.imgBefore)).getDrawable() != null);
        result.findViewById(ViewIds.btnSave).performClick();
        // Waits for the next started intent, with 20000 as the limit passed to Screens.
        Intent saved = Screens.nextStarted(20000);
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("image_after").replace("file://", "")).length() > 0);
    }

    @Test
    public void aFreeUserRegeneratesFromTheSheetAndSavesAfterTheRewardAds() throws Exception {
        // A null premium value makes this a free user, the case the test name ties to reward ads.
        SharedPrefsStore.getInstance().setPremium(null);
        GenerationServer server = Screens.server();
        try {
            CartoonAI style = style("anime", server.runUrl());
            PhotoUtils.cartoonModelList = new ArrayList<>(Collections.singletonList(style));
            // The 40 x 40 after image differs from the 80 x 60 before photo, so the width check at
            // the end (80) can tell the server's result from this file.
            File small = Screens.photo(40, 40);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                    .putExtra("image_before", Screens.photo(80, 60).getAbsolutePath()).putExtra("image_after", small.getAbsolutePath())
                    .putExtra("image_width", 40).putExtra("image_height", 40)
                    .putExtra("gender", "male").putExtra("style", style);
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
            Screens.until(() -> ((ImageView) result.findViewById(ViewIds.imgBefore)).getDrawable() != null);
            // Usage is read before regenerating; the wait below ends once the count rises above
            // it, which the test takes as proof the regeneration went through.
            int used = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
            result.findViewById(ViewIds.btnRegen).performClick();
            // The first click opened a dialog; this click hits the btnRegen inside that latest
            // dialog.
            ShadowDialog.getLatestDialog().findViewById(ViewIds.btnRegen).performClick();
            Screens.until(() -> SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE") > used);
            // The server keeps the last request body, which must name the anime style.
            assertTrue(server.lastBody.contains("\"style\":\"anime\""));

            // The screen's 3 s tap debounce reads the wall clock; the looper's clock moves with it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Real time must pass as well: with a sleep shorter than 3000 ms, the save click would
            // still fall inside the debounce window.
            Thread.sleep(3000);
            result.findViewById(ViewIds.btnSave).performClick();
            Intent saved = Screens.nextStarted(20000);
            assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
            // The saved picture is the server's new result (the size of the before photo).
            assertEquals(80, ImageIO.read(new File(saved.getStringExtra("image_after").replace("file://", ""))).getWidth());
        } finally {
            // Stops the server even when an assertion fails, so it is not left running for later
            // tests.
            server.stop();
        }
    }

    /** ResultActivity as the other result screens start it, over the app's style list. */
    private static ResultActivity result(CartoonAI... styles) throws Exception {
        // styles[0] becomes the screen's current style, so at least one style is needed; with
        // none, styles[0] throws ArrayIndexOutOfBoundsException.
        PhotoUtils.cartoonModelList = new ArrayList<>(java.util.Arrays.asList(styles));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("image_before", Screens.photo(80, 60).getAbsolutePath()).putExtra("image_after", Screens.photo(80, 60).getAbsolutePath())
                .putExtra("image_width", 80).putExtra("image_height", 60)
                .putExtra("gender", "male").putExtra("style", styles[0]);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /**
     * The style's name and style are both the given name, its category is always anime, and its
     * API list holds just the one URL.
     */
    private static CartoonAI style(String name, String api) {
        CartoonAI style = new CartoonAI();
        style.setName(name);
        style.setStyle(name);
        style.setCategory("anime");
        style.setApi(Collections.singletonList(api));
        style.setApiType("RUNPOD");
        return style;
    }

    @Test
    public void resultBackAsksToDiscardAnUnsavedResultCancelKeepsContinueCloses() throws Exception {
        SharedPrefsStore.getInstance().setPremium(null);
        ResultActivity screen = result(style("anime", "http://localhost/run"));
        // The first back press opens the discard dialog; cancel dismisses it and leaves the screen
        // running.
        screen.findViewById(ViewIds.imgBack).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.tvDialogCustom2Cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        // A second back press opens a new dialog, so it is read again with getLatestDialog.
        screen.findViewById(ViewIds.imgBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvDialogCustom2Continue).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resultsMoreStylesSheetPicksAStyleThatGeneratesThroughTheServer() throws Exception {
        Screens.premium();
        GenerationServer server = Screens.server();
        try {
            // One category, "anime", the same category that style() gives every style.
            PhotoUtils.categoriesAIList = new ArrayList<>(Collections.singletonList(
                    new CategoriesAI("anime", "Anime", null, null, null, true, false)));
            // anime is the current style (styles[0]); sketch comes second, at adapter position 1.
            ResultActivity screen = result(style("anime", server.runUrl()), style("sketch", server.runUrl()));
            screen.findViewById(ViewIds.llMoreStyle).performClick();
            // idle() runs the posted work so that the sheet is showing before getLatestDialog
            // reads it.
            shadowOf(Looper.getMainLooper()).idle();
            StylePickerSheet sheet = (StylePickerSheet) ShadowDialog.getLatestDialog();
            // The test relies on position 1 being sketch, as the request body check at the end
            // shows; picking it closes the sheet and shows btnGenerate.
            sheet.binding.styleList.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertFalse(sheet.isShowing());
            assertEquals(View.VISIBLE, screen.findViewById(ViewIds.btnGenerate).getVisibility());

            // The screen's 3 s tap debounce (wall clock) also covers "more styles".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(3000);
            screen.findViewById(ViewIds.btnGenerate).performClick();
            // Generation counts as done once btnSave becomes visible.
            Screens.until(() -> screen.findViewById(ViewIds.btnSave).getVisibility() == View.VISIBLE);
            assertTrue(server.lastBody.contains("\"style\":\"sketch\""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void processingShowsItsImageAndClosesOnItsEvent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingActivity.class)
                .putExtra(PhotoUtils.URI_KEY, Screens.photo(80, 60).getAbsolutePath());
        ProcessingActivity screen = Robolectric.buildActivity(ProcessingActivity.class, intent).setup().get();
        Screens.until(() -> ((ImageView) screen.findViewById(ViewIds.imgPreview)).getDrawable() != null);
        // An event with another name leaves the screen open; only the event carrying
        // ProcessingActivity's class name finishes it.
        ActivityEventBus.getInstance().post("other");
        assertFalse(screen.isFinishing());
        ActivityEventBus.getInstance().post(ProcessingActivity.class.getName());
        assertTrue(screen.isFinishing());
    }
}
