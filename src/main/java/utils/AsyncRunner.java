package utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.ThrowingRunnable;

/**
 * Runs work off the main thread, one task after another, so two gallery rescans never overlap.
 * An exception from the work is printed, not thrown.
 */
public class AsyncRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void run(ThrowingRunnable task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
