/*
 * Full-screen dialog fragment with two buttons that forward to a ConfirmListener: OK calls onClose
 * and try-again calls onRetry, and each then dismisses. The listener is set only through
 * showWithListener and is held in a plain field. A fragment that the system recreates therefore
 * has a null listener, and its buttons just dismiss. onStart sizes the window to its content,
 * makes it transparent and applies window flags once the dialog exists.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.callback.ConfirmListener;
import app.resources.StyleRes;
import app.ui.binding.DialogErrorProcessingBinding;

import java.util.Objects;

public class ConfirmDialogFragment extends DialogFragment {

    private ConfirmListener listener;

    /**
     * Uses the class name as the fragment tag. The listener is assigned before show(), so it is
     * already set by the time the buttons can be clicked.
     */
    public static ConfirmDialogFragment showWithListener(FragmentManager manager, ConfirmListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.listener = listener;
        fragment.show(manager, ConfirmDialogFragment.class.getName());
        return fragment;
    }

    private void onOkClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    private void onTryAgainClick(View view) {
        if (listener != null) {
            listener.onRetry();
        }
        dismiss();
    }

    /**
     * Dismisses only while the host activity exists and is not finishing; otherwise the call is
     * dropped. Any exception raised while dismissing is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is created, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NORMAL, StyleRes.AppTheme_FullScreenDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment adds the returned root to its dialog
        // itself.
        DialogErrorProcessingBinding binding = DialogErrorProcessingBinding.inflate(
            inflater, container,
            false
        );
        // okButton closes and tryAgainButton retries.
        binding.okButton.setOnClickListener(v -> onOkClick(v));
        binding.tryAgainButton.setOnClickListener(v -> onTryAgainClick(v));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Window layout is set in onStart because the dialog's window exists only after the
            // dialog has been created. WRAP_CONTENT on both axes sizes the window to the layout
            // instead of the whole screen.
            Objects.requireNonNull(dialog.getWindow()).setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );

            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            try {
                // Sets FLAG_NOT_FOCUSABLE, then the system UI visibility value, then clears
                // FLAG_FULLSCREEN. If any step fails, the error is printed and the remaining steps
                // are skipped.
                Objects.requireNonNull(getDialog().getWindow()).setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
                getDialog().getWindow().getDecorView().setSystemUiVisibility(5380);
                getDialog()
                    .getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (
                Exception e) {
                e.printStackTrace();
            }
        }
    }
}
