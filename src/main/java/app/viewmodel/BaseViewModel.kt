/*
 * Gives view models a shared loading flag, a local store and two ways to start work. launchHandler
 * runs a block in viewModelScope with its own error handler. The subscribe extension collects a
 * flow in viewModelScope, switching loading around each item and sending failures to the callback
 * last given to launchHandler. Clearing cancels both the private job and viewModelScope.
 */
package app.viewmodel

import aistudio.aiheadshot.aiart.AiphotoApplication
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.LocalStore
import data.LocalStoreProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel: ViewModel(), DefaultLifecycleObserver, CoroutineScope {

    /**
     * Set by subscribe when a flow starts and set false after an item or a failure; observers can
     * drive a progress indicator from it.
     */
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * A SupervisorJob, so one failed child of this scope does not cancel the others; hideLoading
     * launches here, not in viewModelScope.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = this.job + Dispatchers.Main

    private val application: AiphotoApplication by lazy {
        AiphotoApplication.getInstance()
    }
    protected val dataStore: LocalStore by lazy {
        LocalStoreProvider.get()
    }

    protected fun launchHandler(
        error: ((String?) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The latest callback is also kept in a shared field for subscribe errors. A failure in
        // this launch reports to the callback passed with it.
        errorCallback = error
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            error?.invoke(throwable.message)
        }, block = block)
    }

    protected fun hideLoading() {
        // Posts to the main thread so it can be called from any thread; it runs only while job is
        // still active.
        launch(Dispatchers.Main) {
            loading.value = false
        }
    }

    private var errorCallback: ((String?) -> Unit)? = null

    /**
     * Reports the throwable's message, or null when there is none, to the callback last given to
     * launchHandler.
     */
    private fun handleError(throwable: Throwable? = null, message: String? = null) {
        throwable?.printStackTrace()
        errorCallback?.invoke(throwable?.message)
    }

    override fun onCleared() {
        super.onCleared()
        // Also drops any hideLoading launch still pending.
        this.job.cancel()
        viewModelScope.cancel()
    }

    /**
     * A single-value flow whose emission runs on IO, ready to chain into subscribe.
     */
    fun <T> flowOnIO(value: T) = kotlinx.coroutines.flow.flow {
        emit(value)
    }.flowOn(Dispatchers.IO)

    /**
     * Returns at once, because collection runs as its own coroutine in viewModelScope. A
     * launchHandler error handler around the call therefore never sees these failures; they go to
     * catch instead. For example, showLoading=true and keepLoading=false set loading to true at
     * start and back to false after the first item.
     */
    fun <T> Flow<T>.subscribe(
        showLoading: Boolean = true,
        keepLoading: Boolean = false,
        onNext: (T) -> Unit
    ) {
        onStart {
            // Only switch the indicator when it is currently hidden
            if (loading.value != true) loading.value = showLoading
        }.onEach {
            withContext(Dispatchers.Main) {
                onNext(it)
                if (!keepLoading) hideLoading()
            }
        }.catch { throwable ->
            // The reported error wraps the original one as its cause
            val error = Throwable(throwable)
            error.printStackTrace()
            withContext(Dispatchers.Main) {
                // Hides loading even when keepLoading is set.
                hideLoading()
                handleError(error)
            }
        }.launchIn(viewModelScope)
    }
}
