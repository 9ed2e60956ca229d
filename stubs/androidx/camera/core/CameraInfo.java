/* Stand-in for CameraX's CameraInfo (see SensorCamera): the members the app calls. */
package androidx.camera.core;

public interface CameraInfo {
    boolean hasFlashUnit();
}
