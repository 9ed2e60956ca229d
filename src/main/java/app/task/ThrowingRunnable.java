package app.task;

/**
 * A piece of work that may throw; the runner that takes it deals with the exception.
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
