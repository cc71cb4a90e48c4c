/*
 * Runs suspend work for the screen and reports its progress as UiEvent values on uiState:
 * ShowLoadingEvent before the work, DismissLoadingEvent after it, and MessageEvent on failure.
 * flowEx and emit return their result as LiveData, while launch runs work in viewModelScope.
 * Disposables passed to addJob share the jobs container, which onCleared clears.
 */
package app.base.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.codec.ByteStringDecryptor
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import o00OOooo.o0oooo0.o0Oo0Oo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    /**
     * Holds the Disposables given to addJob so that onCleared can clear them together.
     */
    private val jobs = CompositeDisposable()

    val uiState = o0Oo0Oo<UiEvent>()

    override fun onCleared() {
        super.onCleared()
        Log.i(javaClass.simpleName, ByteStringDecryptor.decrypt(byteArrayOf(), 45))
        jobs.clear()
    }

    /**
     * 使用 flow方式动态更新UI
     */
    fun <T> flowEx(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend () -> T?
    ): LiveData<T?> {
        // The block runs on context, which is IO by default, and its single result, possibly null,
        // becomes the LiveData value once the LiveData has an active observer.
        return flow<T?> { emit(block()) }.flowOn(context)
            .onStart {
                uiState.o0ooo0o(ShowLoadingEvent)

            }
            .onCompletion {
                // onCompletion runs on success and on failure, ahead of the downstream catch, so a
                // failure sends DismissLoadingEvent and then a MessageEvent with the exception
                // message.
                uiState.o0ooo0o(DismissLoadingEvent)
            }
            .catch { e ->
                uiState.o0ooo0o(MessageEvent(e.message))
            }.asLiveData()
    }


    fun <T> emit(
        onError: ((Exception) -> Unit)? = null,
        block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData {
        try {
            uiState.o0ooo0o(ShowLoadingEvent)
            emit(block())
            uiState.o0ooo0o(DismissLoadingEvent)
        } catch (e: Exception) {
            if (e is CancellationException) {
                onError?.invoke(e)
            } else {
                // onError?.invoke returns Unit, which is non-null, so the MessageEvent is sent
                // only when no onError was given.
                onError?.invoke(e) ?: uiState.o0ooo0o(MessageEvent(e.message))
            }
        }
    }


    fun addJob(job: Disposable?) {
        // A null job is ignored.
        job?.let { jobs.add(it) }
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared; that
        // CancellationException reaches only onError and never becomes a MessageEvent.
        viewModelScope.launch(context) {
            try {
                uiState.o00o0OOO(ShowLoadingEvent)
                block()
                uiState.o00o0OOO(DismissLoadingEvent)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onError?.invoke(e)
                } else {
                    onError?.invoke(e) ?: uiState.o00o0OOO(MessageEvent(e.message))
                }
            }
        }
    }
}
