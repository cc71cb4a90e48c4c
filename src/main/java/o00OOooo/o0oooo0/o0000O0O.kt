package o00OOooo.o0oooo0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.o0oOo0o0

/**
 * ViewModel 的协程作用域，随 ViewModel 清除而取消
 */
object o0000O0O {

    fun o00OOO0(viewModel: ViewModel): o0oOo0o0 = viewModel.viewModelScope
}
