/*
 * Full-screen dialog that shows a preview image from a URI and a percentage counter driven only by
 * a timer. show or showWithCallback records the URI and sets the showing flag before the fragment
 * is shown; onCreateView binds the views, wires the close and premium buttons and starts the
 * timer; onStart sizes the window and loads the image with Glide. The showing flag both blocks
 * repeated show calls and keeps the timer running, so clearing it in onDismiss or onDestroy stops
 * the loop. startLoading opens a second dialog whose onLoaded resets the counter and forwards to
 * the stored callback.
 */
package app.ui.processing;

import aistudio.aiheadshot.aiart.ui.premium.PremiumV2Activity;
import aistudio.aiheadshot.aiart.ui.widget.TextViewApp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.callback.RectItemSource;
import app.dialogs.DialogLauncher;
import app.gallery2.PhotoUtils;
import app.gallery2.MainThreadRunner;
import io.reactivex.disposables.Disposable;
import app.jobs.PendingTask;
import app.prefs.SharedPrefsStore;
import app.resources.AnimIds;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.task.ThrowingRunnable;

import com.bumptech.glide.Glide;

public class ProcessingDialogFragment extends DialogFragment {
    /**
     * Receives onLoaded after the second dialog reports it; may be null, so it is checked before
     * use.
     */
    private RectItemSource callback;
    private PendingTask pendingTask;
    private Disposable pendingRequest;
    /**
     * The no-argument Handler binds to the current thread's Looper; startProgressAnimation
     * replaces it with a new one.
     */
    private Handler handler = new Handler();
    /**
     * Kept in a field so cancelPendingWork can remove its queued posts.
     */
    private Runnable progressRunnable;
    private TextView loadingText;
    private ProgressBar progressBar;
    private ImageView previewImage;
    private TextView tryPremiumButton;
    /**
     * True from a show call until dismiss or destroy.
     */
    private boolean showing = false;
    /**
     * Reset to 0 on each show and in onLoaded; the timer increments it without an upper limit but
     * displays only values up to 98.
     */
    private int progress = 0;

    /**
     * Loaded in onStart, so it has to be set by a show call before the dialog starts.
     */
    private String imageUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.AppTheme_FullScreenDialog);
    }

    @Nullable
    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(LayoutRes.dialog_processing_v2, container, false);

        FrameLayout btnClose = view.findViewById(ViewIds.imgBack);
        loadingText = view.findViewById(ViewIds.tvLoading);
        TextView tvDesc = view.findViewById(ViewIds.tvDesc);
        tvDesc.setText(getString(StringRes.label_content_ai_enhancing));
        loadingText.setText(getString(StringRes.label_ai_enhancing) + " 0%");
        progressBar = view.findViewById(ViewIds.progressBar);
        previewImage = view.findViewById(ViewIds.imgPreview);

        tryPremiumButton = view.findViewById(ViewIds.btnTryPremium);
        CardView btnGoPremiumBottom = view.findViewById(ViewIds.cvGoPremium);

        // The bottom premium card is hidden whenever the stored premium value is non-null.
        if (SharedPrefsStore.getInstance().getPremium() != null){
            btnGoPremiumBottom.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(this::onCloseClicked);
        tryPremiumButton.setOnClickListener(this::onPremiumClicked);

        // The generic findViewById casts both views to TextViewApp, so the layout must declare
        // them as that type or a ClassCastException is thrown.
        applyGradient(view.findViewById(ViewIds.btnTryPremium));
        applyGradient(view.findViewById(ViewIds.titleJoinAi));
        // Each view creation restarts the timer; startProgressAnimation first cancels any earlier
        // loop.
        startProgressAnimation();

        return view;
    }

    private void applyGradient(TextViewApp tvLabel) {
        Paint paint = tvLabel.getPaint();
        // The gradient spans the measured text width once, with colours at 0, 53% and 100% of it;
        // for 200 px of text the second colour sits at 106 px.
        float width = paint.measureText(tvLabel.getText().toString());

        Shader textShader = new LinearGradient(0, 0, width, 0,
                new int[]{
                        Color.parseColor("#FF9F0A"),
                        Color.parseColor("#FF375F"),
                        Color.parseColor("#9450B9")
                },
                new float[]{0,0.53f,1}, Shader.TileMode.REPEAT);

        paint.setShader(textShader);
        tvLabel.invalidate();
    }

    /**
     * Each step null-checks, so this can run when nothing is pending.
     */
    private void cancelPendingWork() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        pendingRequest = null;
        pendingTask = null;

        if (progressRunnable != null) {
            // Only posts on the current handler are removed, which is why startProgressAnimation
            // calls this before replacing the handler.
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once showing is cleared, a later show call can show the fragment again, and any tick
        // that still runs stops rescheduling.
        showing = false;
        cancelPendingWork();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Ticks are not cancelled here; the next tick sees showing as false and removes itself.
        showing = false;
        super.onDismiss(dialog);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onPremiumClicked(View view) {
        Intent intent = new Intent(getContext(), PremiumV2Activity.class);
        if (PhotoUtils.isShowBanner) {
            intent = new Intent(getContext(), PremiumV2Activity.class);
        }
        intent.putExtra("from", "processing");
        startActivity(intent);
        requireActivity().overridePendingTransition(AnimIds.slide_in_up, AnimIds.slide_nothing);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // A failure while setting the window flags only prints the stack trace, and the image
            // still loads below.
            try {
                getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // Immersive sticky mode hides the status bar and lays content out behind it; a
                // swipe brings the bars back only for a moment.
                getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("Processing", "imageUri: " + imageUri);
        // This runs on every onStart, so the image reloads each time the dialog starts again.
        Glide.with(requireActivity()).load(imageUri).into(previewImage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens the second dialog only while the host activity exists and is not finishing; a failed
     * cast to AppCompatActivity is caught and printed, so no exception leaves this method.
     */
    private void loadImage() throws Exception {
        try {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && !activity.isFinishing()) {
                DialogLauncher.showWithListener(activity.getSupportFragmentManager(), new RectItemSource() {
                    @Override
                    public void onCancelled() {
                        // Cancelling the second dialog dismisses this one as well.
                        RectItemSource.super.onCancelled();
                        dismiss();
                    }

                    @Override
                    public void onLoaded() {
                        // Resetting to 0 makes the timer count from zero again, and the label is
                        // set back to 0% to match.
                        progress = 0;
                        MainThreadRunner.runOnMain(new ThrowingRunnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                loadingText.setText(getString(StringRes.label_ai_enhancing) + " 0%");
                            }
                        });
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first tick runs after 50 ms and each later one after 550 ms, so tick n runs at 50 + (n -
     * 1) × 550 ms; 98% shows after 50 + 97 × 550 = 53,400 ms.
     */
    private void startProgressAnimation() {
        // Khởi tạo Handler và Runnable
        cancelPendingWork();
        handler = new Handler();
        progressRunnable = new Runnable() {
            private void updateLabel() throws Exception {
                // getString needs the fragment to be attached, so isAdded guards against an
                // IllegalStateException after detach.
                if (progressBar != null && loadingText != null && isAdded()) {
                    progressBar.setProgress(progress);
                    loadingText.setText(getString(StringRes.label_ai_enhancing) + " " +  progress + "%");
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                Activity activity = getActivity();
                // The loop lives only while the activity is alive and the dialog is showing;
                // otherwise this tick removes any remaining posts and stops.
                if (activity != null && !activity.isFinishing() && showing) {
                    progress++;
                    if (progress <= 98) {
                        MainThreadRunner.runOnMain(() -> updateLabel());
                    }
                    // The tick keeps reposting past 98, only without updating views, until the
                    // condition above fails.
                    handler.postDelayed(this, 550);
                } else {
                    handler.removeCallbacks(progressRunnable);
                }
            }
        };

        // Khởi động Runnable
        handler.postDelayed(progressRunnable, 50);
    }

    public void startLoading() {
        // loadImage declares Exception, so it is passed as a method reference to the runner's
        // throwing functional type.
        MainThreadRunner.runOnMain(this::loadImage);
    }

    public void setCallback(RectItemSource callback) {
        this.callback = callback;
    }

    /**
     * imageUri is updated on every call, but only the first call while not showing shows the
     * fragment; later calls just change the URI, which takes effect at the next onStart.
     */
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String mTag, String uri, String message) {
        if (uri != null) {
            imageUri = uri;
        }
        if (!showing) {
            showing = true;
            progress = 0;
            super.show(fragmentManager, mTag);
        }
    }

    public void showWithCallback(@NonNull FragmentManager fragmentManager, @Nullable String mTag, String uri, String message, RectItemSource callback) {
        if (uri != null) {
            imageUri = uri;
        }
        // Unlike show, this replaces the callback on every call, even when the dialog is already
        // showing.
        this.callback = callback;
        if (!showing) {
            showing = true;
            progress = 0;
            super.show(fragmentManager, mTag);
        }
    }
}
