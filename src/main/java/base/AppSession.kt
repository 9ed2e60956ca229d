package base

/**
 * State that lasts for one launch of the app. The splash screen resets it at every start.
 */
object AppSession {
    /**
     * Set while the user is sent to another app (the store, a system picker) and expected back.
     * AppOpenManager does not read it, so it holds back no app-open ad.
     */
    var skipNextAppOpen = false

    fun reset() {
        skipNextAppOpen = false
    }
}
