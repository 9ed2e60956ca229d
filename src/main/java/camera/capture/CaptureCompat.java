package camera.capture;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.g_2;
import androidx.camera.camera2.internal.h;

import core.CaptureMetadata;
import core.CaptureResultInfo;

public final class CaptureCompat {

	/**
	 * Returns null for any other CaptureResultInfo implementation.
	 */
	@Nullable
	public static CaptureFailure getFailure(@NonNull CaptureResultInfo captureResultInfo) {
		if (captureResultInfo instanceof g_2) {
			return ((g_2) captureResultInfo).b();
		}
		return null;
	}

	/**
	 * Returns null for null input or any other metadata type.
	 */
	@Nullable
	public static CaptureResult getResult(@Nullable CaptureMetadata captureMetadata) {
		if (captureMetadata instanceof h) {
			return ((h) captureMetadata).e();
		}
		return null;
	}
}
