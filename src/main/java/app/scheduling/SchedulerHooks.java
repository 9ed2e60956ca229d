package app.scheduling;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Both hooks are optional and volatile; each public method reads its hook once into a local, so a
 * hook swapped on another thread cannot change between the null check and the call.
 */
public final class SchedulerHooks {
    // Optional hook that creates a scheduler from its supplier.
    private static volatile Function<Callable<Scheduler>, Scheduler> initFunction;
    // Optional hook that replaces a scheduler before it is used.
    private static volatile Function<Scheduler, Scheduler> wrapFunction;

    /**
     * Any Throwable from f, checked ones included, is handed to Exceptions.propagate and whatever that returns is
     * thrown.
     */
    static <T, R> R applyUnchecked(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    /**
     * The hook must return a scheduler; a null result becomes a NullPointerException here.
     */
    static Scheduler applyInitHook(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        Scheduler scheduler = applyUnchecked(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    /**
     * The null check sits inside the try, so its NullPointerException also goes through Exceptions.propagate.
     */
    static Scheduler callDirect(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable != null) {
            Function<Callable<Scheduler>, Scheduler> function = initFunction;
            return function == null ? callDirect(callable) : applyInitHook(function, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        if (scheduler != null) {
            Function<Scheduler, Scheduler> function = wrapFunction;
            // With no wrap hook, the same instance comes back; the hook's result is returned as
            // is, without the null check used for init.
            return function == null ? scheduler : applyUnchecked(function, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }
}
