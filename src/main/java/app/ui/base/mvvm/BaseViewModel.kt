/*
 * Holds two private observable holders, one for a finish flag and one for dialog message state,
 * and returns them unchanged through public getters; nothing in this class writes to them.
 */
package app.ui.base.mvvm

import app.framework.android.core.base.model.vm.CoreViewModel
import app.ui.state.MessageState
import o00OOooo.o0oooo0.o0Oo0Oo

abstract class BaseViewModel : CoreViewModel() {

    // true makes the hosting activity finish
    private val loadingState: o0Oo0Oo<Boolean> = o0Oo0Oo()
    /**
     * BaseBindingFragment shows or dismisses its dialog from this.
     */
    private val messageState: o0Oo0Oo<MessageState> = o0Oo0Oo()

    val loadingLiveData: o0Oo0Oo<Boolean>
        get() = loadingState

    val messageLiveData: o0Oo0Oo<MessageState>
        get() = messageState

}
