/*
 * Watches system settings and reports the music stream's volume to a listener as a ratio from 0 to
 * 1. startObserving records and reports the current ratio, then registers for Settings.System
 * changes, including descendant URIs. Each onChange recomputes the ratio and notifies only when it
 * differs from the last one. stopObserving unregisters, and change callbacks arrive through the
 * given handler.
 */
package volume.monitor;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver  {

	private final VolumeListener listener;
	private final AudioManager audioManager;
	private final Context context;
	private final VolumeRatio ratioCalculator;
	private float lastVolume;

	public VolumeObserver(Handler handler, Context context, VolumeRatio ratioCalculator, VolumeListener listener) {
		super(handler);
		this.context = context;
		this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		this.ratioCalculator = ratioCalculator;
		this.listener = listener;
	}

	/**
	 * For example, a volume of 7 with a maximum of 14 gives 0.5.
	 */
	private float currentVolume() {
		int volume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return ratioCalculator.ratio(volume, maxVolume);
	}

	private boolean isVolumeChanged(float volume) {
		return volume != this.lastVolume;
	}

	private void notifyListener() {
		this.listener.onVolumeChanged(this.lastVolume);
	}

	public void startObserving() {
		// Recording the ratio before registering gives the first change a real baseline to compare
		// against.
		this.lastVolume = currentVolume();
		notifyListener();
		this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}

	public void stopObserving() {
		this.context.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		final float volume = currentVolume();
		if (isVolumeChanged(volume)) {
			this.lastVolume = volume;
			notifyListener();
		}
	}
}
