package app.scheduling;

import ai.n_2;

import ei.b_2;

import fi.d_2;

import java.util.concurrent.Callable;

/**
 * Both hooks are optional and volatile; each public method reads its hook once into a local, so a
 * hook swapped on another thread cannot change between the null check and the call.
 */
public final class SchedulerHooks {
    // Optional hook that creates a scheduler from its supplier.
    private static volatile d_2<Callable<n_2>, n_2> initFunction;
    // Optional hook that replaces a scheduler before it is used.
    private static volatile d_2<n_2, n_2> wrapFunction;

    /**
     * Any Throwable from f, checked ones included, is handed to b_2.a and whatever that returns is
     * thrown.
     */
    static <T, R> R applyUnchecked(d_2<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable th) {
            throw b_2.a(th);
        }
    }

    /**
     * The hook must return a scheduler; a null result becomes a NullPointerException here.
     */
    static n_2 applyInitHook(d_2<Callable<n_2>, n_2> function, Callable<n_2> callable) {
        n_2 scheduler = applyUnchecked(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    /**
     * The null check sits inside the try, so its NullPointerException also goes through b_2.a.
     */
    static n_2 callDirect(Callable<n_2> callable) {
        try {
            n_2 scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw b_2.a(th);
        }
    }

    public static n_2 initScheduler(Callable<n_2> callable) {
        if (callable != null) {
            d_2<Callable<n_2>, n_2> function = initFunction;
            return function == null ? callDirect(callable) : applyInitHook(function, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static n_2 wrapScheduler(n_2 scheduler) {
        if (scheduler != null) {
            d_2<n_2, n_2> function = wrapFunction;
            // With no wrap hook, the same instance comes back; the hook's result is returned as
            // is, without the null check used for init.
            return function == null ? scheduler : applyUnchecked(function, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }
}
