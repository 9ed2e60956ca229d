package base

/**
 * State that lasts for one launch of the app. The splash screen resets it at every start.
 */
object AppSession {
    /**
     * Set while the next return to the foreground must not show the app-open ad, for example
     * because the user was sent to the store or to a system picker.
     */
    var skipNextAppOpen = false

    fun reset() {
        skipNextAppOpen = false
    }
}
