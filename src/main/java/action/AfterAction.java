package action;

/**
 * What a screen does once its interstitial is over or skipped.
 */
public interface AfterAction {
    void run();
}
