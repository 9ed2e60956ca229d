/*
 * Shows a confirmation dialog with a description and confirm and cancel buttons, and below them an
 * optional native ad. Confirm dismisses the dialog and then calls the ActionListener, while cancel
 * only dismisses. onCreate inflates the layout and fills it, then either hides the ad card or
 * loads a native ad into it, depending on the stored premium value and a stored flag. show() and
 * dismiss() cast the context to an Activity and do nothing while that Activity is finishing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.gallery2.PhotoUtils;
import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.ViewIds;
import app.ui.binding.DialogCustomBinding;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ads.AdFormat;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import java.util.Objects;
import java.util.logging.Logger;

public class ExitAppDialog extends Dialog {


    private Logger logger = Logger.getLogger(ExitAppDialog.class.getName());
    /**
     * Kept apart from the dialog's own context because it is used for inflation, strings and
     * analytics, and is cast to Activity in show() and dismiss().
     */
    private Context context;
    private ActionListener listener;

    /**
     * Assigned in onCreate; loadNativeAd reads it, so it must only run after inflation.
     */
    private DialogCustomBinding binding;
    private String description, confirmText, cancelText;


    public ExitAppDialog(@NonNull Context context, ActionListener listener, String description, String confirmText, String cancelText) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.description = description;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    private void onConfirmClicked(View view) {
        confirm();
    }

    private void onCancelClicked(View view) {
        close();
    }

    /**
     * Called only from onCreate's non-premium branch. When the stored flag is false it hides the
     * ad card and requests nothing; otherwise it logs an analytics event, builds a loader for the
     * unit id string resource, and binds any loaded ad into the template view.
     */
    private void loadNativeAd() {
        if (!SharedPrefsStore.getInstance().isMainFlag()) {
            binding.cvNativeAd.setVisibility(View.GONE);
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("a02_Home_Page_Exit_App", new Bundle());
        String admobNativeAdId = context.getString(StringRes.discard_native_ad_unit_id);
        AdLoader adLoader = new AdLoader.Builder(context, admobNativeAdId)
                .forNativeAd(ad -> {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    // Looked up on the dialog's content view, which exists only after
                    // setContentView in onCreate.
                    TemplateView template = findViewById(ViewIds.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(ad);
                    // Runs whenever the SDK reports a paid event for this ad, logging it with the
                    // same unit id and the NATIVE format.
                    ad.setOnPaidEventListener((adValue) -> {
                        PhotoUtils.logPaidAdImpression(firebaseAnalytics, context.getString(StringRes.discard_native_ad_unit_id),
                                adValue, AdFormat.NATIVE);
                    });
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    public interface ActionListener {
        // Action performed on Confirm
        public void onAction();
    }

    /**
     * Returns without dismissing while the Activity is finishing; any exception thrown here,
     * including a failed cast, is caught and ignored.
     */
    @Override
    public void dismiss() {
        try {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing())
                return;
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is dismissed before the listener runs, and the listener still runs if dismiss
     * returned early; listener must not be null.
     */
    public void confirm() {
        dismiss();
        listener.onAction();
    }

    public void close() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCustomBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // A transparent window background leaves only the inflated layout visible.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        // Width comes from the system display metrics, e.g. 1080 px × 0.94 = 1015.2, cast to 1015
        // px.
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        binding.dialogCard.getLayoutParams().width = (int) (screenWidth * 0.94);
        binding.dialogCard.requestLayout();

        binding.tvDialogCustomDesc.setText(description);
        binding.tvDialogCustomContinue.setText(confirmText);
        binding.tvDialogCustomCancel.setText(cancelText);
        logger.info("Custom Dialog onCreate");

        // A non-null premium value always hides the ad card; otherwise visibility follows
        // PhotoUtils.adShowing, and loadNativeAd may still hide it.
        if (SharedPrefsStore.getInstance().getPremium() != null) {
            binding.cvNativeAd.setVisibility(View.GONE);
        } else {
            binding.cvNativeAd.setVisibility(PhotoUtils.adShowing ? View.VISIBLE : View.GONE);
            loadNativeAd();
        }
        binding.tvDialogCustomContinue.setOnClickListener(view -> onConfirmClicked(view));
        binding.tvDialogCustomCancel.setOnClickListener(view -> onCancelClicked(view));
    }

    @Override
    public void show() {
        try {
            // The window is added non-focusable so the immersive fullscreen flags are set on its
            // decor view before it takes focus; focus is allowed again only after they are
            // applied.
            Objects.requireNonNull(getWindow()).setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            Activity activity = (Activity) context;
            // If the Activity is finishing, the method returns with the not-focusable flag still
            // set and the dialog not shown.
            if (activity == null || activity.isFinishing())
                return;
            super.show();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
        }
    }
}
