/*
 * Builds a new VolumeRatio on each create call.
 */
package volume.monitor;

public class VolumeRatioFactory {

    public VolumeRatio create(){
        return new VolumeRatio();
    }
}
