package futures

import androidx.concurrent.futures.c_2
import fc.d_2
import java.util.concurrent.CancellationException
import rj.q0_2

/**
 * Wraps this [q0_2] in a [d_2] that takes its result, its failure or its cancellation
 * once it completes.
 */
fun <T> q0_2<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): d_2<T> = c_2.a { completer ->
    this@asListenableFuture.p { exception ->
        when {
            // Cancellation cancels the future instead of failing it; any other exception fails it.
            exception != null -> when (exception) {
                is CancellationException -> completer.d()
                else -> completer.f(exception)
            }
            else -> completer.c(e())
        }
    }
    tag
}
