/*
 * Base callback whose reset does nothing and whose four config getters return null, so subclasses
 * override only the hooks they provide.
 */
package camera.capture;

import androidx.annotation.Nullable;

import androidx.camera.core.impl.CaptureConfig;

public abstract class BaseCaptureCallback {
	public void reset() {
	}

	@Nullable
	public CaptureConfig getCaptureConfig() {
		return null;
	}

	@Nullable
	public CaptureConfig getSessionConfig() {
		return null;
	}

	@Nullable
	public CaptureConfig getRepeatingConfig() {
		return null;
	}

	@Nullable
	public CaptureConfig getSessionOptions() {
		return null;
	}
}
