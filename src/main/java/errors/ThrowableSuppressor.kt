/*
 * Attaches a suppressed exception to a Throwable through reflection. The Method lookups run when
 * the nested SuppressedMethods object is first accessed, not on every call. The class is open, so
 * a subclass can replace both the suppression step and the default random source.
 */
package errors

import java.lang.reflect.Method
import kotlin.collections.i_2
import kotlin.random.b_2
import kotlin.random.c_2

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found, the safe call skips the invoke and cause is left
        // unchanged.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultRandom(): c_2 = b_2()

    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // The methods array holds public members, inherited ones included, and is scanned only
            // during this one-time initialisation.
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" &&
                        i_2.X(it.parameterTypes) == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }

}
