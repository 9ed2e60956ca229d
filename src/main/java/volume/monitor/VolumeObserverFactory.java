/*
 * Builds a VolumeObserver from a handler, context, ratio calculator and listener, passing each
 * straight to its constructor.
 */
package volume.monitor;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver create(
            Handler handler, Context context, VolumeRatio ratio, VolumeListener listener){
        return new VolumeObserver(handler, context, ratio, listener);
    }
}
