/*
 * Converts a volume and its maximum into a fraction between 0 and 1.
 */
package volume.monitor;

public class VolumeRatio {

    public float ratio(int volume, int maxVolume) {
        // Non-positive inputs give 0, and a volume of 20 with a maximum of 15 clamps to 1.
        if (maxVolume <= 0 || volume <= 0) {
            return 0;
        }
        float ratio = (float) volume / maxVolume;
        if (ratio > 1f) {
            ratio = 1;
        }
        return ratio;
    }
}
