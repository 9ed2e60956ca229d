package app.event;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens listen here for messages addressed to them, such as a request to close. A listener is
 * kept only while its screen lives: it is dropped when the screen is destroyed.
 */
public class ActivityEventBus {
    private static ActivityEventBus instance;

    private final List<Listener<?>> listeners = new ArrayList<>();

    public static synchronized ActivityEventBus getInstance() {
        if (instance == null) {
            instance = new ActivityEventBus();
        }
        return instance;
    }

    public synchronized <T> void register(LifecycleOwner owner, Listener<T> listener) {
        listeners.add(listener);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unregister(listener);
            }
        });
    }

    /** Delivers a message to every screen listening now. */
    @SuppressWarnings("unchecked")
    public synchronized void post(Object event) {
        for (Listener<?> listener : new ArrayList<>(listeners)) {
            ((Listener<Object>) listener).onEvent(event);
        }
    }

    private synchronized void unregister(Listener<?> listener) {
        listeners.remove(listener);
    }

    public interface Listener<T> {
        void onEvent(T event);
    }
}
