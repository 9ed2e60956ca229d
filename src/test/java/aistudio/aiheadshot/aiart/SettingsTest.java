/*
 * Drives the settings, rate, feedback and style-intro screens under Robolectric by clicking their
 * views and reading the intents they start from the application's shadow. Each test begins from
 * emptied prefs, an ANDROID_ID and no saved premium, then builds its activity directly instead of
 * passing through the splash. The shadow keeps started intents in a queue that started() drains
 * one at a time, so the assertions must follow the order of the clicks, and an intent left unread
 * would be returned to the next call. Only the feedback test calls Screens.host(), because its
 * gallery rows must resolve through the media provider registered there and its mail attachments
 * through the app's own provider.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.ui.feedback.FeedbackActivity;
import aistudio.aiheadshot.aiart.ui.language.LanguageActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.settings.SettingsActivity;
import aistudio.aiheadshot.aiart.ui.styleintro.StyleIntroActivity;
import aistudio.aiheadshot.aiart.model.Premium;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The authority each mail attachment must carry: the photos are handed on through the app's
     * provider, not under the media store's authority they were picked from.
     */
    private static final String PROVIDER = "aistudio.aiheadshot.aiart.provider";

    /**
     * Order matters: prefs left by an earlier test are cleared first, then the ANDROID_ID is set,
     * then premium is nulled so every screen starts as a free user's.
     */
    @Before
    public void setUp() throws Exception {
        SplashTest.freshInstall();
        Screens.launcher();
        SharedPrefsStore.getInstance().setPremium(null);
    }

    /**
     * Returns and removes the oldest intent started on the application since the last read, or
     * null when none is queued.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException when nothing was started, so a missing start fails the test at
     * this call.
     */
    private static String startedClass() {
        return started().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // One screen serves every row, so each click's intent is read before the next click:
        // feedback, language with from "settings", premium with from "setting", the policy link as
        // data, the rate dialog, and back.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(ViewIds.llSettingFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), startedClass());
        settings.findViewById(ViewIds.llSettingLanguage).performClick();
        Intent language = started();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("settings", language.getStringExtra("from"));
        settings.findViewById(ViewIds.goToAiPro).performClick();
        Intent premium = started();
        assertEquals(PremiumV2Activity.class.getName(), premium.getComponent().getClassName());
        assertEquals("setting", premium.getStringExtra("from"));
        settings.findViewById(ViewIds.llSettingPolicy).performClick();
        assertEquals(settings.getString(StringRes.policy_link), started().getDataString());
        settings.findViewById(ViewIds.llSettingRate).performClick();
        // The rate dialog is added as a fragment in a transaction that runs on the main looper;
        // idling it commits the transaction so the fragment manager lists the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FragmentActivity) settings).getSupportFragmentManager().getFragments().size());
        settings.findViewById(ViewIds.imgBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void premiumItemIsHiddenWithPremiumSaved() {
        SharedPrefsStore.getInstance().setPremium(new Premium());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The visibility is read from the button's parent, the row that is hidden, not from the
        // button itself.
        assertEquals(View.GONE, ((View) settings.findViewById(ViewIds.goToAiPro).getParent()).getVisibility());
    }

    /** Opens the rate dialog from the Settings row and taps stars and Rate. */
    private static Intent rated(int star) {
        // A new screen is built on each call, so index 0 of its fragments is this call's rate
        // dialog; star runs from 1 to 5 and is mapped to stars[star - 1], so 0 or 6 throw
        // ArrayIndexOutOfBoundsException.
        FragmentActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(ViewIds.llSettingRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The star and Rate views live in the dialog's window, not the activity's, so they are
        // found through the root view of llStar.
        View dialog = ((DialogFragment) settings.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(ViewIds.llStar);
        int[] stars = {ViewIds.rateStar1, ViewIds.rateStar2, ViewIds.rateStar3, ViewIds.rateStar4, ViewIds.rateStar5};
        dialog.getRootView().findViewById(stars[star - 1]).performClick();
        dialog.getRootView().findViewById(ViewIds.tvRate).performClick();
        return started();
    }

    @Test
    public void rateFiveOpensTheStoreAndThreeOpensFeedback() {
        // The first call's intent is consumed before the second call clicks, so each started()
        // sees only its own screen's result: five stars open the package's store page, three open
        // feedback.
        assertEquals("market://details?id=aistudio.aiheadshot.aiart", rated(5).getDataString());
        assertEquals(FeedbackActivity.class.getName(), rated(3).getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsAReasonThenSendsTheMailWithEachGalleryPhotoUnderItsOwnNameAndBytes() throws Exception {
        // Gives an emptied external storage root and registers the media provider and the
        // manifest's providers; needed before photos are written under DCIM/Camera and picked as
        // media rows.
        Screens.host();
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With no reason chosen, Send shows the custom toast asking what went wrong and starts
        // nothing.
        feedback.findViewById(ViewIds.btnSent).performClick();
        assertEquals(feedback.getString(StringRes.what_issues_are_you_experiencing_which_the_results),
                PaywallTest.customToast());
        assertNull(started());

        // Two gallery photos, picked in the chooser, come back as the media store's row Uris.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // host() leaves the root empty, so the camera folder has to be made before the files are
        // written into it.
        camera.mkdirs();
        String[] names = {"a_first.jpg", "b_second.jpg"};
        byte[][] bytes = {{1, 2}, {3, 4, 5, 6}};
        ShadowActivity shadow = shadowOf(feedback);
        // Each pass writes one photo, taps Add photo, takes the chooser started for a result and
        // answers OK with media row i + 1, pairing row id 1 with a_first.jpg and 2 with
        // b_second.jpg, as the name and byte checks below confirm.
        for (int i = 0; i < 2; i++) {
            Files.write(new File(camera, names[i]).toPath(), bytes[i]);
            feedback.findViewById(ViewIds.feedbackAddPhoto).performClick();
            Intent chooser = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent()
                    .setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1)));
        }

        // The reason and the star count both go into the subject, here bug_need_fix text followed
        // by "/3 stars".
        feedback.findViewById(ViewIds.feedbackBug).performClick();
        feedback.findViewById(ViewIds.feedbackStar3).performClick();
        ((EditText) feedback.findViewById(ViewIds.feedbackContent)).setText("It stops");
        feedback.findViewById(ViewIds.btnSent).performClick();
        // One mail carrying every picked photo, hence ACTION_SEND_MULTIPLE with the Uris in an
        // EXTRA_STREAM list.
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("Feedback: " + feedback.getString(StringRes.bug_need_fix) + "/3 stars",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It stops", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        ArrayList<Uri> photos = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, photos.size());
        // Each attachment keeps its file name as last path segment and, read back through the
        // content resolver, yields the bytes written above: 2 bytes for the first, 4 for the
        // second.
        for (int i = 0; i < 2; i++) {
            assertEquals(PROVIDER, photos.get(i).getAuthority());
            assertEquals(names[i], photos.get(i).getLastPathSegment());
            try (InputStream in = feedback.getContentResolver().openInputStream(photos.get(i))) {
                assertArrayEquals(bytes[i], in.readAllBytes());
            }
        }
    }

    @Test
    public void starsChooseTheReplyAndFiveSwapsSendForRate() {
        // Clicks the stars in rising order on one screen, each click replacing the last choice.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int[] stars = {ViewIds.feedbackStar1, ViewIds.feedbackStar2, ViewIds.feedbackStar3, ViewIds.feedbackStar4, ViewIds.feedbackStar5};
        // Stars 1 to 3 share reply 1; stars 4 and 5 each have their own reply text.
        int[] replies = {StringRes.feedback_reply_1, StringRes.feedback_reply_1, StringRes.feedback_reply_1,
                StringRes.feedback_reply_4, StringRes.feedback_reply_5};
        for (int i = 0; i < 5; i++) {
            feedback.findViewById(stars[i]).performClick();
            assertEquals(feedback.getString(replies[i]), ((TextView) feedback.findViewById(ViewIds.feedbackReply)).getText().toString());
            // Send is shown for stars 1 to 4 and Rate only for 5, so at i == 4 the two buttons
            // swap.
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, feedback.findViewById(ViewIds.btnSent).getVisibility());
            assertEquals(i < 4 ? View.GONE : View.VISIBLE, feedback.findViewById(ViewIds.btnRate).getVisibility());
        }
        // The loop ends on five stars, so Rate is the visible button and opens the store page.
        feedback.findViewById(ViewIds.btnRate).performClick();
        assertEquals("market://details?id=aistudio.aiheadshot.aiart", started().getDataString());
    }

    @Test
    public void styleIntroNextOpensLibraryWithTheStyle() {
        // The intro expects the photo's uri, size and style; Library receives the uri under the
        // new key image_before, with width and style unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleIntroActivity.class)
                .putExtra("image_uri", "file:///photo.jpg").putExtra("image_width", 640).putExtra("image_height", 480)
                .putExtra("style", LibraryTest.style());
        Activity intro = Robolectric.buildActivity(StyleIntroActivity.class, intent).setup().get();
        assertEquals("Anime", ((TextView) intro.findViewById(ViewIds.tvStyleName)).getText().toString());
        intro.findViewById(ViewIds.btnNext).performClick();
        Intent library = started();
        assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
        assertEquals("file:///photo.jpg", library.getStringExtra("image_before"));
        assertEquals(640, library.getIntExtra("image_width", 0));
        assertEquals("Anime", ((CartoonAI) library.getParcelableExtra("style")).getName());

        // Built with no extras, the intro finishes itself during setup.
        assertTrue(Robolectric.buildActivity(StyleIntroActivity.class).setup().get().isFinishing());
    }
}
