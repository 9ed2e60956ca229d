package aistudio.aiheadshot.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import aistudio.aiheadshot.aiart.galery.model.ImageModel;
import app.ads.RewardLoadListener;
import app.ads.model.RewardAd;
import app.ads.model.RewardAdError;
import app.ads.reward.RewardAdPresenter;
import app.ads.reward.RewardShowListener;
import banner.BannerLoader;
import callbacks.AdCallback;
import nativeads.NativeAdLoader;
import nativeads.RewardAdLoader;

@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {

    @After
    public void dropHeldRewardAd() {
        NativeAdLoader.INSTANCE.setPreviewRewardAd(null);
    }

    @Test
    public void previewRewardAdLoadsIsKeptAndReportsClosedAfterShowing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();

        RewardAdLoader.getInstance().load(activity, new RewardLoadListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        });
        RewardAd held = NativeAdLoader.INSTANCE.getPreviewRewardAd();
        assertNotNull(held);
        assertFalse(held.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(held.isLoaded());
        assertEquals(List.of("loaded"), events);

        // A loaded ad is kept: the next request answers at once with no new load.
        RewardAdLoader.getInstance().load(activity, new RewardLoadListener() {
            @Override
            public void onLoaded() {
                events.add("loaded again");
            }
        });
        assertSame(held, NativeAdLoader.INSTANCE.getPreviewRewardAd());
        assertEquals(List.of("loaded", "loaded again"), events);

        RewardAdPresenter.getInstance().show(activity, held, new RewardShowListener() {
            @Override
            public void onShowFailed(RewardAdError error) {
                events.add("show failed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "loaded again", "closed"), events);
    }

    @Test
    public void anAdNotLoadedYetIsReportedAsLoadFailed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        RewardAd ad = RewardAdLoader.getInstance().load(activity, "unit", new RewardLoadListener() {
        });
        RewardAdPresenter.getInstance().show(activity, ad, new RewardShowListener() {
            @Override
            public void onLoadFailed(RewardAdError error) {
                events.add("load failed");
            }
        });
        assertEquals(List.of("load failed"), events);
    }

    @Test
    public void bannerIsPutInItsSlotCachedOnceLoadedAndReleasedWithItsScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);

        new BannerLoader(activity, "banner-unit", slot, activity).load();
        assertEquals(1, slot.getChildCount());
        assertNull(banner.AdManager.INSTANCE.getBanner("banner-unit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(slot.getChildAt(0), banner.AdManager.INSTANCE.getBanner("banner-unit"));

        banner.AdManager.INSTANCE.clear("banner-unit");
        assertNull(banner.AdManager.INSTANCE.getBanner("banner-unit"));
        banner.AdManager.INSTANCE.release(activity, "banner-unit");
    }

    @Test
    public void loadingWaitEndsByTellingTheCallerToShowItsAd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        ads.AdManager.getInstance().showAd(activity, new AdCallback() {
            @Override
            public void onAdProceed() {
                events.add("proceed");
            }
        });
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("proceed"), events);
        ads.AdManager.getInstance().destroy();
    }

    @Test
    public void historyListsTheSavedResultsNewestFirstLessTemporaryFiles() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "AIHeadshot_AIFace");
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File older = new File(folder, "AIHeadshot_AIFace_1.jpg");
        File newer = new File(folder, "AIHeadshot_AIFace_2.png");
        File temp = new File(folder, "TempAIHeadshot_AIFace_3.jpg");
        for (File file : new File[]{older, newer, temp}) {
            assertTrue(file.createNewFile());
        }
        assertTrue(older.setLastModified(1_000_000L));
        assertTrue(newer.setLastModified(2_000_000L));

        List<ImageModel> images = manager.AdManager.INSTANCE.getImages();
        assertEquals(2, images.size());
        assertEquals(newer.getAbsolutePath(), images.get(0).getPhotoUri());
        assertEquals(older.getAbsolutePath(), images.get(1).getPhotoUri());
    }
}
