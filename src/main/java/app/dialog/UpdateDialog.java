/*
 * Shows an update prompt as an expanded bottom sheet filled from the version model stored in
 * shared preferences. It adds one row per content line and paints the title, which holds the
 * version number, with a horizontal gradient. The force flag from the model decides whether
 * touching outside closes the sheet, and it is passed to UpdateListener.onDismiss. Each button
 * handler clears the listener field after reporting, so its own dismiss call adds no second
 * report.
 */
package app.dialog;

import aistudio.aiheadshot.aiart.model.VersionModel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.prefs.SharedPrefsStore;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.ui.binding.UpdateVersionDialogBinding;
import widget.ContentItemView;
import listener.UpdateListener;

public class UpdateDialog extends BottomSheetDialog {
	private UpdateVersionDialogBinding binding;
	/**
	 * Taken from the stored model; false when no model is stored.
	 */
	private boolean force;
	private UpdateListener listener;

	public UpdateDialog(@NonNull Context context, UpdateListener listener) {
		super(context, StyleRes.SheetDialog);

		this.listener = listener;
		binding = UpdateVersionDialogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
		Window window = getWindow();
		Objects.requireNonNull(window);
		window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


		VersionModel model = SharedPrefsStore.getInstance().getVersion();
		if (model != null) {
			force = model.force;
			for (String s : model.getListContent()) {
				ContentItemView contentItemView = new ContentItemView(getContext());
				contentItemView.setContent(s);
				binding.itemContentUpdate.addView(contentItemView);
			}
			// A forced update cannot be closed by touching outside.
			setCanceledOnTouchOutside(!force);

			binding.title.setText(getContext().getString(StringRes.label_title_update_ai_enhancer, model.version));
			// Posted so it runs after layout, when getWidth returns the measured width. Before
			// layout the width is 0 and the gradient would have no span.
			binding.title.post(new Runnable() {
				@Override
				public void run() {
					// Spreads three fixed colors across the title width, at positions 0, 0.53 and
					// 1.
					LinearGradient linearGradient = new LinearGradient(0, 0, binding.title.getWidth(), 0,
							new int[]{
									Color.parseColor("#FF9F0A"),
									Color.parseColor("#FF375F"),
									Color.parseColor("#5E5CE6"),
							},
							new float[]{
									0, 0.53f, 1
							},
							Shader.TileMode.REPEAT);
					binding.title.getPaint().setShader(linearGradient);

					binding.title.invalidate();
				}
			});

		} else {
			force = false;
		}

		binding.close.setOnClickListener(view -> onLaterClick(listener, view));
		binding.update.setOnClickListener(view -> onUpdateClick(listener, view));
		binding.cancel.setOnClickListener(view -> onCloseClick(listener, view));
	}

	/**
	 * Later and cancel both report onDismiss with the force flag, using the listener captured at
	 * construction, then clear the field so dismiss does not report again.
	 */
	private void onLaterClick(UpdateListener listener, View view) {
		if (listener != null) {
			listener.onDismiss(force);
			this.listener = null;
		}

		dismiss();
	}

	/**
	 * Reports only onUpdate. Clearing the field keeps dismiss from following it with onDismiss.
	 */
	private void onUpdateClick(UpdateListener listener, View view) {
		if (listener != null) {
			listener.onUpdate();
			this.listener = null;
		}

		dismiss();
	}

	private void onCloseClick(UpdateListener listener, View view) {
		if (listener != null) {
			listener.onDismiss(force);
			this.listener = null;
		}

		dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Reports onDismiss when the sheet closes through a path other than the three buttons; the
		// listener stays set afterwards.
		if (listener != null) {
			listener.onDismiss(force);
		}
	}
}
