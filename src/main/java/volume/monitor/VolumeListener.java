package volume.monitor;

/**
 * Told the new volume each time the observed stream's volume changes.
 */
public interface VolumeListener {
	void onVolumeChanged(float volume);
}
