/*
 * Shows a rating dialog with five star buttons, a close button and a rate button. showWithRating
 * shows it once, saves a day count to shared preferences and sets the starting rating. Star taps
 * change the rating and the star images, and the rate button sends the user on through openStore
 * according to the rating, then dismisses. The shown flag blocks repeat shows until the dialog is
 * dismissed.
 */
package app.dialog;

import aistudio.aiheadshot.aiart.ui.feedback.FeedbackActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.prefs.SharedPrefsStore;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StyleRes;
import app.resources.ViewIds;

import java.util.Calendar;

public class RateDialog extends DialogFragment {
	/**
	 * Zero means no star has been chosen; values 1 to 5 come from star taps or showWithRating.
	 */
	private int rating = 0;
	private boolean shown = false;

	/**
	 * Kept in order from 1 to 5. Each select method fills the first N stars and empties the rest.
	 */
	private ImageView star1, star2, star3, star4, star5;
	private LinearLayout starLayout;
	private ImageView fullStarImage;

	private void onCloseClick(View view) {
		dismiss();
	}

	private void onRateClick(View view) {
		openStore();
	}

	private void onStar1Click(View v) {
		selectOneStar();
	}

	private void onStar2Click(View v) {
		selectTwoStars();
	}

	private void onStar3Click(View v) {
		selectThreeStars();
	}

	private void onStar4Click(View v) {
		selectFourStars();
	}

	private void onStar5Click(View v) {
		selectFiveStars();
	}

	@Override
	public void dismiss() {
		// Cleared even when the dismissal below is skipped.
		shown = false;
		try {
			Activity activity = getActivity();
			if (activity != null && !activity.isFinishing()) {
				super.dismiss();
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Also clears the flag for closes that do not pass through dismiss, such as a cancel.
		shown = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, StyleRes.SheetDialog);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(LayoutRes.dialog_rate, container, false);

		view.findViewById(ViewIds.imgClose).setOnClickListener(this::onCloseClick);
		view.findViewById(ViewIds.tvRate).setOnClickListener(this::onRateClick);
		star1 = view.findViewById(ViewIds.rateStar1);
		star2 = view.findViewById(ViewIds.rateStar2);
		star3 = view.findViewById(ViewIds.rateStar3);
		star4 = view.findViewById(ViewIds.rateStar4);
		star5 = view.findViewById(ViewIds.rateStar5);
		starLayout = view.findViewById(ViewIds.llStar);
		fullStarImage = view.findViewById(ViewIds.imgStarFull);

		star1.setOnClickListener(this::onStar1Click);
		star2.setOnClickListener(this::onStar2Click);
		star3.setOnClickListener(this::onStar3Click);
		star4.setOnClickListener(this::onStar4Click);
		star5.setOnClickListener(this::onStar5Click);

		// A rating of 5 shows only the full-star image and hides the star row; any other value
		// shows the row. The rating from showWithRating is already set here, because show only
		// commits a fragment transaction that runs later.
		fullStarImage.setVisibility(rating == 5 ? View.VISIBLE : View.GONE);
		starLayout.setVisibility(rating == 5 ? View.GONE : View.VISIBLE);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Uses 90% of the full display width, for example 972 px on a 1080 px display; the
			// height wraps the content.
			int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
			dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

			try {
				// Same window setup as the other dialogs. Any exception is dropped, leaving only
				// the size set above.
				getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				getDialog().getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

				getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} catch (Exception e) {

			}
		}
	}

	// A five-star rating opens the store page, any other rating opens the feedback screen.
	public void openStore() {
		if (rating == 5) {
			// Builds the store link from this app's own package name. The flags open it in a
			// separate task that keeps no history entry.
			String appPackageName = getContext().getPackageName();
			Uri uri = Uri.parse("market://details?id=" + appPackageName);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				getContext().startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			}
		} else {
			// Used for ratings 0 to 4, including when no star was chosen.
			getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));
		}

		dismiss();
	}

	/**
	 * Like the other select methods, sets the rating and updates the star images but does not
	 * switch the full-star image or the star row.
	 */
	public void selectOneStar() {
		this.rating = 1;
		star1.setImageResource(DrawableResources.ic_star_rate);
		star2.setImageResource(DrawableResources.ic_star_empty);
		star3.setImageResource(DrawableResources.ic_star_empty);
		star4.setImageResource(DrawableResources.ic_star_empty);
		star5.setImageResource(DrawableResources.ic_star_empty);
	}

	public void selectTwoStars() {
		this.rating = 2;
		star1.setImageResource(DrawableResources.ic_star_rate);
		star2.setImageResource(DrawableResources.ic_star_rate);
		star3.setImageResource(DrawableResources.ic_star_empty);
		star4.setImageResource(DrawableResources.ic_star_empty);
		star5.setImageResource(DrawableResources.ic_star_empty);
	}

	public void selectThreeStars() {
		this.rating = 3;
		star1.setImageResource(DrawableResources.ic_star_rate);
		star2.setImageResource(DrawableResources.ic_star_rate);
		star3.setImageResource(DrawableResources.ic_star_rate);
		star4.setImageResource(DrawableResources.ic_star_empty);
		star5.setImageResource(DrawableResources.ic_star_empty);
	}

	public void selectFourStars() {
		this.rating = 4;
		star1.setImageResource(DrawableResources.ic_star_rate);
		star2.setImageResource(DrawableResources.ic_star_rate);
		star3.setImageResource(DrawableResources.ic_star_rate);
		star4.setImageResource(DrawableResources.ic_star_rate);
		star5.setImageResource(DrawableResources.ic_star_empty);
	}

	public void selectFiveStars() {
		this.rating = 5;
		star1.setImageResource(DrawableResources.ic_star_rate);
		star2.setImageResource(DrawableResources.ic_star_rate);
		star3.setImageResource(DrawableResources.ic_star_rate);
		star4.setImageResource(DrawableResources.ic_star_rate);
		star5.setImageResource(DrawableResources.ic_star_rate);
	}

	public void showWithRating(@NonNull FragmentManager manager, @Nullable String tag, int rating) {
		// A call made while the dialog is already shown is ignored entirely, including its rating.
		if (!shown) {
			shown = true;
			super.show(manager, tag);
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// getActualMaximum on DAY_OF_YEAR gives the number of days in the current year, 365 or
			// 366, and that number is what gets saved.
			int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
			SharedPrefsStore.getInstance().setLastRateShowCount(maxDate);

			this.rating = rating;
		}
	}
}
