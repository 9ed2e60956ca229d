/*
 * Robolectric tests for Home and the screens it opens: style rows, the category screen, the
 * history tab, the daily limit paywall, the exit dialog and the update sheet. Each test points
 * remote config at stubs/remote_config.json through a system property and clears PhotoUtils'
 * static style, category and favorite lists and flags, because they outlast one test. The home,
 * category, item and next helpers open Home from "onboard" and run its main looper, reach a row's
 * "see more", lay out a RecyclerView so a position has a view, and check the next started screen.
 * A test reads the stub's styles (anime, cartoon, sketch, watercolor), categories and daily limit
 * through these lists and the Intents Home starts.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.VersionModel;
import aistudio.aiheadshot.aiart.ui.category.CategoryActivity;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import aistudio.aiheadshot.aiart.ui.settings.SettingsActivity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // The path is resolved against the working directory, and the stub's values give the lists
        // and limits the asserts below expect.
        System.setProperty("aiart.remoteconfig.file", new File("stubs/remote_config.json").getAbsolutePath());
        // The style lists and the day's usage live in static fields, which outlast one test.
        PhotoUtils.cartoonModelList.clear();
        PhotoUtils.categoriesAIList.clear();
        PhotoUtils.favoriteImageList.clear();
        PhotoUtils.adCurrentIndex = null;
        PhotoUtils.cancelledFlag = false;
        Screens.launcher();
    }

    private static Activity home() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "onboard");
        Activity home = Screens.start(intent).get();
        // Running every posted task lets Home bind its lists before a test looks up views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The category screen as "see more" of Home's first row opens it. */
    private static ActivityController<Activity> category() throws Exception {
        Activity home = home();
        item(home.findViewById(ViewIds.rvUIHome), 0).findViewById(ViewIds.btnSeeMore).performClick();
        return Screens.start(next(CategoryActivity.class));
    }

    /** The view of the item at the position, laid out. */
    private static View item(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 by 1920 so the position gets a bound
        // view holder; without layout findViewHolderForAdapterPosition would find none.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(List<CartoonAI> styles) {
        List<String> names = new ArrayList<>();
        for (CartoonAI style : styles) names.add(style.getStyle());
        return names;
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        // Fails unless a screen was started and its component is the expected class, then returns
        // its Intent for extra checks.
        Intent next = Screens.nextStarted(5000);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void laterOpenFromTheSplashShowsTheConfigStylesInPlaceOfThePlaceholders() throws Exception {
        // Two opens are recorded before the splash starts, and the test then expects Home to be
        // started with "from" set to "splash".
        SharedPrefsStore.getInstance().incrementOpenAppCount();
        SharedPrefsStore.getInstance().incrementOpenAppCount();
        Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        Intent next = Screens.nextStarted(20000);
        assertNotNull(next);
        assertEquals("splash", next.getStringExtra("from"));
        Activity home = Screens.start(next).get();
        shadowOf(Looper.getMainLooper()).idle();

        // The fetched styles replace the "Loading" placeholders; the disabled one is left out.
        assertEquals(List.of("anime", "cartoon", "sketch", "watercolor"), names(PhotoUtils.cartoonModelList));
        RecyclerView grid = home.findViewById(ViewIds.rvAllStyle);
        assertEquals(4, grid.getAdapter().getItemCount());
        // The three categories and the banner row put in their middle.
        RecyclerView sections = home.findViewById(ViewIds.rvUIHome);
        // Three categories plus the banner row give 4 sections, and the banner row's type 1 sits
        // at index 1.
        assertEquals(4, sections.getAdapter().getItemCount());
        assertEquals(1, PhotoUtils.categoriesAIList.get(1).type);
    }

    @Test
    public void afterTheFetchTheTrendingSectionWithoutStylesIsHiddenAndOpensNothing() throws Exception {
        Activity home = home();
        assertEquals(View.GONE, home.findViewById(ViewIds.view_event).getVisibility());
        home.findViewById(ViewIds.btn_try_now_event).performClick();
        // The hidden section's button starts nothing, so no Intent is pending.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void styleTapOpensLibraryWithThatStyle() throws Exception {
        Activity home = home();
        RecyclerView row = item(home.findViewById(ViewIds.rvUIHome), 0).findViewById(ViewIds.rvHomeItemList);
        // Position 1 of the first row is "cartoon", following anime in the trending order.
        item(row, 1).findViewById(ViewIds.rootItemCartoonAI).performClick();

        CartoonAI style = next(LibraryActivity.class).getParcelableExtra("style");
        assertEquals("cartoon", style.getStyle());
    }

    @Test
    public void seeMoreOpensTheCategoryWithItsStyles() throws Exception {
        Activity category = category().get();

        // The trending row passes its name and its three styles in the Intent, and the grid shows
        // all 3.
        assertEquals("trending", category.getIntent().getStringExtra("categories"));
        assertEquals(List.of("anime", "cartoon", "watercolor"),
                names(category.getIntent().getParcelableArrayListExtra("cartoonAIList")));
        assertEquals(3, ((RecyclerView) category.findViewById(ViewIds.rvCartoonStyle)).getAdapter().getItemCount());
    }

    @Test
    public void categoryTabListsItsStylesAndPremiumOnesOpenThePaywall() throws Exception {
        Activity category = category().get();
        // The tabs leave out the banner row: Trending, Anime, Painting.
        item(category.findViewById(ViewIds.rvCategories), 2).findViewById(ViewIds.tvCategoryName).performClick();

        RecyclerView grid = category.findViewById(ViewIds.rvCartoonStyle);
        assertEquals(2, grid.getAdapter().getItemCount());
        item(grid, 1).performClick();
        next(PremiumV2Activity.class);
        item(grid, 0).performClick();
        assertEquals("sketch", next(LibraryActivity.class).<CartoonAI>getParcelableExtra("style").getStyle());
    }

    @Test
    public void atTheDailyLimitTheCategoryGridAsksForPremiumUnlessPaid() throws Exception {
        ActivityController<Activity> controller = category();
        // Three recorded usages reach the stub's limit of 3, so the first tap shows the limit
        // dialog whose OK opens the paywall.
        for (int i = 0; i < 3; i++) SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        RecyclerView grid = controller.get().findViewById(ViewIds.rvCartoonStyle);
        item(grid, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tvOk).performClick();
        next(PremiumV2Activity.class);

        SharedPrefsStore.getInstance().setPremium(new Premium());
        // pause then resume runs onResume again with the Premium stored, and the same tap then
        // opens the library.
        controller.pause().resume();
        item(grid, 0).performClick();
        next(LibraryActivity.class);
    }

    @Test
    public void settingsAndProButtonsOpenTheirScreens() throws Exception {
        Activity home = home();
        home.findViewById(ViewIds.imgSettings).performClick();
        next(SettingsActivity.class);
        home.findViewById(ViewIds.llHomePremium).performClick();
        assertEquals("home", next(PremiumV2Activity.class).getStringExtra("from"));
    }

    @Test
    public void historyTabListsASavedImageAndOpensIt() throws Exception {
        // The history tab lists files from the public Pictures folder "AIHeadshot_AIFace"; one
        // three-byte file gives one item whose tap passes its absolute path as "image_after".
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AIHeadshot_AIFace");
        folder.mkdirs();
        File saved = new File(folder, "result_1.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{1, 2, 3});
        }
        Activity home = home();
        home.findViewById(ViewIds.btnMenuHistory).performClick();

        RecyclerView history = home.findViewById(ViewIds.rvHistory);
        assertEquals(1, history.getAdapter().getItemCount());
        item(history, 0).performClick();
        assertEquals(saved.getAbsolutePath(), next(SavedActivity.class).getStringExtra("image_after"));
    }

    @Test
    public void historyTabWithNoSavedImageShowsTheEmptyView() throws Exception {
        Activity home = home();
        home.findViewById(ViewIds.btnMenuHistory).performClick();
        // With no saved file the empty view is shown.
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.llNoContent).getVisibility());
    }

    @Test
    public void atTheDailyLimitAStyleTapOpensThePaywall() throws Exception {
        Activity home = home();
        // The config's daily_style_limit is 3: three results today reach it.
        for (int i = 0; i < 3; i++) SharedPrefsStore.getInstance().recordDailyUsage("_ALL_STYLE");
        RecyclerView row = item(home.findViewById(ViewIds.rvUIHome), 0).findViewById(ViewIds.rvHomeItemList);
        item(row, 0).findViewById(ViewIds.rootItemCartoonAI).performClick();

        // The paywall is told it came from the Home limit through "from".
        assertEquals("home_aiavatar_limit", next(PremiumV2Activity.class).getStringExtra("from"));
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelKeepsHomeAndContinueClosesTheApp() throws Exception {
        Activity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(ViewIds.tvDialogCustomCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // This clicks continue on the same Dialog object returned after the first back press.
        exit.findViewById(ViewIds.tvDialogCustomContinue).performClick();
        assertTrue(home.isFinishing());
    }

    /** Opens Home with a newer version stored and returns the update sheet it shows. */
    private static Dialog updateSheet(boolean force) throws Exception {
        VersionModel version = new VersionModel();
        // Version 2.1 with build 60 is stored before Home opens, so Home shows the update sheet;
        // cancelledFlag is cleared so a second call within one test sees the same starting flag.
        version.version = "2.1";
        version.build = 60;
        version.force = force;
        version.content = "Faster results\nNew styles";
        SharedPrefsStore.getInstance().setVersion(version);
        PhotoUtils.cancelledFlag = false;
        home();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void aNewerStoredVersionShowsTheUpdateSheetWhoseUpdateOpensTheStore() throws Exception {
        Dialog sheet = updateSheet(false);
        // The two lines of content become two child views of the list.
        assertEquals(2, ((ViewGroup) sheet.findViewById(ViewIds.itemContentUpdate)).getChildCount());
        sheet.findViewById(ViewIds.update).performClick();
        assertFalse(sheet.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store Intent's data is the market details URI for this app's package.
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                store.getDataString());
    }

    @Test
    public void closingTheUpdateSheetOpensTheStoreOnlyWhenTheUpdateIsForced() throws Exception {
        // Closing a non-forced sheet starts nothing.
        updateSheet(false).findViewById(ViewIds.close).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Dialog forced = updateSheet(true);
        // A forced sheet cannot be dismissed by touching outside, and its cancel still opens the
        // store with ACTION_VIEW.
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside());
        forced.findViewById(ViewIds.cancel).performClick();
        assertFalse(forced.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
