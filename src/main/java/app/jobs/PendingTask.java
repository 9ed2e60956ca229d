package app.jobs;

/**
 * Work started earlier that may still be cancelled.
 */
public interface PendingTask {
    void cancel();
}
