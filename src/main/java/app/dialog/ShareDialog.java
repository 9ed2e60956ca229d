/*
 * Shares one image file through an ACTION_SEND chooser, either to any app or to one fixed app
 * package that is first checked for being installed. The constructor only stores the context, a
 * container and the path. The public click handlers, set from outside, each end in shareImage or
 * in a toast that names the missing app.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.gallery2.PhotoUtils;
import app.resources.StringRes;
import app.resources.StyleRes;

public class ShareDialog extends BottomSheetDialog {
	private FrameLayout container;
	private String imagePath;
	private Context context;

	public ShareDialog(@NonNull Context context, FrameLayout container, String url) {
		super(context, StyleRes.SheetDialog);
		this.container = container;
		this.imagePath = url;
		this.context = context;
	}

	/**
	 * The lookup throws NameNotFoundException when the package is absent, which leaves the result
	 * false.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager packageManager = context.getPackageManager();
		boolean isExist = false;

		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			isExist = true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return isExist;
	}

	private void shareImage(String packageName) {
		try {
			String imagePath = this.imagePath.replaceAll("file://", "");
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			File file = new File(imagePath);
			// Exposes the file through a FileProvider whose authority is the package name plus
			// ".provider". If that provider does not cover the path, the exception is caught below
			// and only printed.
			Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
			// With a null package the target stays open, so the chooser lists every app that
			// accepts images.
			if (packageName != null)
				share.setPackage(packageName);
			share.putExtra(Intent.EXTRA_STREAM, contentUri);
			// The grant flags let the receiving app read the content uri.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			share.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
			getContext().startActivity(Intent.createChooser(share, "Share to"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onShareAnyClick(View view) {
		shareImage(null);
	}

	public void onTwitterClick(View view) {
		if (isAppInstalled("com.twitter.android")) {
			shareImage("com.twitter.android");
		} else {
			PhotoUtils.showCustomToast(getContext(), "Twitter " + getContext().getString(StringRes.app_not_installed));
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		super.show();
	}

	public void onFacebookClick(View view) {
		if (this.isAppInstalled("com.facebook.katana")) {
			shareImage("com.facebook.katana");
		} else {
			PhotoUtils.showCustomToast(getContext(), "Facebook " + getContext().getString(StringRes.app_not_installed));
		}
	}

	public void onInstagramClick(View view) {
		if (this.isAppInstalled("com.instagram.android")) {
			shareImage("com.instagram.android");
		} else {
			PhotoUtils.showCustomToast(getContext(), "Instagram " + getContext().getString(StringRes.app_not_installed));
		}
	}

}
