/*
 * Holds a set of capture callbacks. clone() copies the items into a new empty list.
 * toCallbackGroup() takes a snapshot that passes reset to every member and collects their non-null
 * configs of each kind.
 */
package camera.capture;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.MultiValueSet;

// A list of BaseCaptureCallback instances.
public final class CallbackGroupList extends MultiValueSet<BaseCaptureCallback> {
	/**
	 * Varargs form; empty() calls it with no arguments to get a list with no callbacks.
	 */
	public CallbackGroupList(@NonNull BaseCaptureCallback... callbacks) {
		addAll(Arrays.asList(callbacks));
	}

	@NonNull
	public static CallbackGroupList empty() {
		return new CallbackGroupList();
	}

	@NonNull
	@Override
	public MultiValueSet<BaseCaptureCallback> clone() {
		// The new list holds the same callback objects, not copies of them.
		MultiValueSet<BaseCaptureCallback> newCaptureCallbacks = empty();
		newCaptureCallbacks.addAll(getAllItems());
		return newCaptureCallbacks;
	}

	@NonNull
	public CallbackGroup toCallbackGroup() {
		// The group copies the current items, so later changes to this list do not reach an
		// existing group.
		return new CallbackGroup(getAllItems());
	}

	// Calls each contained callback in list order.
	public static final class CallbackGroup {
		private final List<BaseCaptureCallback> callbacks = new ArrayList<>();

		/**
		 * Copies into its own list so the group keeps its members even if the source list changes.
		 */
		CallbackGroup(List<BaseCaptureCallback> callbacks) {
			for (BaseCaptureCallback callback : callbacks) {
				this.callbacks.add(callback);
			}
		}

		public void reset() {
			for (BaseCaptureCallback callback : callbacks) {
				callback.reset();
			}
		}

		@NonNull
		public List<CaptureConfig> getCaptureConfigs() {
			List<CaptureConfig> configs = new ArrayList<>();
			for (BaseCaptureCallback callback : callbacks) {
				CaptureConfig config = callback.getCaptureConfig();
				if (config != null) {
					configs.add(config);
				}
			}
			return configs;
		}

		@NonNull
		public List<CaptureConfig> getSessionConfigs() {
			List<CaptureConfig> configs = new ArrayList<>();
			for (BaseCaptureCallback callback : callbacks) {
				CaptureConfig config = callback.getSessionConfig();
				if (config != null) {
					configs.add(config);
				}
			}
			return configs;
		}

		@NonNull
		public List<CaptureConfig> getRepeatingConfigs() {
			List<CaptureConfig> configs = new ArrayList<>();
			for (BaseCaptureCallback callback : callbacks) {
				CaptureConfig config = callback.getRepeatingConfig();
				if (config != null) {
					configs.add(config);
				}
			}
			return configs;
		}

		@NonNull
		public List<CaptureConfig> getSessionOptions() {
			List<CaptureConfig> configs = new ArrayList<>();
			for (BaseCaptureCallback callback : callbacks) {
				CaptureConfig config = callback.getSessionOptions();
				if (config != null) {
					configs.add(config);
				}
			}
			return configs;
		}
	}
}
