package app.events

import com.facebook.internal.l0
import com.facebook.internal.v_2
import crashshield.CrashGuard
import sdk.SdkConfig

/**
 * Filtering is active only after init loads a non-empty event name set.
 */
object AppEventFilter {
    private var enabled = false
    private var eventNames: Set<String> = HashSet()

    @JvmStatic
    fun init() {
        // When the guard blocks this class, init does nothing and filtering stays off.
        if (CrashGuard.isBlocked(AppEventFilter::class.java)) {
            return
        }
        try {
            fetchEventNames()
            // An empty set leaves filtering off, so every event reports false.
            if (eventNames.isNotEmpty()) {
                enabled = true
            }
        } catch (r: Throwable) {
            CrashGuard.handleThrowable(r, AppEventFilter::class.java)
        }
    }

    @JvmStatic
    fun isEventEnabled(eventName: String): Boolean {
        if (CrashGuard.isBlocked(AppEventFilter::class.java)) {
            return false
        }
        try {
            if (!enabled) {
                return false
            }
            return eventNames.contains(eventName)
        } catch (r: Throwable) {
            CrashGuard.handleThrowable(r, AppEventFilter::class.java)
        }
        return false
    }

    private fun fetchEventNames() {
        if (CrashGuard.isBlocked(this)) {
            return
        }
        try {
            val applicationId = SdkConfig.getApplicationId()
            val appSettings = v_2.q(applicationId, false)
            appSettings?.run {
                val eventNamesJSONString = appSettings.b()
                // A null result keeps the previous set, empty unless loaded earlier.
                l0.m(eventNamesJSONString)?.let { eventNames = it }
            }
        } catch (r: Throwable) {
            CrashGuard.handleThrowable(r, this)
        }
    }
}
