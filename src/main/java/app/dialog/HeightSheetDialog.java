/*
 * Bottom sheet with two choice items that dismiss the sheet and then report onAccept or onReject
 * to an optional ActionListener. Everything is wired in the constructor. The sheet opens expanded,
 * and its item layout is forced to the given height minus the navigation bar height.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.gallery2.ScreenUtils;
import app.resources.StyleRes;
import app.ui.binding.BottomDialogChooseStyleBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class HeightSheetDialog extends BottomSheetDialog {

    public HeightSheetDialog(@NonNull Context context, int height, ActionListener actionListener) {
        super(context, StyleRes.SheetDialog);
        BottomDialogChooseStyleBinding binding = BottomDialogChooseStyleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        Window window = getWindow();
        Objects.requireNonNull(window);
        window.getDecorView().setSystemUiVisibility(5380);
        binding.itemAds.setOnClickListener(view -> dismissAndReject(actionListener,view));
        binding.itemPro.setOnClickListener(view -> dismissAndAccept(actionListener,view));
        // For example, a height of 2000 px with an 80 px navigation bar gives the layout 1920 px.
        // requestLayout is needed because editing the params object in place does not start a new
        // layout pass on its own.
        binding.itemLayout.getLayoutParams().height = height - ScreenUtils.getNavigationBarHeight(getContext());
        binding.itemLayout.requestLayout();
        binding.itemLayout.invalidate();

    }

    /**
     * Dismisses before notifying, so the callback runs after the sheet has begun closing. With a
     * null listener the sheet just closes.
     */
    private void dismissAndAccept(ActionListener actionListener, View view) {
        dismiss();
        if (actionListener != null){
            actionListener.onAccept();
        }
    }

    private void dismissAndReject(ActionListener actionListener, View view) {
        dismiss();
        if (actionListener != null){
            actionListener.onReject();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface ActionListener{
        void onAccept();
        void onReject();
    }

}
