package o00OOooo.o0oooo0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * androidx 的 ViewModelProvider：o00OOO0 取 [owner] 范围内的 view-model；
 * o000Oooo 是建 view-model 的工厂，其 o00OOO0 即 create
 */
class ooO0oO0O(owner: ViewModelStoreOwner) {

    private val provider = ViewModelProvider(owner)

    fun <T : ViewModel> o00OOO0(modelClass: Class<T>): T = provider[modelClass]

    interface o000Oooo : ViewModelProvider.Factory {
        fun <T : ViewModel> o00OOO0(modelClass: Class<T>): T

        override fun <T : ViewModel> create(modelClass: Class<T>): T = o00OOO0(modelClass)
    }
}
