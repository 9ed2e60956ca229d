/*
 * Stand-in for CameraX's UseCase (see SensorCamera): what the provider binds to a lens; it holds
 * the lens while bound.
 */
package androidx.camera.core;

import androidx.annotation.Nullable;

public abstract class UseCase {
    @Nullable
    SensorCamera camera;

    /** Set by the provider when it binds this use case to a lens, and cleared (null) when it unbinds. */
    public void setCamera(@Nullable SensorCamera camera) {
        this.camera = camera;
        onCameraChanged();
    }

    void onCameraChanged() {
    }
}
