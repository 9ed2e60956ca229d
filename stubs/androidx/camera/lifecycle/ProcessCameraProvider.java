/*
 * Stand-in for CameraX's ProcessCameraProvider (see stubs/androidx/camera/core/SensorCamera): one
 * provider per process; binding opens the chosen lens and gives it to the use cases until they are
 * unbound or the lifecycle owner is destroyed.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.SensorCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    /**
     * This stub hands over the lens at once, in any owner state short of destroyed; CameraX opens
     * the camera only while the owner is started.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("The lifecycle owner is destroyed");
        }
        SensorCamera camera = new SensorCamera(selector.getLensFacing());
        List<UseCase> cases = Arrays.asList(useCases);
        bound.addAll(cases);
        for (UseCase useCase : cases) {
            useCase.setCamera(camera);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : cases) {
                    if (bound.remove(useCase)) {
                        useCase.setCamera(null);
                    }
                }
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.setCamera(null);
        }
        bound.clear();
    }
}
