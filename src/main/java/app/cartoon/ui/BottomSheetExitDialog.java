/*
 * Shows a bottom sheet that asks the user whether to leave the current screen. The constructor
 * does all the setup: it inflates the layout, opens the sheet fully expanded, sets the window's
 * system UI flags and wires both buttons, so callers only need to call show(). Cancel only closes
 * the sheet. Discard closes it and also finishes the constructing context when that context is an
 * Activity. The overridden lifecycle and display methods only delegate to the superclass.
 */
package app.cartoon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.BottomDialogDiscardResultBinding;

import app.resources.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class BottomSheetExitDialog extends BottomSheetDialog {
    public BottomSheetExitDialog(@NonNull Context context) {
        super(context, StyleRes.SheetDialog);

        // inflate custom layout
        BottomDialogDiscardResultBinding binding =
                BottomDialogDiscardResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The sheet starts fully expanded instead of at its peek height, so both buttons are
        // visible right away.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // immersive sticky fullscreen
        Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(0x00001504);


        binding.cancelButton.setOnClickListener(this::onCloseClick);
        // The lambda keeps the constructor's context, which is what lets onFinishClick close the
        // hosting screen later.
        binding.discardButton.setOnClickListener(view -> onFinishClick(context, view));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onFinishClick(Context context, View view) {
        dismiss();
        // For any context that is not an Activity, the sheet is only dismissed and the screen
        // underneath stays open.
        if(context instanceof Activity) ((Activity) context).finish();
    }

    /**
     * --------------------------------------------------------------------------------
     * Override methods
     * --------------------------------------------------------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * These overrides add no behaviour; each one passes straight through to BottomSheetDialog.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
