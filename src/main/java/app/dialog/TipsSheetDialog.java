/*
 * Bottom sheet that opens expanded with its header set to the tips label string; the close button
 * and the close icon both just dismiss it. The binding is inflated in the constructor, while
 * listeners and header text are attached in onCreate, which runs when the dialog is first shown.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.resources.StringRes;
import app.resources.StyleRes;
import app.ui.binding.BottomDialogRecommendBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class TipsSheetDialog extends BottomSheetDialog {

    private String tipText;

    private BottomDialogRecommendBinding binding;

    public TipsSheetDialog(@NonNull Context context, String tipText) {
        super(context, StyleRes.SheetDialog);
        binding = BottomDialogRecommendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Expanded state is requested right after the content is set, so the sheet opens at full
        // height rather than at its peek position.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.getDecorView().setSystemUiVisibility(5380);

        this.tipText = tipText;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        binding.closeIcon.setOnClickListener(view -> onOkClick(view));
        // The header text comes from string resources each time onCreate runs, not from a
        // constructor argument.
        binding.headerText.setText(getContext().getString(StringRes.label_tips));
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        super.show();
    }

}
