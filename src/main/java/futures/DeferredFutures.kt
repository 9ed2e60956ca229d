package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Wraps this [Deferred] in a [ListenableFuture] that takes its result, its failure or its cancellation
 * once it completes.
 */
fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    this@asListenableFuture.invokeOnCompletion { exception ->
        when {
            // Cancellation cancels the future instead of failing it; any other exception fails it.
            exception != null -> when (exception) {
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(exception)
            }
            else -> completer.set(getCompleted())
        }
    }
    tag
}
