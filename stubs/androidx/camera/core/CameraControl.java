/* Stand-in for CameraX's CameraControl (see SensorCamera): the members the app calls. */
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
