/*
 * Keeps a set of event names read from the app settings fetched for the current application id,
 * and answers whether a given name is in that set. init must run first: until it loads a non-empty
 * set, isEventEnabled returns false for every name. Each method first asks CrashShieldHandler
 * whether this object is marked as crashing, and hands any Throwable to it instead of letting it
 * escape.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AppEventFilter {
    private var enabled = false
    private var eventNames: Set<String> = HashSet()

    @JvmStatic
    fun init() {
        if (CrashShieldHandler.isObjectCrashing(AppEventFilter::class.java)) {
            return
        }
        try {
            fetchEventNames()
            // An empty or missing list leaves enabled false, so every lookup keeps returning
            // false.
            if (eventNames.isNotEmpty()) {
                enabled = true
            }
        } catch (r: Throwable) {
            CrashShieldHandler.handleThrowable(r, AppEventFilter::class.java)
        }
    }

    @JvmStatic
    fun isEventEnabled(eventName: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(AppEventFilter::class.java)) {
            return false
        }
        try {
            if (!enabled) {
                return false
            }
            return eventNames.contains(eventName)
        } catch (r: Throwable) {
            CrashShieldHandler.handleThrowable(r, AppEventFilter::class.java)
        }
        return false
    }

    private fun fetchEventNames() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            appSettings?.run {
                val eventNamesJSONString = appSettings.blocklistEvents
                // A null conversion result keeps the previous set unchanged.
                Utility.convertJSONArrayToHashSet(eventNamesJSONString)?.let { eventNames = it }
            }
        } catch (r: Throwable) {
            CrashShieldHandler.handleThrowable(r, this)
        }
    }
}
