package base

/**
 * Used before the app sends the user to another app (the store) and expects them back.
 */
object AppResumeGuard {
    /**
     * Marks the next return to the foreground as one from another app (AppSession.skipNextAppOpen).
     */
    fun skipNextResume() {
        AppSession.skipNextAppOpen = true
    }
}
