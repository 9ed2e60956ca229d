package app.gallery2;

import android.os.Handler;
import android.os.Looper;

import app.task.ThrowingRunnable;

/**
 * Runs work on the main thread: at once when called there, otherwise posted to the main looper.
 * An exception from the work is printed, not thrown.
 */
public class MainThreadRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnMain(ThrowingRunnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run(task);
        } else {
            handler.post(() -> run(task));
        }
    }

    private static void run(ThrowingRunnable task) {
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
