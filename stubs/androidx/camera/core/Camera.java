/* Stand-in for CameraX's Camera (see SensorCamera): the members the app calls. */
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
