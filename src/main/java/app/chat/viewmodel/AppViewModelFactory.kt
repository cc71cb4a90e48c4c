/*
 * Creates ChatListViewModel or HomeViewModel, handing each the repository from
 * HomeRepository.get(); any other requested class is rejected.
 */
package app.chat.viewmodel

import app.codec.ByteStringDecryptor
import app.rpg.repository.HomeRepository
import androidx.lifecycle.ViewModel
import support.lifecycle.ViewModelProvider

/**
 * An implementation of
 * [ViewModelProvider.Factory] that can
 * instantiate [ChatListViewModel]
 * and [HomeViewModel].
 */
class AppViewModelFactory (

) : ViewModelProvider.Factory {
    /**
     * The casts to T are unchecked; each is sound because its branch has matched the requested
     * class.
     */
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val injector: HomeRepository = HomeRepository.get()

        // Branches are tested in order, so requesting a common supertype such as ViewModel yields
        // ChatListViewModel; unmatched classes throw IllegalArgumentException ending with the
        // class name.
        return when {
            modelClass.isAssignableFrom(ChatListViewModel::class.java) ->

                ChatListViewModel(injector) as T

            modelClass.isAssignableFrom(HomeViewModel::class.java) ->

                HomeViewModel(injector) as T

            else -> throw IllegalArgumentException(ByteStringDecryptor.decryptString(byteArrayOf(), 160) + modelClass.name)
        }
    }
}
