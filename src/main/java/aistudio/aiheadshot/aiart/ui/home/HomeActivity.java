/*
 * Runs the app's home screen. onCreate inflates the binding and wires the click handlers. It then
 * either builds the category list and style grid from the shared PhotoUtils lists or, when those
 * are empty, fetches them through Firebase Remote Config, and afterwards seeds placeholders,
 * builds the looping slide banner, shows the event promo and checks for an update. Several entry
 * points share one quota gate: with no stored Premium, a positive PhotoUtils.galleryReloadTime
 * caps today's "_ALL_STYLE" usage, and reaching the cap routes to the paywall or the limit dialog
 * instead of openLibrary. onResume re-reads premium to pick between hiding ads and loading the
 * banner, restarts the 5-second slide auto-scroll that onPause stops, and posts a delayed
 * notification and rate-dialog check.
 */
package aistudio.aiheadshot.aiart.ui.home;

import aistudio.aiheadshot.aiart.galery.model.ImageModel;
import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.SlideStyleHome;
import aistudio.aiheadshot.aiart.model.VersionModel;
import aistudio.aiheadshot.aiart.ui.category.CategoryActivity;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.saved.SavedActivity;
import aistudio.aiheadshot.aiart.ui.settings.SettingsActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.HomeBinding;

import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.ColorIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import adapters.CategoryAdapter2;
import adapters.CartoonAdapter;
import adapters.IconAdapter;
import adapters.ImageGalleryAdapter;
import manager.AdManager;

import base.AppResumeGuard;
import base.BaseActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import app.dialog.RateDialog;
import app.dialog.ExitAppDialog;
import app.dialog.UpdateDialog;

import listener.UpdateListener;

import app.gallery2.ScreenUtils;
import app.gallery2.MainThreadRunner;
import utils.ViewPagerUtils;
import app.gallery2.PhotoUtils;
import app.gallery2.EmptyUtils;
import app.gallery2.ItemClickSupport;
import app.gallery2.ConfigStore;

import app.prefs.SharedPrefsStore;
import billing.BillingManager;

import repository.CategoryRepository;
import image.ImageHolder;
import listener.OnItemSelectListener;

import home.HomeData;
import slideshow.SlideStyleAdapter;

import kotlin.Unit;

public class HomeActivity extends BaseActivity implements OnItemSelectListener {
    /**
     * Main-looper handler that carries the auto-scroll ticks. startAutoScroll and autoScrollNext
     * post to it and stopAutoScroll removes from it, so all three must use this one instance.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Logger logger = Logger.getLogger(HomeActivity.class.getName());
    private FirebaseAnalytics analytics;
    /**
     * Starts at 1 because setupSlides puts a copy of the last slide at index 0, which makes index
     * 1 the first real slide. openSlideStyle uses this value directly as an index into
     * slideStyles.
     */
    private int currentSlidePosition = 1;
    /**
     * Padded slide list in the form [last, s0 … sn-1, first], built by setupSlides.
     */
    private List<SlideStyleHome> slideStyles;
    /**
     * Snapshot of AdManager's images taken each time the history tab opens. onHistoryItemClick
     * indexes it by adapter position, so it has to be the same list the adapter was given.
     */
    private List<ImageModel> historyImages;
    /**
     * Null means the user has no premium. Every quota gate reads it, and onCreate and onResume
     * reload it from SharedPrefsStore.
     */
    private Premium premium;
    private ExitAppDialog exitDialog;
    /**
     * Created once, lazily, so that the same Runnable object can be posted again and also removed
     * by stopAutoScroll.
     */
    private Runnable autoScrollRunnable;
    private CartoonAdapter cartoonAdapter;
    private ImageHolder imageHolder;
    private CategoryAdapter2 sectionAdapter;
    private IconAdapter trendingAdapter;
    private HomeBinding binding;
    SlideStyleAdapter slidePagerAdapter;
    /**
     * Flips to true on the banner container's first global-layout pass, so the ad is sized and
     * requested only once per activity.
     */
    private boolean initialLayoutComplete;
    /**
     * Non-null after the first loadBannerAd call with the main flag set. Later calls only show the
     * container again, and onDestroy destroys this view.
     */
    private AdView bannerAdView;
    /**
     * Optional "deeplink_uri" intent extra, read in onCreate.
     */
    private String deeplinkUri;

    /**
     * Moves the slider one page forward with animation and reposts the runnable 5 seconds later.
     * The chain startAutoScroll → onAutoScrollTick → autoScrollNext therefore keeps ticking until
     * stopAutoScroll removes the runnable or the activity is finishing.
     */
    private void autoScrollNext() {
        int position = binding.sliderBanner.getCurrentItem();
        binding.sliderBanner.setCurrentItem(position + 1, true);
        handler.postDelayed(autoScrollRunnable, 5000L);
    }

    /**
     * Same quota gate as the other entry points: without premium, a positive
     * PhotoUtils.galleryReloadTime acts as a cap on the "_ALL_STYLE" count. For example, a cap of 3 and
     * a count of 3 is blocked, and a cap of 0 never blocks.
     */
    private void onFirstStyleClick(View view) {
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            openPremium(null);
            return;
        }
        // Only the first favourite entry is opened; a null list makes the tap do nothing.
        if (PhotoUtils.favoriteImageList != null) {
            openLibrary(PhotoUtils.favoriteImageList.get(0));
        }
    }

    /**
     * No-argument callback handed to SlideStyleAdapter; it opens the style of the slide at
     * currentSlidePosition.
     */
    private void onSlideSeeMore() {
        openSlideStyle(slideStyles);
    }

    /**
     * Click listener for btnTryItNow, with the same effect as the adapter callback above.
     */
    private void onSlideSeeMoreClick(View view) {
        openSlideStyle(slideStyles);
    }


    /**
     * Passed as a method reference to MainThreadRunner.runOnMain from onAttachedToWindow, so
     * AdManager is initialised only once the window is attached.
     */
    private void initAdsConsent() throws Exception {
        AdManager.INSTANCE.init(this);
    }

    /**
     * When no styles are loaded yet, the tap starts a new remote-config fetch instead of
     * navigating. Otherwise it opens the first style with no quota check.
     */
    private void onTopStyleClick(View view) {
        if (PhotoUtils.cartoonModelList == null || PhotoUtils.cartoonModelList.isEmpty()) {
            fetchRemoteConfig();
        } else {
            openLibrary(PhotoUtils.cartoonModelList.get(0));
        }
    }

    /**
     * Logs the menu event and opens settings with a slide-in-from-left transition.
     */
    private void onSettingsClick(View view) {
        analytics.logEvent("Home_Menu_click", new Bundle());
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(AnimIds.slide_in_left, AnimIds.slide_nothing);
    }

    /**
     * Opens the paywall with "home" as the source.
     */
    private void onProButtonClick(View view) {
        analytics.logEvent("Home_Probutton_click", new Bundle());
        openPremium("home");
    }

    /**
     * Scroll listener for svHome. At scrollY 0 the bottom menu shows and the scroll-up button
     * hides; at any other offset both flip and the section adapter is told the page is scrolled.
     */
    private void onPageScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        sectionAdapter.updateSelection(scrollY != 0);
        binding.llBottom.setVisibility(scrollY == 0 ? View.VISIBLE : View.GONE);
        binding.btnScrollUp.setVisibility(scrollY == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Scrolls whichever panel is visible: the history grid when flHistory is shown, otherwise the
     * home scroll view over 300 ms.
     */
    private void onScrollToTopClick(View view) {
        if (binding.flHistory.getVisibility() == View.VISIBLE) {
            binding.rvHistory.smoothScrollToPosition(0);
        } else {
            binding.svHome.smoothScrollTo(0, 0, 300);
        }
    }

    private void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig, Task<Boolean> task) {
        // A failed fetch changes nothing, so whatever the lists held (possibly placeholders) stays
        // on screen. A successful fetch clears all three shared lists first, and the favourite
        // list is not refilled here.
        if (task.isSuccessful()) {
            PhotoUtils.cartoonModelList.clear();
            PhotoUtils.categoriesAIList.clear();
            PhotoUtils.favoriteImageList.clear();
            // FirebaseRemoteConfig returns an empty string for a missing key, and the isEmpty
            // checks below then skip parsing that list.
            String jsonStyles = remoteConfig.getString("styles");
            String jsonCategories = remoteConfig.getString("categories");

            // Parse styles
            if (!jsonStyles.isEmpty()) {
                // The TypeToken subclass carries the ArrayList<CartoonAI> generic type that Gson
                // needs in order to build typed elements.
                List<CartoonAI> styles = new Gson().fromJson(jsonStyles, new StylesTypeToken(this).getType());
                // Only enabled styles are kept; they replace the list (placeholders included).
                for (CartoonAI s : styles) if (s.isEnable()) PhotoUtils.cartoonModelList.add(s);
            }

            // Parse categories
            if (!jsonCategories.isEmpty() && PhotoUtils.categoriesAIList.isEmpty()) {
                List<CategoriesAI> categories = new Gson().fromJson(jsonCategories, new CategoriesTypeToken(this).getType());
                PhotoUtils.categoriesAIList.addAll(categories);
                // Inserts the repository's default category at the middle index. For example, 5
                // parsed categories put it at index 2 for a total of 6, and an empty array puts it
                // at index 0.
                PhotoUtils.categoriesAIList.add(PhotoUtils.categoriesAIList.size() / 2,
                        new CategoriesAI(1, CategoryRepository.getInstance().getDefaultName()));
            }

            // Update UI
            setupCategoryList();
            // Both adapters are rebuilt from the refreshed lists rather than the old ones being
            // notified.
            setupCartoonGrid();
            // The activated config is handed to ConfigStore after the UI has been rebuilt.
            ConfigStore.saveRemoteConfig(remoteConfig);
        }
    }

    /**
     * Advancing today's stored step hides this event on later launches that day, because
     * setupEventPromo shows it only while the step is below PhotoUtils.listCategoriesPhotosPosition.
     */
    private void onEventBannerClose(int eventStep, View view) {
        binding.layoutEvent.getRoot().setVisibility(View.GONE);
        SharedPrefsStore.getInstance().setDailyCount(eventStep + 1);
    }

    private void onEventBannerClick(int eventStep, View view) {
        // Whichever branch runs, the banner is hidden and today's step is advanced, so a tap
        // blocked by the quota also dismisses the event for the day.
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            openPremium(null);
        } else {
            // PhotoUtils.listCategoriesPosition is used as an index into the style list.
            // setupEventPromo never wires this click when it is -1.
            openLibrary(PhotoUtils.cartoonModelList.get(PhotoUtils.listCategoriesPosition));
        }
        binding.layoutEvent.getRoot().setVisibility(View.GONE);
        SharedPrefsStore.getInstance().setDailyCount(eventStep + 1);
    }

    /**
     * Opens the paywall first, then dismisses the limit dialog.
     */
    private void onLimitDialogOkClick(Dialog dialog, View view) {
        openPremium(null);
        dialog.dismiss();
    }

    private void onAutoScrollTick() {
        // Returning here skips autoScrollNext, which is the only place the tick reposts itself, so
        // the chain ends once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        System.out.println("TimerTask");
        // The handler is bound to the main looper, so this call already runs on the UI thread and
        // runOnUiThread executes autoScrollNext right away.
        runOnUiThread(this::autoScrollNext);
    }

    private void onHistoryItemClick(RecyclerView p, int pos, View vi) {
        // pos is the adapter position, which maps one-to-one to historyImages because the adapter
        // was filled from that list.
        openHistoryItem(historyImages.get(pos));
    }

    private void openHistoryItem(ImageModel item) {
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");

        // Same quota gate as the other entry points, but a blocked tap shows the limit dialog
        // instead of opening the paywall directly.
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            showLimitDialog();
            return;
        }
        analytics.logEvent("a03_History_Page_Click_Item", new Bundle());
        Intent intent = new Intent(HomeActivity.this, SavedActivity.class);
        // SavedActivity receives the stored photo URI and "history" as the source.
        intent.putExtra("image_after", item.getPhotoUri());
        intent.putExtra("from", "history");
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    private void setupSlidePager(int pageCount) {
        // ViewPagerUtils.attach receives the callback, the page count and two PhotoUtils.dpFromPx
        // values computed from 15 and 10.
        ViewPagerUtils.attach(
                binding.sliderBanner,
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // The two padding pages do not move the dots, and real page p drives dot
                        // p-1. For example, with 3 slides padded to 5 pages, pages 1 to 3 drive
                        // dots 0 to 2.
                        if (position != 0 && position != pageCount - 1) {
                            binding.dotsIndicator.setCurrentPosition(position - 1, positionOffset);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Every selected page is stored, padding pages included, because
                        // openSlideStyle indexes the padded slideStyles with it directly.
                        currentSlidePosition = position;
                    }
                },
                pageCount,
                PhotoUtils.dpFromPx(15f),
                PhotoUtils.dpFromPx(10f)
        );
    }

    private void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote Config may refetch after 30 seconds instead of its default interval. Completion
        // is delivered to onRemoteConfigFetched with the same instance.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(30L).build());
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigFetched(remoteConfig, task));
    }

    private void requestPostNotifications() {
        // The denied flag is stored before the system prompt appears, so onResume's check skips
        // later prompts whatever the user answers. Request code 123 is matched in
        // onRequestPermissionsResult.
        SharedPrefsStore.getInstance().setNotificationDenied(true);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
    }

    private void showLimitDialog() {
        // Builds the limit dialog from dialog_limited; its only wired control, tvOk, leads to the
        // paywall.
        final Dialog dialog = new Dialog(this, StyleRes.CustomDialogTheme);
        dialog.setContentView(LayoutRes.dialog_limited);
        TextViewApp tvOk = dialog.findViewById(ViewIds.tvOk);
        tvOk.setOnClickListener(v -> onLimitDialogOkClick(dialog, v));
        dialog.show();
    }

    private void startAutoScroll() {
        // Reuses a single runnable, and each call schedules one tick 5 seconds later.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = this::onAutoScrollTick;
        }
        handler.postDelayed(autoScrollRunnable, 5000L);
    }

    private void showPickedImage(String pathImage) {
        // An empty path is ignored; otherwise the file is decoded into a Bitmap and handed to
        // imageHolder.
        if (!pathImage.isEmpty()) {
            File imgFile = new File(pathImage);
            Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(imgFile));
            imageHolder.setBitmap(bitmap);
        }
    }

    private void stopAutoScroll() {
        // Removes pending ticks of autoScrollRunnable from the shared handler, which ends the
        // repost chain.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    private void showHistoryTab(View view) {
        // Switches to the history panel: it hides the header and home scroll view, swaps the menu
        // icons and colours, then reloads the image list from AdManager.
        analytics.logEvent("Home_Profile_Click", new Bundle());
        binding.header.setVisibility(View.GONE);
        binding.imgMenuHome.setImageDrawable(getDrawable(DrawableResources.ic_effect_hover));
        binding.imgMenuHistory.setImageDrawable(getDrawable(DrawableResources.ic_history));
        binding.tvMenuHistory.setTextColor(getColor(ColorIds.text_primary));
        binding.tvMenuHome.setTextColor(getColor(ColorIds.text_gray));
        binding.svHome.setVisibility(View.GONE);
        binding.flHistory.setVisibility(View.VISIBLE);
        historyImages = AdManager.INSTANCE.getImages();
        // The adapter, the two-column layout manager and the item click support are recreated on
        // every opening of the tab. An empty list shows the no-content view instead.
        if (!historyImages.isEmpty()) {
            binding.rvHistory.setVisibility(View.VISIBLE);
            binding.llNoContent.setVisibility(View.GONE);
            ImageGalleryAdapter historyAdapter = new ImageGalleryAdapter();
            binding.rvHistory.setAdapter(historyAdapter);
            binding.rvHistory.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
            historyAdapter.updateImages(historyImages);
            ItemClickSupport.from(binding.rvHistory).setOnItemClickListener(
                    (rv, position, v) -> onHistoryItemClick(rv, position, v));
        } else {
            binding.rvHistory.setVisibility(View.GONE);
            binding.llNoContent.setVisibility(View.VISIBLE);
        }

        // The layout manager is null if the grid has never been filled, in which case the
        // scroll-up button keeps its current state. Otherwise the button shows only when the first
        // visible item is not position 0.
        GridLayoutManager lm = (GridLayoutManager) binding.rvHistory.getLayoutManager();
        if (lm != null) {
            boolean atTop = lm.findFirstVisibleItemPosition() == 0;
            binding.btnScrollUp.setVisibility(atTop ? View.GONE : View.VISIBLE);
        }
        logger.info("history: " + historyImages.size());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showCreateTab(View view) {
        // Restores the create panel: home icon and text become active, history is hidden, and the
        // scroll-up button and header are reset.
        binding.imgMenuHome.setImageDrawable(getDrawable(DrawableResources.ic_effect));
        binding.imgMenuHistory.setImageDrawable(getDrawable(DrawableResources.ic_history_hover));
        binding.tvMenuHome.setTextColor(getColor(ColorIds.text_primary));
        binding.tvMenuHistory.setTextColor(getColor(ColorIds.text_gray));
        binding.svHome.setVisibility(View.VISIBLE);
        binding.flHistory.setVisibility(View.GONE);
        binding.btnScrollUp.setVisibility(View.GONE);
        binding.header.setVisibility(View.VISIBLE);
    }

    private void checkUpdate() {
        VersionModel info = SharedPrefsStore.getInstance().getVersion();
        // PhotoUtils.cancelledFlag is set before the dialog is shown, so the update prompt appears
        // at most once while that flag stays set. Both the update button and a dismissal with b
        // true call skipNextResume before leaving for the store.
        if (info != null && info.isUpdateVersion() && !PhotoUtils.cancelledFlag) {
            PhotoUtils.cancelledFlag = true;
            UpdateDialog updateDialog = new UpdateDialog(this, new UpdateListener() {
                @Override
                public void onUpdate() {
                    AppResumeGuard.INSTANCE.skipNextResume();
                    openPlayStore();
                }

                @Override
                public void onDismiss(boolean b) {
                    if (b) {
                        AppResumeGuard.INSTANCE.skipNextResume();
                        openPlayStore();
                    }
                }
            });
            updateDialog.show();
        }
    }

    /**
     * Fills all three shared lists with four "Loading" entries each, but only when the style list
     * is empty. onCreate runs this after its check, so an empty list is still fetched; the fetched
     * styles and categories replace these placeholders, and the favourites' are dropped.
     */
    private void seedPlaceholderStyles() {

        if (PhotoUtils.cartoonModelList == null || PhotoUtils.cartoonModelList.isEmpty()) {
            // Each of the four passes adds one "Loading" style, one blank favourite with four
            // empty priority icons, and one "Loading" category.
            for (int i = 0; i < 4; i++) {
                List<String> priority_icon = Arrays.asList(
                        "https://example.com/priority_icon1.png",
                        "https://example.com/priority_icon2.png"
                );
                CartoonAI style = new CartoonAI("Loading", "This is a sample cartoon AI description.", "Cartoonish", "Art", true, "", "", true, "sample_token_123", "REST", "file://sample_uri", false, 1, false, "", priority_icon);
                PhotoUtils.cartoonModelList.add(style);
                CartoonAI fav = new CartoonAI();
                ArrayList<String> priorityIcons = new ArrayList<>();
                priorityIcons.add("");
                priorityIcons.add("");
                priorityIcons.add("");
                priorityIcons.add("");
                fav.setPriority_icon(priorityIcons);
                PhotoUtils.favoriteImageList.add(fav);
                CategoriesAI cAI = new CategoriesAI("Art","Loading","","","",true,false);
                PhotoUtils.categoriesAIList.add(cAI);

            }
        }
    }

    private void openLibrary(CartoonAI cart) {
        // The analytics event name is built from the style, for example "Home_" plus the style's
        // name. The CartoonAI itself travels to LibraryActivity as the "style" extra.
        analytics.logEvent("Home_" + cart.getStyle(), new Bundle());
        Intent intent = new Intent(this, LibraryActivity.class);
        intent.putExtra("style", cart);
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    private void openSlideStyle(List<SlideStyleHome> slideStyle) {
        // With no styles there is nothing to match, so the warning toast shows instead.
        if (PhotoUtils.cartoonModelList == null || PhotoUtils.cartoonModelList.isEmpty()) {
            PhotoUtils.showCustomToast(this, getString(StringRes.lable_warning_style_exits));
            return;
        }
        System.out.println("CARTOON_STYLES");
        if (EmptyUtils.isNotEmpty(slideStyle)) {
            // Takes the slide at currentSlidePosition and opens the first style whose name equals
            // it exactly. No match shows the same warning, and an empty slide list does nothing.
            String stylePage = slideStyle.get(currentSlidePosition).style;
            System.out.println("CARTOON_STYLES" + stylePage);
            CartoonAI findCartoon = null;
            for (CartoonAI c : PhotoUtils.cartoonModelList) {
                System.out.println("CARTOON_STYLES___" + c.getStyle());
                if (stylePage.equals(c.getStyle())) {
                    findCartoon = c;
                    break;
                }
            }
            if (findCartoon != null) {
                openLibrary(findCartoon);
            } else {
                PhotoUtils.showCustomToast(this, getString(StringRes.lable_warning_style_exits));
            }
        }
    }

    private void openStyleByName(String stylePage) {
        // Same name lookup as openSlideStyle, but an empty style list returns silently; used by
        // the section adapter's banner click.
        if (PhotoUtils.cartoonModelList == null || PhotoUtils.cartoonModelList.isEmpty()) {
            return;
        }
        System.out.println("CARTOON_STYLES");
        CartoonAI findCartoon = null;
        for (CartoonAI c : PhotoUtils.cartoonModelList) {
            System.out.println("CARTOON_STYLES___" + c.getStyle() + "stylePage" + stylePage);
            if (stylePage.equals(c.getStyle())) {
                findCartoon = c;
                break;
            }
        }
        if (findCartoon != null) {
            openLibrary(findCartoon);
        } else {
            PhotoUtils.showCustomToast(this, getString(StringRes.lable_warning_style_exits));
        }
    }

    private void setupCategoryList() {
        // HomeData and the adapter both wrap the shared PhotoUtils lists.
        HomeData data = new HomeData(PhotoUtils.cartoonModelList, PhotoUtils.categoriesAIList);
        sectionAdapter = new CategoryAdapter2(this, data, PhotoUtils.categoriesAIList);
        // Three adapter callbacks: "see more" opens a category, a banner opens its style by name,
        // and a style image goes through the quota gate.
        sectionAdapter.setCategoryClickListener((listItem, listCategories, position) -> openCategory(data, listItem, listCategories, position));
        sectionAdapter.setBannerClickListener((item, position) -> onSlideStyleClick(item, position));
        sectionAdapter.setItemSelectListener((position, item) -> onStyleImageClick(position, item));
        // Disabling nested scrolling makes the list scroll together with svHome rather than on its
        // own.
        binding.rvUIHome.setNestedScrollingEnabled(false);
        binding.rvUIHome.setAdapter(sectionAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvUIHome.setLayoutManager(linearLayoutManager);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupCartoonGrid() {
        // Two-column grid over the shared style list, which includes placeholders if they are
        // present.
        cartoonAdapter = new CartoonAdapter(this, PhotoUtils.cartoonModelList, false);
        binding.rvAllStyle.setAdapter(cartoonAdapter);
        binding.rvAllStyle.setLayoutManager(new GridLayoutManager(HomeActivity.this, 2));
        ItemClickSupport.from(binding.rvAllStyle).setOnItemClickListener(
                (parent, position, v) -> onCartoonGridItemClick(parent, position, v));
        // The trending strip is filled only when favourites exist, built from the first favourite;
        // otherwise the whole event view is hidden.
        if (PhotoUtils.favoriteImageList != null && !PhotoUtils.favoriteImageList.isEmpty()) {
            trendingAdapter = new IconAdapter(this, PhotoUtils.favoriteImageList.get(0), () -> onTrendingBannerClick());

            binding.recyListEvent.setAdapter(trendingAdapter);
            binding.btnTryNowEvent.setOnClickListener(this::onFirstStyleClick);
        } else {
            binding.viewEvent.setVisibility(View.GONE);
        }
    }

    private void setupSlides() {
        slideStyles = new ArrayList<>();
        // Requires at least one slide from the repository, since the list's first and last
        // elements are copied at once. For example, [A, B, C] becomes [C, A, B, C, A].
        List<SlideStyleHome> slideStylesServer = new ArrayList<>(CategoryRepository.getInstance().getSlideStyles());
        slideStyles.add(slideStylesServer.get(slideStylesServer.size() - 1));
        slideStyles.addAll(slideStylesServer);
        slideStyles.add(slideStylesServer.get(0));
        for (SlideStyleHome item : slideStyles) {
            // indexOf returns the first position of an equal element, so the end copies, being the
            // same objects, keep their first index. In [C, A, B, C, A] that gives C = 0, A = 1 and
            // B = 2.
            item.index = slideStyles.indexOf(item);
        }
        if (EmptyUtils.isNotEmpty(slideStyles)) {
            slidePagerAdapter = new SlideStyleAdapter(getSupportFragmentManager(), getLifecycle(), slideStyles, this::onSlideSeeMore);
            binding.sliderBanner.setAdapter(slidePagerAdapter);
            // Every page is kept alive offscreen, which avoids rebuilding fragments while the
            // banner cycles.
            binding.sliderBanner.setOffscreenPageLimit(slidePagerAdapter.getItemCount());
            // The dot count is the padded size, while setupSlidePager only moves dots for the real
            // pages.
            binding.dotsIndicator.setCount(slideStyles.size());
            binding.dotsIndicator.setCurrentPosition(0, 0f);
            setupSlidePager(slidePagerAdapter.getItemCount());
            // Jumps to the first real slide without animation, matching currentSlidePosition's
            // initial value of 1.
            binding.sliderBanner.setCurrentItem(1, false);
        }
        binding.btnTryItNow.setOnClickListener(this::onSlideSeeMoreClick);
        binding.dotsIndicator.setVisibility(EmptyUtils.isNotEmpty(slideStyles) ? View.VISIBLE : View.GONE);
    }

    // ================= Notification Permission =================

    private boolean hasNotificationPermission() {
        // Checks POST_NOTIFICATIONS; onResume asks only on Android 13 (TIRAMISU) and later.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void onSlideStyleClick(SlideStyleHome item, int slidePosition) {
        // The slide position is not used, and this path applies no quota check.
        openStyleByName(item.style);
    }

    private void onStyleImageClick(int position, CartoonAI item) {
        logger.info("onItemImageClickListener position: " + position);
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        // Same quota gate, but a blocked tap opens the paywall with "home_aiavatar_limit" as the
        // source.
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            openPremium("home_aiavatar_limit");
        } else {
            openLibrary(item);
        }
    }

    private void openCategory(HomeData data, ArrayList<CartoonAI> listItem, ArrayList listCategories, int position) {
        // Logs each item's trending icon, then sends the category's item list to CategoryActivity.
        // The category and display name come from data.getListItemCategories() at the same
        // position.
        for (CartoonAI item : listItem) {
            Log.d("HomeActivity", "onclick: " + item.getTrending_icon());
        }
        analytics.logEvent("Home_seemore_" + data.getListItemCategories().get(position).getCategory(), new Bundle());
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putParcelableArrayListExtra("cartoonAIList", listItem);
        intent.putExtra("categories", data.getListItemCategories().get(position).getCategory());
        intent.putExtra("name_style", data.getListItemCategories().get(position).getName());
        Log.d("LOC_DP_DZ", "listItem.get(position).getCategory() " + data.getListItemCategories().get(position).getCategory());
        startActivity(intent);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    private void onCartoonGridItemClick(RecyclerView recyclerView, int position, View view) {
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");

        // A blocked tap shows the limit dialog. An allowed tap opens the style at the tapped
        // position, and positions past the end of the list are ignored.
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            showLimitDialog();
        } else {
            if (PhotoUtils.cartoonModelList != null && !PhotoUtils.cartoonModelList.isEmpty()) {
                if (position < PhotoUtils.cartoonModelList.size()) {
                    openLibrary(PhotoUtils.cartoonModelList.get(position));
                }
            }
        }
    }

    private Unit onTrendingBannerClick() {
        // Returns kotlin.Unit because the IconAdapter callback expects that type; the value
        // returned is null. The quota gate and the first-favourite rule match onFirstStyleClick,
        // except that a blocked tap shows the limit dialog.
        int totalTimes = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
        if (premium == null && PhotoUtils.galleryReloadTime > 0 && totalTimes >= PhotoUtils.galleryReloadTime) {
            showLimitDialog();
        } else {
            if (PhotoUtils.favoriteImageList != null)
                openLibrary(PhotoUtils.favoriteImageList.get(0));
        }
        return null;
    }

    /**
     * Called on every resume for users without premium; only the first call adds an AdView to the
     * container, later ones show the container again.
     */
    public void loadBannerAd() {
        // The banner is used only while the SharedPrefsStore main flag is set; otherwise the
        // container is hidden.
        if (SharedPrefsStore.getInstance().isMainFlag()) {
            if (bannerAdView != null) {
                binding.adViewContainer.setVisibility(View.VISIBLE);
                return;
            }
            final AdView adView = new AdView(this);
            bannerAdView = adView;
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            binding.adViewContainer.setVisibility(View.VISIBLE);
            binding.adViewContainer.addView(adView);

            // Use a Global Layout Listener to measure the AdContainer after it has been laid out
            binding.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Remove the listener to prevent it from being called multiple times
                    binding.adViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    System.out.println("initialLayoutComplete" + initialLayoutComplete);
                    // Ensure the loading logic only runs once
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true;
                        // The ad is centred horizontally at the bottom of the container.
                        adView.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

                        PhotoUtils.setAdaptiveBannerSize(HomeActivity.this, binding.adViewContainer, adView);

                        adView.setAdUnitId(getString(StringRes.home_banner_ad_unit_id));
                        Bundle extras = new Bundle();
                        // The Bundle is attached as AdMob network extras even when it is empty.
                        if (PhotoUtils.isShowAds) {
                            // Asks AdMob for a collapsible banner anchored at the bottom when
                            // PhotoUtils.isShowAds is set.
                            extras.putString("collapsible", "bottom");
                        }
                        AdRequest adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        // Only when PhotoUtils.isShowAds is set, loading raises the container by
                        // the navigation bar height and closing resets its margins to 0.
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                if (PhotoUtils.isShowAds) {
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                                    params.setMargins(0, 0, 0, 0);
                                    binding.adViewContainer.setLayoutParams(params);
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                if (PhotoUtils.isShowAds) {
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adViewContainer.getLayoutParams();
                                    params.setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(HomeActivity.this));
                                    binding.adViewContainer.setLayoutParams(params);
                                    binding.adViewContainer.requestLayout();
                                }
                            }
                        });
                        adView.loadAd(adRequest);
                    }
                }
            });
        } else {
            binding.adViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The banner is hidden if the stored step has reached PhotoUtils.listCategoriesPhotosPosition, if
     * PhotoUtils.enabledFlag is off, or if no category index is set.
     */
    public void setupEventPromo() {
        // The banner is made visible first and hidden again by whichever check fails first. For
        // example, a stored step of 2 against a PhotoUtils.listCategoriesPhotosPosition of 2 hides
        // it.
        binding.layoutEvent.getRoot().setVisibility(View.VISIBLE);
        int eventStep = SharedPrefsStore.getInstance().getTodayCount();
        if (eventStep >= PhotoUtils.listCategoriesPhotosPosition) {
            binding.layoutEvent.getRoot().setVisibility(View.GONE);
            return;
        }
        if (!PhotoUtils.enabledFlag) {
            binding.layoutEvent.getRoot().setVisibility(View.GONE);
            return;
        }
        if (PhotoUtils.listCategoriesPosition == -1) {
            binding.layoutEvent.getRoot().setVisibility(View.GONE);
            return;
        }
        // Clearing enabledFlag means a later call in this process, such as the one after the
        // permission result, takes the enabledFlag branch and hides the banner.
        PhotoUtils.enabledFlag = false;
        // The zoom animation is applied to both the background and the avatar.
        Animation zoomIn = AnimationUtils.loadAnimation(this, AnimIds.zoom_in_image_event);
        binding.layoutEvent.imgBgHalloween.startAnimation(zoomIn);
        binding.layoutEvent.imgAvatarHalloween.startAnimation(zoomIn);
        Animation anim = AnimationUtils.loadAnimation(this, AnimIds.slide_from_right);
        binding.layoutEvent.contentLayout.startAnimation(anim);
        // Both handlers capture this call's eventStep, so closing the banner and tapping it store
        // the same next step.
        binding.layoutEvent.btnClose.setOnClickListener(v -> onEventBannerClose(eventStep, v));
        binding.layoutEvent.imgAvatarHalloween.setOnClickListener(v -> onEventBannerClick(eventStep, v));
    }

    // ================= Lifecycle =================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is read; its "KEY_GET_IMAGE" path goes to showPickedImage when
        // present.
        if (resultCode == RESULT_OK) {
            String pathImage = data.getStringExtra("KEY_GET_IMAGE");
            Log.d("LOC_DP_RESPONSE", "pathImage" + pathImage);
            if (pathImage != null) {
                showPickedImage(pathImage);
            }
        }
    }

    @Override
    public void onCartoonStyleClick(int position, CartoonAI item) {

    }

    /**
     * onAttachedToWindow triggers the AdManager initialisation on the main thread through
     * MainThreadRunner.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        MainThreadRunner.runOnMain(this::initAdsConsent);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the exit dialog's action calls finishAffinity.
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts this opening of the home screen; Splash routes by the open count.
        SharedPrefsStore.getInstance().incrementOpenAppCount();
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Home_visit", new Bundle());
        binding = HomeBinding.inflate(getLayoutInflater());
        // The shimmer runs until an onResume finds PhotoUtils.savingFlag set.
        binding.shimmer.startShimmer();
        setContentView(binding.getRoot());
        // This banner size is computed from the full display width and is only logged.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, Resources.getSystem().getDisplayMetrics().widthPixels);
        logger.info("adSize:  " + adSize.getHeight());
        // The ad placeholder is 90 dp tall when PhotoUtils.isLoadingGallery is set, otherwise 60 dp.
        binding.tvLoadingAds.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90.0f : 60.0f);
        binding.tvLoadingAds.requestLayout();
        deeplinkUri = getIntent().getStringExtra("deeplink_uri");
        binding.btnGetstarted.setOnClickListener(this::onTopStyleClick);
        binding.imgSettings.setOnClickListener(this::onSettingsClick);
        imageHolder = new ImageHolder(this);
        binding.btnMenuHome.setOnClickListener(this::showCreateTab);
        binding.btnMenuHistory.setOnClickListener(this::showHistoryTab);
        binding.llHomePremium.setOnClickListener(this::onProButtonClick);
        // Reads the image behind the deeplink URI and writes it as a quality-100 JPEG into the
        // cache directory under a timestamped name. Any failure is only printed. Called from
        // onCreate on the UI thread, runOnUiThread runs the block immediately.
        if (deeplinkUri != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream imgPathInputStream = getContentResolver().openInputStream(Uri.parse(deeplinkUri));
                        Bitmap bitmap = BitmapFactory.decodeStream(imgPathInputStream);
                        imgPathInputStream.close();
                        if (bitmap != null) {
                            ContextWrapper contextWrapper = new ContextWrapper(HomeActivity.this);
                            File rootDir = contextWrapper.getCacheDir();
                            File file = new File(rootDir, "AIHeadshot_AIFace_Temp_" + new Date().getTime() + ".jpg");
                            FileOutputStream outputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        exitDialog = new ExitAppDialog(this, new ExitAppDialog.ActionListener() {
            @Override
            public void onAction() {
                finishAffinity();
            }
        }, getString(StringRes.want_exit_app), getString(StringRes.exit_app), getString(StringRes.cancel));
        String from = getIntent().getStringExtra("from");
        logger.info("Home oncreated");
        // The paywall is scheduled only for non-premium users arriving from "splash" while
        // PhotoUtils.showRateDialog is set. The first check runs one second later.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (premium == null && from != null && from.equals("splash") && PhotoUtils.showRateDialog) {
            Handler handler3 = new Handler();
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logger.info("Home runnable");
                    // The check repeats every second while PhotoUtils.isLoadRewardInter is true, and
                    // the paywall opens on the first tick where it is false.
                    if (!PhotoUtils.isLoadRewardInter) {
                        logger.info("Home runnable push premium");
                        // Trigger paywall
                        Intent intent = new Intent(HomeActivity.this, PremiumV2Activity.class);
                        // showRateDialog is read again when the check fires, so the
                        // "home_open_app" source is added only if the flag is still set.
                        if (PhotoUtils.showRateDialog) {
                            intent.putExtra("from", "home_open_app");
                        }
                        startActivity(intent);
                        overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);
                        handler3.removeCallbacks(this);
                    } else {
                        handler3.postDelayed(this, 1000L);
                    }
                }
            }, 1000L);
        }
        binding.svHome.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onPageScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.btnScrollUp.setOnClickListener(this::onScrollToTopClick);
        // With styles already loaded the UI is built now; otherwise a fetch starts. Its listener
        // runs later on the main thread, after onCreate, so seedPlaceholderStyles fills the empty
        // lists first and the fetch result then replaces them.
        if (PhotoUtils.cartoonModelList != null && !PhotoUtils.cartoonModelList.isEmpty()) {
            setupCategoryList();
            setupCartoonGrid();
        } else {
            fetchRemoteConfig();
        }
        seedPlaceholderStyles();
        // Built after the list setup and before the event promo and update check, which both rely
        // on the binding being in place.
        setupSlides();
        setupEventPromo();
        checkUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending tick here pairs with startAutoScroll in onResume, so only one tick
        // chain runs.
        stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before the superclass teardown.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Delegates straight to the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // 123 is the notification request from requestPostNotifications, and the promo is
        // evaluated again after the user's answer.
        if (permsRequestCode == 123) {
            setupEventPromo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the tick chain that onPause stopped.
        startAutoScroll();
        // This local Handler shadows the field and is bound to the main thread's looper, so the
        // 1.5-second task below runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            private void showRateDialog() {
                RateDialog rateAppDialog = new RateDialog();
                rateAppDialog.show(getSupportFragmentManager(), HomeActivity.class.getName());
            }

            @Override
            public void run() {
                // Ask notification
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNotificationPermission() && !PhotoUtils.isLoadRewardInter && !SharedPrefsStore.getInstance().isNotificationDenied()) {
                    requestPostNotifications();
                }
                // Prevent repeated handler call
                handler.removeCallbacks(this);
                logger.info("SharePreferenceRepositoryImpl.getSharedPreferences().getShowRateBackHome(): " + SharedPrefsStore.getInstance().getRateBackHome());
                // The "show" flag is replaced with "not" before the dialog is shown, so the rate
                // prompt appears once for each time the flag is set.
                if (SharedPrefsStore.getInstance().getRateBackHome() != null && SharedPrefsStore.getInstance().getRateBackHome().equals("show")) {
                    SharedPrefsStore.getInstance().setRateBackHomeState("not");
                    if (!isFinishing() && !isChangingConfigurations()) {
                        runOnUiThread(this::showRateDialog);
                    }
                }
            }
        }, 1500L);
        // The stored premium is cleared on every resume without premium from BillingManager.
        if (!BillingManager.getInstance().hasActivePurchase()) {
            SharedPrefsStore.getInstance().setPremium(null);
        }
        // Check Premium
        premium = SharedPrefsStore.getInstance().getPremium();
        // Premium hides the pro button and the ad container and passes the premium state to the
        // grid adapter.
        if (premium != null) {
            binding.llHomePremium.setVisibility(View.GONE);
            binding.adViewContainer.setVisibility(View.GONE);
            logger.info("cartoonAIAdapter: " + cartoonAdapter);
            if (cartoonAdapter != null)
                cartoonAdapter.setPremium(premium);
        } else {
            // Without premium, PhotoUtils.showInterstitial hides the banner container; otherwise
            // loadBannerAd decides.
            if (PhotoUtils.showInterstitial) {
                binding.adViewContainer.setVisibility(View.GONE);
            } else {
                loadBannerAd();
            }
        }
        // Stop the loading shimmer
        if (PhotoUtils.savingFlag) {
            binding.shimmer.stopShimmer();
            binding.shimmer.setVisibility(View.GONE);
        }
    }

    public void openPlayStore() {
        String packageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
