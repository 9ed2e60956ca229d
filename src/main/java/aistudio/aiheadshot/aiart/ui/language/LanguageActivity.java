/*
 * A language picker screen: the user taps a row in a single-column list, and the confirm button
 * saves the choice and moves on. onCreate builds the list and pre-selects from each item's
 * selected flag, then from the stored preference. onLanguageSelected keeps one radio icon checked
 * and updates selectedLanguage, and onConfirmClicked saves it and opens the premium screen or
 * home. onResume separately loads a native ad into one of two templates when no premium value is
 * stored and the main flag is set.
 */
package aistudio.aiheadshot.aiart.ui.language;

import aistudio.aiheadshot.aiart.model.Language;
import aistudio.aiheadshot.aiart.ui.home.HomeActivity;
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.EmptyUtils;
import app.gallery2.ItemClickSupport;
import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.DrawableResources;
import app.resources.StringRes;
import app.resources.ViewIds;
import app.ui.binding.ActivityLanguageBinding;

import adapters.LanguageAdapter;

import base.BaseActivity;

import nativeads.NativeAdLoader;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import app.ads.AdFormat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class LanguageActivity extends BaseActivity {
    private ActivityLanguageBinding binding;

    private boolean isFirstOpen;
    private String source = null;
    private LanguageAdapter adapter;

    private String selectedLanguage;
    /**
     * The check icon tapped most recently; it is cleared on the next tap so that only one row
     * shows as checked.
     */
    private ImageView selectedCheckView;

    /**
     * The adapter's own selected icon is also cleared, which covers the row checked when the list
     * was first shown. The tapped row's icon is then checked, its language code is stored and the
     * confirm button shows the tick.
     */
    private void onLanguageSelected(List languageList, RecyclerView adapterView, int position, View selectedView) {
        if (selectedCheckView != null) {
            selectedCheckView.setImageDrawable(getDrawable(DrawableResources.ic_radio_unchecked));
        }
        if(adapter.getSelectedIcon() != null){
            adapter.getSelectedIcon().setImageDrawable(getDrawable(DrawableResources.ic_radio_unchecked));
        }
        ImageView checkView = selectedView.findViewById(ViewIds.rbItemLanguage);
        checkView.setImageDrawable(getDrawable(DrawableResources.ic_radio_checked));
        selectedCheckView = checkView;
        selectedLanguage = ((Language) languageList.get(position)).getLang();
        binding.btnChooseLanguage.setImageResource(DrawableResources.ic_tick_choose);
    }
    private void onConfirmClicked(View view) {
        // Nothing happens until a language is known, whether it came from the list flag, the
        // stored preference or a tap.
        if(selectedLanguage == null) {
            return;
        }
        // With no premium value stored the user is sent to the premium screen, and otherwise to
        // home; both are given from=onboard.
        Class<?> nextActivityClass = SharedPrefsStore.getInstance().getPremium() == null
                                                        ? PremiumV2Activity.class
                                                        : HomeActivity.class;

        Intent intent = new Intent(this, nextActivityClass);
        intent.putExtra("from", "onboard");
        startActivity(intent);
        SharedPrefsStore.getInstance().setLanguage(this.selectedLanguage);
        overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing);
        // This screen is finished 200 ms later on the main looper rather than straight away.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 200L);
    }
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The welcome native ad is loaded only when this screen was opened with from=first_open.
        if (isFirstOpen) {
            NativeAdLoader.INSTANCE.loadNativeWelcome(this);
        }
    }



    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsEvent = new Bundle();
        firebaseAnalytics.logEvent("Language_visit", analyticsEvent);

        source = getIntent().getStringExtra("from");
        // The launching intent must carry a "from" extra, because equals is called on it directly.
        isFirstOpen = source.equals("first_open");

        // The second argument is false only when the screen is opened from settings.
        List languageList = PhotoUtils.getListLanguage(this, !source.equals("settings"));
        String selectedLang = SharedPrefsStore.getInstance().getLanguage();
        // If more than one item is flagged as selected, the last one wins.
        for (Object langObj : languageList) {
            Language language = (Language) langObj;
            if (language.isSelected()) {
                selectedLanguage = language.getLang();
                binding.btnChooseLanguage.setImageResource(DrawableResources.ic_tick_choose);
            }
        }

        // A non-empty stored language overrides the value taken from the list flags.
        if (EmptyUtils.isNotEmpty(selectedLang)) {
            selectedLanguage = selectedLang;
            binding.btnChooseLanguage.setImageResource(DrawableResources.ic_tick_choose);
        }

        LanguageAdapter adapter1 = new LanguageAdapter(this, languageList);
        adapter = adapter1;
        binding.rvLanguage.setAdapter(adapter1);
        binding.rvLanguage.setLayoutManager(new GridLayoutManager(this, 1));
        adapter1.notifyDataSetChanged();
        // Row clicks are routed through ItemClickSupport with the same list that backs the
        // adapter, so a position maps straight to its Language.
        ItemClickSupport.from(binding.rvLanguage).setOnItemClickListener((rv, position, selectedView) -> onLanguageSelected(languageList, rv, position, selectedView));

        binding.btnChooseLanguage.setOnClickListener(this::onConfirmClicked);
        binding.imgPreviewBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad container is shown only when no premium value is stored and the main flag is set;
        // in every other case it is hidden.
        if(SharedPrefsStore.getInstance().getPremium() == null && SharedPrefsStore.getInstance().isMainFlag()) {
            binding.cvItemLanguageNative.setVisibility(View.VISIBLE);
            // showInterstitial picks the template: when it is true, A is hidden and the loaded ad
            // goes into B, and when it is false, B is hidden and A is filled.
            if(PhotoUtils.showInterstitial) {
                binding.myTemplateA.setVisibility(View.GONE);
            }else {
                binding.myTemplateB.setVisibility(View.GONE);
            }

            // A new ad request is built and loaded on every resume that meets the condition above.
            AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(StringRes.language_native_ad_unit_id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd ad) {
                    NativeTemplateStyle style = new NativeTemplateStyle.Builder()
                            .build();
                    if(!PhotoUtils.showInterstitial) {
                        binding.myTemplateA.setStyles(style);
                        binding.myTemplateA.setNativeAd(ad);
                    }else {
                        binding.myTemplateB.setStyles(style);
                        binding.myTemplateB.setNativeAd(ad);
                    }
                    // Each paid event is reported through logPaidAdImpression with this ad unit id
                    // and the NATIVE format.
                    ad.setOnPaidEventListener(value -> {
                        PhotoUtils.logPaidAdImpression(FirebaseAnalytics.getInstance(LanguageActivity.this), LanguageActivity.this.getString(StringRes.language_native_ad_unit_id), value, AdFormat.NATIVE);
                    });
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }else {
            binding.cvItemLanguageNative.setVisibility(View.GONE);
        }
    }
}
