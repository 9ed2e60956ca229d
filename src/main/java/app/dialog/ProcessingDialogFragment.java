/*
 * Shows a full-screen dialog with a preview image loaded by Glide and, when no premium record is
 * stored, a native ad. showWithImage stores the image url and then shows the fragment; onResume
 * reads that url, so showWithImage has to run first. The showing flag stops a second show, and
 * dismiss and onDestroy reset it. The back button finishes the host activity and clears the shared
 * photo list only when no photo is selected.
 */
package app.dialog;

import aistudio.aiheadshot.aiart.model.PhotoLibrary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.gallery2.PhotoUtils;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.prefs.SharedPrefsStore;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import app.ads.AdFormat;

public class ProcessingDialogFragment extends DialogFragment {
	private ImageView previewImage;
	/**
	 * Set by showWithImage and cleared by dismiss and onDestroy. While it is true, a repeat
	 * showWithImage call updates the url and label but does not show the fragment again.
	 */
	private boolean showing;
	private TemplateView adView;
	/**
	 * The ad currently bound to adView, kept so it can be destroyed when a newer ad replaces it or
	 * when the fragment is destroyed.
	 */
	private NativeAd currentNativeAd;

	private Handler handler = new Handler();
	private Runnable dismissRunnable;
	private String label = "";
	private String imageUrl;

	// The selection is cleared only when no photo has been selected.
	private void onBackClick(View view) {
		// Walks the shared PhotoUtils.allPhotos list. The first photo with a select number above
		// zero returns early and leaves the list untouched.
		for (PhotoLibrary photoLibrary : PhotoUtils.allPhotos) {
			if (photoLibrary.getSelectNumber() > 0) {
				getActivity().finish();
				dismiss();
				return;
			}
		}

		// Reached only when no photo is selected, which includes an empty list.
		PhotoUtils.allPhotos.clear();
		getActivity().finish();
		dismiss();
	}

	@Override
	public void dismiss() {
		// Cleared before the checks below, so a later showWithImage can show again even when this
		// dismissal is skipped.
		showing = false;
		try {
			Activity activity = getActivity();
			// Dismissal is skipped when there is no activity or the activity is finishing, and any
			// exception it throws is dropped.
			if (activity != null && !activity.isFinishing()) {
				super.dismiss();
			}
		} catch (Exception e) {

		}
	}

	public void showWithImage(@NonNull FragmentManager manager, @Nullable String tag, String url, String label) {
		imageUrl = url;
		this.label = label;

		if (!showing) {
			showing = true;
			super.show(manager, tag);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before the dialog is built.
		setStyle(STYLE_NORMAL, StyleRes.SheetDialog);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(LayoutRes.dialog_processing, container, false);
		ImageView back = view.findViewById(ViewIds.imgPreviewBack);
		adView = view.findViewById(ViewIds.my_template);

		previewImage = view.findViewById(ViewIds.imgPreview);

		back.setOnClickListener(this::onBackClick);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		showing = false;
		handler.removeCallbacks(dismissRunnable);
		if (currentNativeAd != null) {
			// Releases the ad along with the fragment; setting the field to null prevents a second
			// destroy.
			currentNativeAd.destroy();
			currentNativeAd = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs on every return to the foreground, so the image and the ad are requested
		// again each time.
		Glide.with(getContext())
				.load(imageUrl)
				.placeholder(DrawableResources.place_holder)
				.into(previewImage);

		// A null premium value counts as not premium and shows the ad; any non-null value hides
		// the ad view.
		if (SharedPrefsStore.getInstance().getPremium() == null) {
			adView.setVisibility(View.VISIBLE);
			AdLoader adLoader = new AdLoader.Builder(getContext(), getString(StringRes.processing_native_ad_unit_id))
					.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
						@Override
						public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
							NativeTemplateStyle styles = new
									NativeTemplateStyle.Builder()
									.build();
							adView.setStyles(styles);
							adView.setNativeAd(nativeAd);
							// When an ad from an earlier resume is already bound, it is destroyed
							// before the new one takes its place.
							if (currentNativeAd != null) {
								currentNativeAd.destroy();
							}
							currentNativeAd = nativeAd;
							// Each paid event is logged to Firebase Analytics with the ad unit id,
							// the reported value and the native format.
							nativeAd.setOnPaidEventListener(adValue -> {
								PhotoUtils.logPaidAdImpression(FirebaseAnalytics.getInstance(getContext()), getString(StringRes.processing_native_ad_unit_id), adValue, AdFormat.NATIVE);
							});
						}
					}).build();

			adLoader.loadAd(new AdRequest.Builder().build());
		} else {
			adView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			// The window fills the screen in both directions.
			dialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);

			try {
				// The window is made non-focusable, then the decor view asks for hidden,
				// sticky-immersive system bars. Any exception in this block is dropped, which
				// leaves only the full-size layout applied.
				getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				getDialog().getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

				// Only the window's FLAG_FULLSCREEN is cleared; the decor view's full-screen UI
				// flags set just above stay in effect.
				getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
