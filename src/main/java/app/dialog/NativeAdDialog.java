/*
 * Shows a dialog with a title, a message, an optional note, confirm and cancel buttons, a close
 * icon, and a native ad area below. Confirm dismisses the dialog and then calls the
 * ActionListener; cancel and the close icon only dismiss. onCreate fills the views, sizes the card
 * to 90% of screen width, and for users without a stored premium value shows the ad template and
 * loads a native ad into it. show() and dismiss() cast the context to an Activity and skip their
 * work while it is finishing.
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
import app.ui.binding.DialogCustom2Binding;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ads.AdFormat;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import java.util.Objects;
import java.util.logging.Logger;

public class NativeAdDialog extends Dialog {

    private Logger logger = Logger.getLogger(NativeAdDialog.class.getName());
    /**
     * Used for inflation and cast to Activity in show() and dismiss(); ad loading uses
     * getContext() instead.
     */
    private Context context;
    private ActionListener listener;

    /**
     * note may be null, in which case the second description line keeps its layout visibility.
     */
    private String title, message, note, positiveText, negativeText;


    public NativeAdDialog(@NonNull Context context, ActionListener listener, String title, String message, String note, String positiveText, String negativeText) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.note = note;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    private void onConfirmClicked(View view) {
        confirm();
    }

    private void onCancelClicked(View view) {
        close();
    }

    /**
     * The close icon behaves exactly like the cancel button.
     */
    private void onDismissClicked(View view) {
        close();
    }


    public interface ActionListener {
        // Action performed on Confirm
        public void onAction();
    }

    /**
     * Skips dismissal while the Activity is finishing; any exception, including a failed cast, is
     * caught and ignored.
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
     * Dismisses first and then always calls the listener, even when dismiss returned early;
     * listener must not be null.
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

        // A local binding, captured by the ad callback below, so a loaded ad goes into the views
        // of this inflation.
        DialogCustom2Binding binding = DialogCustom2Binding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        // E.g. a 1080 px wide screen gives 1080 × 0.9 = 972 px for the card.
        final float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        binding.dialogCard.getLayoutParams().width = (int) (screenWidth * 0.9);
        binding.dialogCard.requestLayout();

        binding.tvDialogCustom2Title.setText(title);
        binding.tvDialogCustom2Desc.setText(message);
        // The note view is made visible only for a non-null note; otherwise it is left untouched.
        if (note != null) {
            binding.tvDialogCustom2Desc2.setVisibility(View.VISIBLE);
            binding.tvDialogCustom2Desc2.setText(note);
        }
        binding.tvDialogCustom2Continue.setText(positiveText);
        binding.tvDialogCustom2Cancel.setText(negativeText);
        logger.info("Custom Dialog onCreate");

        // A non-null premium value hides both the bottom divider and the ad template, and no ad is
        // requested.
        if (SharedPrefsStore.getInstance().getPremium() != null) {
            binding.flLineBottom.setVisibility(View.GONE);
            binding.myTemplate.setVisibility(View.GONE);
        } else {
            binding.flLineBottom.setVisibility(View.VISIBLE);
            binding.myTemplate.setVisibility(View.VISIBLE);
            // Unlike the exit dialog, this branch checks no extra flag: any non-premium user gets
            // an ad request each time onCreate runs.
            AdLoader adLoader = new AdLoader.Builder(getContext(), getContext().getString(StringRes.discard_native_ad_unit_id))
                    .forNativeAd(ad -> {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        binding.myTemplate.setStyles(styles);
                        binding.myTemplate.setNativeAd(ad);
                        // Logs every paid event reported for this ad with the same unit id and the
                        // NATIVE format.
                        ad.setOnPaidEventListener((adValue) -> {
                            PhotoUtils.logPaidAdImpression(FirebaseAnalytics.getInstance(getContext()), getContext().getString(StringRes.discard_native_ad_unit_id),
                                    adValue, AdFormat.NATIVE);
                        });
                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        binding.tvDialogCustom2Continue.setOnClickListener(view -> onConfirmClicked(view));
        binding.tvDialogCustom2Cancel.setOnClickListener(view -> onCancelClicked(view));
        binding.imgDialogPreviewClose.setOnClickListener(view -> onDismissClicked(view));
    }

    @Override
    public void show() {
        try {
            // Sets the window non-focusable before showing so the immersive flags reach the decor
            // view first, then clears it afterwards; a failure anywhere here ends the call
            // silently.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            Activity activity = (Activity) context;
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
