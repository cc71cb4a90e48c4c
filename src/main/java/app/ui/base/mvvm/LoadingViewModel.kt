/*
 * Adds a second pair of holders, separate from BaseViewModel's, plus helpers that hand a visible
 * or hidden MessageState to pendingMessages.
 */
package app.ui.base.mvvm

import app.ui.state.MessageState
import androidx.lifecycle.viewModelScope
import o00OOooo.o0oooo0.o0Oo0Oo
import kotlinx.coroutines.CoroutineScope

abstract class LoadingViewModel : BaseViewModel() {
    val dialogVisible = o0Oo0Oo<Boolean>()
    val pendingMessages = o0Oo0Oo<MessageState>()

    /**
     * The same scope as viewModelScope, which is cancelled when the view model is cleared.
     */
    val navigator: CoroutineScope by lazy { viewModelScope }

    fun showLoading(message: String) {
        pendingMessages.o0ooo0o(MessageState(true, message))
    }

    fun hideLoading() {
        // Message stays at its empty default.
        pendingMessages.o0ooo0o(MessageState(false))
    }

}
