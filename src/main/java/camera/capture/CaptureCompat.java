/*
 * Unwraps CameraX capture failures and results into their camera2 objects, but only when they are
 * the Camera2 wrapper types; any other implementation yields null.
 */
package camera.capture;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.Camera2CameraCaptureFailure;
import androidx.camera.camera2.internal.Camera2CameraCaptureResult;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public final class CaptureCompat {

	/**
	 * Returns null for any other CameraCaptureFailure implementation.
	 */
	@Nullable
	public static CaptureFailure getFailure(@NonNull CameraCaptureFailure captureResultInfo) {
		if (captureResultInfo instanceof Camera2CameraCaptureFailure) {
			return (CaptureFailure) ((Camera2CameraCaptureFailure) captureResultInfo).getCaptureFailure();
		}
		return null;
	}

	@Nullable
	public static CaptureResult getResult(@Nullable CameraCaptureResult captureMetadata) {
		if (captureMetadata instanceof Camera2CameraCaptureResult) {
			return ((Camera2CameraCaptureResult) captureMetadata).getCaptureResult();
		}
		return null;
	}
}
