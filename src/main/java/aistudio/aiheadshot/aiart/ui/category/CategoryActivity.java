/*
 * Shows a two-column grid of styles passed in by the launching intent, with a horizontal strip of
 * categories built from PhotoUtils.categoriesAIList above it; choosing a strip entry rebuilds the
 * grid from PhotoUtils.cartoonModelList. onCreate reads the intent extras and wires both lists.
 * Each onResume then re-reads the premium state from SharedPrefsStore and either hides the ads and
 * upgrade button, or passes today's usage to the grid adapter and starts the banner. Grid taps
 * open LibraryActivity with the chosen style, unless a free user has reached the daily limit, in
 * which case a dialog leads to the premium screen. The banner AdView is created at most once per
 * instance, loaded on its container's first layout pass, and destroyed in onDestroy.
 */
package aistudio.aiheadshot.aiart.ui.category;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.ui.library.LibraryActivity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AnimIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import app.gallery2.ScreenUtils;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;

import app.prefs.SharedPrefsStore;

import app.ui.binding.ActivityCategoryBinding;

import adapters.CartoonAdapter;
import adapters.CategoryAdapter3;

import base.BaseActivity;

import app.ads.AdFormat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.logging.Logger;

public class CategoryActivity extends BaseActivity {
    /**
     * Inflated in onCreate; onResume and loadBannerAd dereference it, so they depend on onCreate
     * having run first.
     */
    private ActivityCategoryBinding binding;
    /**
     * Null means the user is not premium. Refreshed on every onResume and read through getPremium
     * by both grid click handlers.
     */
    private Premium premium;
    Logger logger = Logger.getLogger(CategoryActivity.class.getName());
    private CartoonAdapter adapter;
    private CartoonAI selectedCartoon = null;
    private Integer initialPosition = 0;
    private Integer position = initialPosition;
    private String imageUri = null;
    private ArrayList<CartoonAI> cachedList = null;
    /**
     * Raw value of the "categories" extra. setupGrid calls toLowerCase on it, so the launching
     * intent must supply it.
     */
    private String categories = null;
    private String styleName = null;
    CategoryAdapter3 categoryTabAdapter;
    String selectedCategory;
    private FirebaseAnalytics analytics;
    /**
     * Styles from the "cartoonAIList" extra; onCreate iterates it and setupGrid shows it, so the
     * extra must be present.
     */
    ArrayList<CartoonAI> cartoonList;
    private boolean adLoaded;
    /**
     * Non-null once loadBannerAd has created the banner, which makes later calls return before
     * adding another view; onDestroy destroys it.
     */
    private AdView bannerAdView;

    /**
     * Package-private so PremiumClickListener can check the premium state; null means a free user.
     */
    Premium getPremium() {
        return premium;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a purchase made in another screen applies when the user comes
        // back.
        premium = SharedPrefsStore.getInstance().getPremium();
        if (premium != null) {
            binding.adContainer.setVisibility(View.GONE);
            binding.premiumButton.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setPremium(premium);
            }
        } else {
            binding.premiumButton.setVisibility(View.VISIBLE);
            // The "_ALL_STYLE" counter is the same one the grid click handler in setupGrid
            // compares against the daily limit.
            int usage = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
            if (adapter != null) {
                adapter.setFreeLimit(usage);
            }
            loadBannerAd();
        }
    }

    public void loadBannerAd() {
        // When the SharedPrefsStore main flag is off, the container is hidden and no AdView is
        // created.
        if (!(SharedPrefsStore.getInstance().isMainFlag())) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);
        }
        // The width is the full display width in pixels from the system resources, not the
        // container's width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                Resources.getSystem().getDisplayMetrics().widthPixels);
        logger.info("adSize:  " + adSize.getHeight());
        // The loading placeholder is 90 dp tall while PhotoUtils.isLoadingGallery is set, otherwise
        // 60 dp.
        binding.loadingAdText.getLayoutParams().height = PhotoUtils.dpFromPx(PhotoUtils.isLoadingGallery ? 90.0F : 60.0F);
        binding.loadingAdText.requestLayout();
        // The placeholder height above is refreshed on every call, but the AdView and its listener
        // are set up only once per activity.
        if (bannerAdView != null)
            return;
        AdView adView = new AdView(this);
        bannerAdView = adView;
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        binding.adContainer.addView(adView);
        // Configuration and the ad request are deferred to the container's next global layout pass
        // instead of running during onResume.
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reports each paid event's value to Firebase Analytics, tagged with the category
            // banner unit id and the banner format.
            private void logImpression(AdValue adValue) {
                PhotoUtils.logPaidAdImpression(analytics, getString(StringRes.category_banner_ad_unit_id), adValue,
                        AdFormat.BANNER);
            }

            @Override
            public void onGlobalLayout() {
                // Layout passes repeat; the listener removes itself on the first one. The adLoaded flag lets
                // only the first pass configure and load the ad for this activity instance.
                if (!adLoaded) {
                    adLoaded = true;
                    binding.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                    PhotoUtils.setAdaptiveBannerSize(CategoryActivity.this, binding.adContainer, adView);
                    adView.setAdUnitId(getString(StringRes.category_banner_ad_unit_id));
                    Bundle extras = new Bundle();
                    // The banner is requested as collapsible only while PhotoUtils.isShowAds is set.
                    if (PhotoUtils.isShowAds)
                        extras.putString("collapsible", "bottom");
                    // The extras bundle is attached even when it is empty, which is the
                    // non-collapsible case.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The cast relies on adContainer sitting in a ConstraintLayout;
                            // closing the ad sets the bottom margin back to zero.
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adContainer
                                    .getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            binding.adContainer.setLayoutParams(params);
                        }
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.adContainer
                                    .getLayoutParams();
                            // A loaded ad lifts the container above the navigation bar.
                            params.setMargins(0, 0, 0, ScreenUtils.getNavigationBarHeight(CategoryActivity.this));
                            binding.adContainer.setLayoutParams(params);
                            binding.adContainer.requestLayout();
                        }
                    });
                    adView.loadAd(adRequest);
                    adView.setOnPaidEventListener(this::logImpression);
                }
            }
        };
        // Reached once per instance, because bannerAdView is set above and every later call
        // returns early.
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("Category_visit", new Bundle());
        logger.info("cartoonAISelected:" + selectedCartoon);
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selectedCategory = "";
        imageUri = getIntent().getStringExtra("image_uri");
        cartoonList = getIntent().getParcelableArrayListExtra("cartoonAIList");
        categories = getIntent().getStringExtra("categories");
        styleName = getIntent().getStringExtra("name_style");
        Log.d("LOC_DP_TEST", "cartoonAIList = " + cartoonList);
        Log.d("LOC_DP_TEST", "categoriesContent = " + categories);
        binding.premiumButton.setOnClickListener(this::onUpgradeClick);
        for (CartoonAI cartoonAI : cartoonList) {
            Log.d("CategoryActivity", "initListStyle: " + cartoonAI.getTrending_icon());
        }
        // Must run after the extras are read, because it builds the grid from cartoonList and
        // lowercases categories.
        setupGrid();
        binding.backButton.setOnClickListener(this::onExitClick);
        binding.headerText.setText(styleName);

        // Example: if categoriesAIList holds entries of types 0, 1 and 2, only clones of the
        // type-0 and type-2 entries reach the strip, in the same order.
        ArrayList<CategoriesAI> listItem = new ArrayList<>();
        for (int i = 0; i < PhotoUtils.categoriesAIList.size(); i++) {
            CategoriesAI item = PhotoUtils.categoriesAIList.get(i);
            // Type-1 categories are left out of the strip. The adapter gets cloned items, not the
            // entries of PhotoUtils.categoriesAIList.
            if (item.type != 1)
                listItem.add(item.clone());
        }

        categoryTabAdapter = new CategoryAdapter3(cartoonList,
                listItem, categories); // category selected
        categoryTabAdapter.setListener(this::onCategorySelected);
        binding.categoryList.setAdapter(categoryTabAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.categoryList.setLayoutManager(layoutManager);
        categoryTabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy; if loadBannerAd never created one, there
        // is nothing to release.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    private void setupGrid() {
        // The flag is true only when categories equals "trending" ignoring case, for example
        // "Trending"; Locale.ROOT keeps the lowercasing independent of the device language.
        adapter = new CartoonAdapter(this, cartoonList, categories.toLowerCase(Locale.ROOT).equals("trending"));
        binding.cartoonStyleList.setAdapter(adapter);
        binding.cartoonStyleList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.notifyDataSetChanged();

                // This handler covers the initial grid only; onCategorySelected swaps in a
                // PremiumClickListener with a different gating rule.
                ItemClickSupport.from(binding.cartoonStyleList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, int position, View view) {
                        // Usage is read fresh on each tap. Example: with galleryReloadTime 3, a
                        // free user at usage 3 gets the dialog, while a free user at usage 2 opens
                        // the style.
                        int usage = SharedPrefsStore.getInstance().getUsageToday("_ALL_STYLE");
                        // A PhotoUtils.galleryReloadTime of 0 or less disables the daily limit.
                        // Otherwise a non-premium user whose usage reached it gets the limit
                        // dialog.
                        if (getPremium() == null && PhotoUtils.galleryReloadTime > 0 && usage >= PhotoUtils.galleryReloadTime)
                            showLimitDialog();
                        else if (cartoonList != null && !cartoonList.isEmpty() && position < cartoonList.size()) {
                            // Taps on a null or empty list, or at a position past its end, do
                            // nothing.
                            openLibrary(cartoonList.get(position));
                        }
                    }
                });
    }

    private void onUpgradeClick(View view) {
        openPremium(null);
    }

    private void onExitClick(View view) {
        analytics.logEvent("Category_Exit", new Bundle());
        finish();
    }

    /**
     * position, the tapped tab's, is used as the strip's selected index.
     */
    private void onCategorySelected(ArrayList<CartoonAI> listData, CategoriesAI categorySelected, int position) {
        categoryTabAdapter.setSelectedIndex(position);
        selectedCategory = categorySelected.getCategory();
        binding.headerText.setText(categorySelected.getName());
        // A model matches if its category contains the selected key, if its name contains the
        // selected name, or if either field is equal. Example: the key "anime" matches a model
        // whose category is "anime,cartoon". Matches are appended to listData as passed in, and
        // the list is not cleared first.
        for (int i = 0; i < PhotoUtils.cartoonModelList.size(); i++) {
            if ((categorySelected.getCategory() != null && PhotoUtils.cartoonModelList.get(i).getCategory().contains(categorySelected.getCategory())) ||
                    PhotoUtils.cartoonModelList.get(i).getName().contains(categorySelected.getName()) ||
                    PhotoUtils.cartoonModelList.get(i).getCategory().equals(categorySelected.getCategory()) ||
                    categorySelected.getName().equals(PhotoUtils.cartoonModelList.get(i).getName())) {
                listData.add(PhotoUtils.cartoonModelList.get(i));
            }
        }
        Log.e("LOC_DP_POS", "listItem = listItem " + listData);
        // Here the third constructor argument comes from the category's isView_square flag,
        // whereas setupGrid derives it from the "trending" check.
        adapter = new CartoonAdapter(this, listData, categorySelected.isView_square());
        binding.cartoonStyleList.setAdapter(adapter);
        binding.cartoonStyleList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.notifyDataSetChanged();
        // Replaces the setupGrid handler, so on the filtered grid the daily limit no longer
        // applies and premium-flagged styles are gated instead.
        ItemClickSupport.from(binding.cartoonStyleList).setOnItemClickListener(new PremiumClickListener(this, listData));
    }

    private void onLimitOkClick(Dialog dialog, View view) {
        openPremium(null);
        dialog.dismiss();
    }

    /**
     * Package-private so PremiumClickListener can call it; the style reaches LibraryActivity as
     * the "style" extra.
     */
    void openLibrary(CartoonAI cartoonAISelected) {
        cartoonAISelected.getStyle();
        Intent intent = new Intent(CategoryActivity.this, LibraryActivity.class);
        intent.putExtra("style", cartoonAISelected);
        startActivity(intent);
        // making activity transition
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
    }

    /**
     * A new dialog is built on each call; its OK button calls onLimitOkClick, which opens the
     * premium screen and dismisses the dialog.
     */
    private void showLimitDialog() {
        Dialog dialog = new Dialog(this, StyleRes.CustomDialogTheme);
        dialog.setContentView(LayoutRes.dialog_limited);
        TextViewApp tvOk = dialog.findViewById(ViewIds.tvOk);
        tvOk.setOnClickListener(v -> onLimitOkClick(dialog, v));
        dialog.show();
    }
}
