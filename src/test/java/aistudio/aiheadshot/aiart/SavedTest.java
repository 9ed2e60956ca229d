/*
 * Tests the saved-result screen. Before each test a free user is set up with one "anime" style and
 * a 40x30 photo, and saved() opens the screen with the intent it gets from a result or from
 * history. The tests follow taps on the style carousel, the more-styles sheet, the home button,
 * the share buttons and the rate dialog to the next intent or dialog. They also cover how a free
 * user at the daily limit, or on a premium style, reaches the premium screen.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.preview.PreviewActivity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import app.dialog.RateDialog;
import app.dialog.StylePickerSheet;
import app.gallery2.PhotoUtils;
import app.resources.StringRes;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {
    /**
     * A 40x30 picture file, used as the after image and usually as the before image too.
     */
    private File picture;

    @Before
    public void setUp() throws Exception {
        Screens.launcher();
        // processingFlag is static, so it is reset before each test.
        PhotoUtils.processingFlag = false;
        CartoonAI style = new CartoonAI();
        style.setName("Anime");
        style.setStyle("anime");
        style.setCategory("anime");
        Screens.freeUserWithStyles(style);
        picture = Screens.photo(40, 30);
    }

    /** The intent ResultV2Activity.openSavedScreen builds (imageBefore null: as from history). */
    private SavedActivity saved(String before, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedActivity.class)
                .putExtra("image_before", before).putExtra("image_after", "file://" + picture.getPath())
                .putExtra("image_width", 40).putExtra("image_height", 30).putExtra("from", from);
        return Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
    }

    private static void tapFirstStyle(SavedActivity screen) {
        RecyclerView list = screen.findViewById(ViewIds.rvCartoonStyle);
        // Position 0 is the single "anime" style given in setUp.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Taps "more styles" and returns the sheet it shows. */
    private static StylePickerSheet moreStyles(SavedActivity screen) {
        screen.findViewById(ViewIds.llMoreStyle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the sheet show first; the cast holds only if the latest dialog is that
        // sheet.
        return (StylePickerSheet) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theStyleCarouselOpensPreviewWithThePhotoAndStyle() throws Exception {
        // A premium user, so the carousel tap goes straight to preview with no sheet or limit.
        Screens.premium();
        SavedActivity screen = saved(picture.getPath(), "history");
        tapFirstStyle(screen);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.getPath(), next.getStringExtra("image_before"));
        assertEquals("anime", ((CartoonAI) next.getParcelableExtra("style")).getStyle());
        // The saved screen closes once preview is started.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFreeUserWithoutABeforeImageGoesThroughTheSheetToLibrary() throws Exception {
        SavedActivity screen = saved(null, "history");
        tapFirstStyle(screen);
        // With no before image the free user gets a sheet, and its itemAds choice leads to the
        // library to pick a photo, carrying the style.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(ViewIds.itemAds).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LibraryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("anime", ((CartoonAI) next.getParcelableExtra("style")).getStyle());
    }

    @Test
    public void homeReturnsHomeAfterTheInterstitial() throws Exception {
        SavedActivity screen = saved(picture.getPath(), "result");
        screen.findViewById(ViewIds.btnHome).performClick();
        // Home is read through Screens.nextStarted, not at once, because it starts only after the
        // interstitial step.
        assertEquals(HomeActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNamedAppGetsTheFileThroughTheAppsProviderAndAMissingOneAToast() throws Exception {
        // Installing a package under that name makes the app count as present for the share
        // button.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        SavedActivity screen = saved(picture.getPath(), "history");
        screen.findViewById(ViewIds.llShareInstagram).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, addressed to that package.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The photo goes out as a content URI with authority package name + ".provider", not as a
        // file path.
        assertEquals(screen.getPackageName() + ".provider", stream.getAuthority());

        screen.findViewById(ViewIds.llShareTwitter).performClick();
        // The second app is not installed: nothing starts, and the custom toast puts the app's
        // name before app_not_installed.
        assertNull(shadowOf(screen).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(ViewIds.tvToast);
        assertEquals("Twitter " + screen.getString(StringRes.app_not_installed), toast.getText().toString());
    }

    @Test
    public void theRateDialogShowsOnceAfterAResult() throws Exception {
        SavedActivity first = saved(picture.getPath(), "result");
        // The rate dialog is added under the SavedActivity class name as its tag; the second
        // screen finds none, so the shown-once state lasts beyond the first screen.
        assertTrue(first.getSupportFragmentManager().findFragmentByTag(SavedActivity.class.getName()) instanceof RateDialog);
        SavedActivity second = saved(picture.getPath(), "result");
        assertNull(second.getSupportFragmentManager().findFragmentByTag(SavedActivity.class.getName()));
    }

    @Test
    public void moreStylesOpensPreviewWithThePhotoAndSavedFinishes() throws Exception {
        SavedActivity screen = saved(picture.getPath(), "history");
        // The first style in the sheet's list leads to preview with the photo, its 40x30 size and
        // the style.
        moreStyles(screen).binding.styleList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.getPath(), next.getStringExtra("image_before"));
        assertEquals(40, next.getIntExtra("image_width", 0));
        assertEquals(30, next.getIntExtra("image_height", 0));
        assertEquals("anime", ((CartoonAI) next.getParcelableExtra("style")).getStyle());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFreeUserAtTheDailyLimitOrOnAPremiumStyleIsSentToPremium() throws Exception {
        // The free user is at today's limit before the screen opens.
        Screens.atDailyLimit();
        SavedActivity screen = saved(picture.getPath(), "history");
        tapFirstStyle(screen);
        // The limit dialog's OK leads to premium with "from" set to "aiavatar_style_limit".
        Intent next = Screens.limitDialogOk(screen);
        assertEquals(PremiumV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("aiavatar_style_limit", next.getStringExtra("from"));

        moreStyles(screen).binding.styleList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // From the sheet, premium is opened with "result_choose_style", and the saved screen stays
        // open, unlike the preview path.
        assertEquals("result_choose_style", shadowOf(screen).getNextStartedActivity().getStringExtra("from"));
        assertFalse(screen.isFinishing());

        // Under the limit, a premium style picked in a category of the sheet also opens premium.
        PhotoUtils.galleryReloadTime = 0;
        // The first style is now premium, and a new saved screen opens with galleryReloadTime set
        // to 0.
        PhotoUtils.cartoonModelList.get(0).setPremium(true);
        StylePickerSheet sheet = moreStyles(saved(picture.getPath(), "history"));
        // Tapping a category name fills the style list; the idle lets that finish before the first
        // style is tapped.
        sheet.binding.categoryList.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.tvCategoryName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.styleList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PremiumV2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
