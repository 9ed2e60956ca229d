/*
 * Robolectric tests for four paths: push messages turning into a notification, the app-open ad on
 * a later return to the foreground, the full-screen alarm reading the saved alarm, and Home's
 * slider playing a video slide and opening its style. The tests share state that outlives one
 * test: PhotoUtils' static style list, which setUp refills, and the repository's first slide,
 * which videoSlide changes and each slider test restores in finally. Android work posted to the
 * main looper runs only when idle advances it, so every lifecycle move or click that posts work is
 * followed by idle before the asserts.
 */
package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import aistudio.aiheadshot.aiart.alarm.AlarmAlertFullScreen;
import aistudio.aiheadshot.aiart.alarm.data.AlarmConfig;
import aistudio.aiheadshot.aiart.alarm.data.AlarmModel;
import aistudio.aiheadshot.aiart.messaging.MyFirebaseMessagingService;
import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.SlideStyleHome;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.splash.SplashActivity;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;
import repository.CategoryRepository;
import slideshow.SlideStyleFragment;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    /**
     * The Robolectric application, used for system services, string resources and the files
     * directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The style list lives in a static field, which outlasts one test. With styles there, Home
        // shows them without fetching the config.
        PhotoUtils.cartoonModelList.clear();
        // One enabled style named "anime"; the slider tests later expect a tap to open exactly
        // this style.
        CartoonAI anime = new CartoonAI();
        anime.setStyle("anime");
        anime.setEnable(true);
        PhotoUtils.cartoonModelList.add(anime);
        Screens.launcher();
    }

    /**
     * Moves the paused main looper's clock forward by ms, running tasks posted before or due
     * within that span; without it posted work and delayed callbacks would not run before the
     * asserts.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pushWithANotificationPostsOneThatOpensTheLauncher() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A data-only message with just "offer" must post nothing, so the count stays 0.
        Bundle data = new Bundle();
        data.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(manager).size());

        // The same bundle gains notification keys, so the second message carries a notification
        // while "offer" stays in it.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "New");
        data.putString("gcm.notification.body", "Styles");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The posted title is the app name from resources, not the payload's "New".
        assertEquals(app.getString(StringRes.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The shadow of the PendingIntent gives back the Intent it wraps, so the tap target can be
        // checked without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** The activity goes to the background and back, as when the user leaves the app and returns. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        // The second of idling lets background events that are dispatched with a delay fire before
        // the activity comes back.
        screen.pause().stop();
        idle(1000);
        // restart() starts it again too.
        screen.restart().resume();
        idle(100);
    }

    private static int logged(String message) {
        // ShadowLog keeps every entry of the test, so counts are cumulative: after the third
        // return Will show ad. is still 1, meaning that return showed nothing.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            if (item.msg.equals(message)) count++;
        }
        return count;
    }

    /**
     * Run in a sandbox of its own (an extra instrumented package, unused here, tells it apart): its
     * ProcessLifecycleOwner is then observed by this application's manager alone, as in the app's
     * process. In the shared sandbox the managers of earlier tests' applications observe it too.
     */
    @Test
    @Config(instrumentedPackages = "aistudio.aiheadshot.aiart.messaging")
    public void appOpenAdShowsOnASecondForegroundOverHomeOnly() throws Exception {
        Screens.host();
        SharedPrefsStore.getInstance().setMainFlag(true);
        // setup() drives the splash through create, start and resume, which is the first
        // foreground.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, Screens.launcher()).setup();
        idle(100);
        // The first foreground only loads the ad; a later one over the splash doesn't show it.
        assertEquals(1, logged("load ads"));
        leaveAndReturn(splash);
        assertEquals(0, logged("Will show ad."));

        // The splash is stopped before Home starts, so the next return brings back Home alone.
        splash.pause().stop();
        ActivityController<Activity> home = Screens.start(new Intent(app, HomeActivity.class).putExtra("from", "onboard"));
        leaveAndReturn(home);
        assertEquals(1, logged("Will show ad."));
        // Dismissal loads the next ad.
        assertEquals(2, logged("load ads"));

        // With a Premium stored, the third return must not log another show.
        SharedPrefsStore.getInstance().setPremium(new Premium());
        leaveAndReturn(home);
        assertEquals(1, logged("Will show ad."));
    }

    @Test
    public void alarmScreenShowsTheSavedAlarmAndTryPremiumOpensTheSplash() {
        AlarmModel alarm = new AlarmModel();
        alarm.setTitleAlarm("Anime");
        alarm.setTitle("Your anime portrait");
        alarm.setContent("Try a new style today");
        // The alarm list is stored as Gson JSON under AlarmConfig's class name, with one alarm the
        // screen must read back.
        SharedPrefsStore.getInstance().saveString(AlarmConfig.class.getName(), new Gson().toJson(new AlarmConfig(List.of(alarm))));
        // It shows over the lock screen.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Activity screen = Robolectric.buildActivity(AlarmAlertFullScreen.class).setup().get();
        idle(100);

        // The alarm's title goes to title, its content to content, and its titleAlarm to
        // timeTitle.
        assertEquals("Your anime portrait", ((TextView) screen.findViewById(ViewIds.title)).getText().toString());
        assertEquals("Try a new style today", ((TextView) screen.findViewById(ViewIds.content)).getText().toString());
        assertEquals("Anime", ((TextView) screen.findViewById(ViewIds.timeTitle)).getText().toString());
        screen.findViewById(ViewIds.btnTryPremium).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals compares the whole flag int, so no flags other than NEW_TASK and CLEAR_TASK
        // may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(screen.isFinishing());
    }

    /**
     * Collects every MediaPlayer built after videoSlide sets the create listener; JUnit 4 makes a
     * new test instance per method, so each test starts with an empty list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** The first built-in slide (anime) as a video slide with a video the host can play. */
    private SlideStyleHome videoSlide() throws Exception {
        // The file only has to exist; ShadowMediaPlayer serves the registered info (5000 ms long,
        // no preparation delay) for that data source instead of reading it.
        File video = new File(app.getFilesDir(), "slide.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The repository's slide is changed in place, which is why callers put enable and urlVideo
        // back in finally.
        SlideStyleHome first = CategoryRepository.getInstance().getSlideStyles().get(0);
        first.enable = "video";
        first.urlVideo = video.getPath();
        return first;
    }

    /** The page on screen plays its video, and a tap on it opens the page's style from Home. */
    private void shownPagePlaysAndOpensItsStyle(FragmentActivity home) throws Exception {
        idle(500);
        // The loop keeps the last resumed SlideStyleFragment as the page on screen.
        SlideStyleFragment shown = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof SlideStyleFragment && page.isResumed()) shown = (SlideStyleFragment) page;
        }
        assertEquals(View.VISIBLE, shown.getBinding().videoView.getVisibility());
        assertFalse(players.isEmpty());
        // Every player made so far must be playing, not just one.
        for (MediaPlayer player : players) assertTrue(player.isPlaying());

        shown.getBinding().bannerCard.performClick();
        CartoonAI style = Screens.nextStarted(5000).getParcelableExtra("style");
        assertEquals("anime", style.getStyle());
    }

    @Test
    public void sliderVideoPagePlaysWhenShownAndItsTapOpensTheStyle() throws Exception {
        // The repository is one for the process: the slide is put back after.
        SlideStyleHome first = videoSlide();
        try {
            shownPagePlaysAndOpensItsStyle((FragmentActivity) Screens.start(new Intent(app, HomeActivity.class).putExtra("from", "onboard")).get());
        } finally {
            first.enable = "icon";
            first.urlVideo = null;
        }
    }

    @Test
    public void sliderPagesRestoredAfterRecreationKeepTheirSlideAndTap() throws Exception {
        SlideStyleHome first = videoSlide();
        try {
            ActivityController<Activity> home = Screens.start(new Intent(app, HomeActivity.class).putExtra("from", "onboard"));
            idle(500);
            // Clearing here leaves only players made by the recreated activity's pages for the
            // check.
            players.clear();
            // recreate destroys and rebuilds Home, so its fragment manager restores the slider
            // pages from saved state.
            home.recreate();
            shownPagePlaysAndOpensItsStyle((FragmentActivity) home.get());
        } finally {
            first.enable = "icon";
            first.urlVideo = null;
        }
    }
}
