/*
 * Builds the login-area view models, passing each the repository from HomeRepository.instance().
 * The requested class picks which one is built, and any other class throws
 * IllegalArgumentException naming that class.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.ByteStringDecryptor
import app.rpg.repository.HomeRepository

class LoginViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = HomeRepository.instance()

        // The cast is unchecked because each branch only checks assignability at runtime.
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(repository)
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(repository)
            modelClass.isAssignableFrom(MineViewModel::class.java) -> MineViewModel(repository)
            else -> throw IllegalArgumentException(ByteStringDecryptor.decryptString(byteArrayOf(), 245) + modelClass.name)
        } as T
    }
}
