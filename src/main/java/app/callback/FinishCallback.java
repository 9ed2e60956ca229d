package app.callback;

/**
 * Called once a timed step has run its course.
 */
public interface FinishCallback {
    void onFinish();
}
