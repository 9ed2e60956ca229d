/*
 * Shows a two-choice bottom sheet that opens expanded and lays out under the system bars, and
 * passes each tap to an ActionCallback after closing itself. The constructor does all setup: it
 * inflates the binding, wires both items and sizes the content area from the height passed in.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.gallery2.ScreenUtils;
import app.resources.StyleRes;
import app.ui.binding.BottomDialogSaveBinding;

public class ActionSheetDialog extends BottomSheetDialog {

	public ActionSheetDialog(@NonNull Context context, int height, ActionCallback callback) {
		super(context, StyleRes.SheetDialog);
		BottomDialogSaveBinding binding = BottomDialogSaveBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Setting the expanded state here makes the sheet skip its collapsed peek state when it
		// first appears.
		getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
		Window window = getWindow();
		// Stops with an exception before any window flags are set if the dialog has no window.
		Objects.requireNonNull(window);
		window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		binding.adsItem.setOnClickListener(v -> onAdsItemClick(callback, v));
		binding.proItem.setOnClickListener(v -> onProItemClick(callback, v));
		// The content fills the given height minus the system bar.
		binding.contentLayout.getLayoutParams().height = height - ScreenUtils.getStatusBarHeight(getContext());
		// A view that is already attached does not re-measure when only its layout params change,
		// so requestLayout is needed for the new height to take effect.
		binding.contentLayout.requestLayout();
		binding.contentLayout.invalidate();
	}

	/**
	 * The ads item leads to onSecondAction. The sheet is dismissed before the callback runs, and a
	 * null callback only closes the sheet.
	 */
	private void onAdsItemClick(ActionCallback callback, View v) {
		dismiss();
		if (callback != null)
			callback.onSecondAction();
	}

	/**
	 * The pro item leads to onFirstAction.
	 */
	private void onProItemClick(ActionCallback callback, View v) {
		dismiss();
		if (callback != null)
			callback.onFirstAction();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		super.show();
	}

	public interface ActionCallback {
		void onFirstAction();

		void onSecondAction();
	}
}
