/*
 * A language-picker screen used in onboarding and reached from settings. onCreate may show a
 * native ad preloaded into the shared AppUtils splash map, then builds the language list and
 * preselects a language. The stored language overrides any item flagged as selected. Tapping a row
 * records the choice and, once per screen, swaps in the ad from the shared language-selected map.
 * Each shared-map ad is set to null after use so it is shown only once. The choose button calls
 * goToNext when a language is chosen. Otherwise it shows the ad that loadNativeAd fetched in the
 * background. goToNext sends a first launch to the welcome screen, and every other launch to the
 * premium or home screen; either way it saves the language and finishes this screen after 200 ms.
 */
package aistudio.aiheadshot.aiart.ui.language

import adapters.LanguageAdapter
import app.ads.AdFormat
import aistudio.aiheadshot.aiart.model.Language
import aistudio.aiheadshot.aiart.ui.home.HomeActivity
import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity
import aistudio.aiheadshot.aiart.ui.welcome.v2.WelcomeV2Activity
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.ActivityLanguageBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.prefs.SharedPrefsStore
import app.gallery2.ItemClickSupport
import app.resources.AnimIds
import app.resources.LayoutRes
import app.resources.StringRes
import utils.AppUtils
import utils.Preloader
import app.gallery2.EmptyUtils
import app.gallery2.PhotoUtils

class LanguageIAPActivity : BaseActivity() {

    // View binding
    private val binding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(layoutInflater)
    }

    // Variables
    private var selectedLang: String? = null
    /**
     * Set from the required "from" extra. The value "settings" changes which languages PhotoUtils
     * returns.
     */
    private var fromScreen: String? = null
    /**
     * Stays true once the language-selected ad has replaced the template's ad, so a row tap swaps
     * the ad at most once.
     */
    private var nativeShown = false
    /**
     * A single slot that the loadNativeAd callback fills, possibly after onCreate has finished.
     */
    private val nativeAds = arrayOfNulls<NativeAd>(1)
    private var adapter: LanguageAdapter? = null
    /**
     * Read once; openAppCount 0 means this is the first launch. The value stays fixed even if the
     * count changes later.
     */
    private val isFirstLaunch: Boolean by lazy { SharedPrefsStore.getInstance().openAppCount == 0 }


    /**
     * Lazy, so fromScreen must be assigned before first use; that happens at the loop below. The
     * second argument is true unless the screen was opened from settings.
     */
    private val languageList: List<Language> by lazy {
        PhotoUtils.getListLanguage(
            this,
            fromScreen != "settings"
        )
    }
    private val currentLanguage: String? by lazy { SharedPrefsStore.getInstance().language }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        lifecycleScope.launch {
            loadNativeAd()
        }

        SharedPrefsStore.getInstance().premium

        // Consumes the ad preloaded for the splash screen. Nulling the entry keeps any other
        // screen from showing the same ad.
        if (AppUtils.AD_NATIVE_SPLASH_MAP["native"] != null) {
            val styles = NativeTemplateStyle.Builder().build()
            binding.myTemplateA.setTemplateType(LayoutRes.native_customer_ad_unified)
            binding.myTemplateA.setStyles(styles)
            binding.myTemplateA.setNativeAd(AppUtils.AD_NATIVE_SPLASH_MAP["native"])
            AppUtils.AD_NATIVE_SPLASH_MAP["native"] = null
            binding.cvItemLanguageNative.visibility = View.VISIBLE
        } else {
            binding.cvItemLanguageNative.visibility = View.GONE
        }
        // Cancelling right after launch means the timed auto-advance stops at its delay call. The
        // later cancel calls do nothing on a job that is already cancelled.
        val delayJob = createCancellableDelay(CoroutineScope(Dispatchers.IO))
        delayJob.cancel()
        if (fromScreen == "settings") {
            delayJob.cancel()
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("Language_visit", Bundle())

        // If the "from" extra is missing, error throws IllegalStateException and onCreate fails.
        fromScreen = intent.getStringExtra("from") ?: error("Required value was null.")
        // If several items are flagged as selected, the last one wins.
        for (language in languageList) {
            if (language.isSelected) {
                selectedLang = language.lang
                binding.btnChooseLanguage.setColorFilter(Color.BLACK)
            }
        }
        // A saved language takes precedence over the list's own selection flag.
        if (EmptyUtils.isNotEmpty(currentLanguage)) {
            selectedLang = currentLanguage
            binding.btnChooseLanguage.setColorFilter(Color.BLACK)
        }

        adapter = LanguageAdapter(this, languageList)
        // Positions index languageList directly, because the adapter was built from that same
        // list.
        ItemClickSupport.from(binding.rvLanguage).setOnItemClickListener { _, position, _ ->
            val language = languageList[position]
            val styles = NativeTemplateStyle.Builder().build()
            selectedLang = language.lang
            binding.btnChooseLanguage.setColorFilter(Color.BLACK)

            if (!nativeShown && AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP["native"] != null) {
                binding.myTemplateA.setStyles(styles)
                binding.myTemplateA.setNativeAd(AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP["native"])
                nativeShown = true
                AppUtils.AD_NATIVE_LANGUAGE_SELECTED_MAP["native"] = null
            }
        }

        binding.rvLanguage.layoutManager = LinearLayoutManager(this@LanguageIAPActivity)
        binding.rvLanguage.adapter = adapter

        // With nothing selected, a tap shows the background-loaded ad instead of moving on, and
        // only if it has arrived and no row-click ad has already been shown.
        binding.btnChooseLanguage.setOnClickListener { v: View? ->
            if (selectedLang == null) {
                val styles = NativeTemplateStyle.Builder().build()
                if (nativeAds[0] != null && !nativeShown) {
                    binding.myTemplateA.setStyles(styles)
                    binding.myTemplateA.setNativeAd(nativeAds[0])
                }
            } else {
                delayJob.cancel()
                goToNext()
            }
        }

        binding.imgPreviewBack.setOnClickListener { v: View? ->
            finish()
        }
    }

    /**
     * Waits AppUtils.delaySeconds seconds (for example, 5 gives 5000 ms), then selects the first
     * language and calls goToNext. Cancellation is caught here, so it ends the coroutine quietly
     * and does not propagate.
     */
    private fun createCancellableDelay(scope: CoroutineScope): Job {
        // Start the coroutine and return its Job
        Log.d("TAG", "createCancellableDelay:" + AppUtils.delaySeconds + " ")
        return scope.launch {
            try {

                println("Delay check1")

                delay(AppUtils.delaySeconds * 1000L)
                selectedLang = languageList.get(0).lang
                languageList.get(0).isSelected = true
                goToNext()
                println("Delay check")


            } catch (e: CancellationException) {
                println("Delay cancelled " + e.message)
            }
        }


    }


    private fun loadNativeAd() {
        val builder = AdLoader.Builder(this, getString(StringRes.language_native_ad_unit_id))
        builder.forNativeAd { nativeAd: NativeAd ->
            nativeAds[0] = nativeAd

            // Each paid event logs revenue to Firebase with this unit ID and the NATIVE format.
            nativeAd.setOnPaidEventListener { adValue: AdValue? ->
                PhotoUtils.logPaidAdImpression(
                    FirebaseAnalytics.getInstance(this),
                    getString(StringRes.language_native_ad_unit_id),
                    adValue, AdFormat.NATIVE
                )
            }
        }
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun goToNext() {

        val premium = SharedPrefsStore.getInstance().premium

        // isFirstLaunch is fixed when it is first read, so this choice holds for the whole life of
        // the activity.
        if (isFirstLaunch) {

            val intent = Intent(this@LanguageIAPActivity, WelcomeV2Activity::class.java)
            intent.putExtra("from", "onboard")
            startActivity(intent)

            SharedPrefsStore.getInstance().setLanguage(selectedLang)
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing)

            // finish is posted to the main looper 200 ms later instead of being called at once,
            // leaving this screen in place behind the incoming slide.
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 200)
        } else {

            // A null premium value sends the user to the premium screen, and any other value sends
            // them home.
            val intent: Intent = if (premium == null) {
                Intent(this, PremiumV2Activity::class.java)
            } else {
                Intent(this, HomeActivity::class.java)
            }
            intent.putExtra("from", "onboard")
            startActivity(intent)

            SharedPrefsStore.getInstance().setLanguage(selectedLang)
            overridePendingTransition(AnimIds.slide_in_right, AnimIds.slide_nothing)

            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 200)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Preloading happens only when the app has never been opened before.
        if (isFirstLaunch) Preloader.getInstance().preload()
    }
}
