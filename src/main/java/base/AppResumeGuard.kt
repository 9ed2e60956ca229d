package base

/**
 * Used before the app sends the user to another app (the store) and expects them back.
 */
object AppResumeGuard {
    /**
     * The next return to the foreground shows no app-open ad.
     */
    fun skipNextResume() {
        AppSession.skipNextAppOpen = true
    }
}
