package app.ui.base.mvvm

import app.ui.state.MessageState
import androidx.lifecycle.viewModelScope
import o00OOooo.o0oooo0.o0Oo0Oo
import app.coroutines.o0oOo0o0

abstract class LoadingViewModel : BaseViewModel() {
    val dialogVisible = o0Oo0Oo<Boolean>()
    val pendingMessages = o0Oo0Oo<MessageState>()

    val navigator: o0oOo0o0 by lazy { viewModelScope }

    fun showLoading(message: String) {
        pendingMessages.o0ooo0o(MessageState(true, message))
    }

    fun hideLoading() {
        pendingMessages.o0ooo0o(MessageState(false))
    }

}
