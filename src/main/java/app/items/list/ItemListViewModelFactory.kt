/*
 * Builds HotNewsViewModel with a NewsListLoader repository. Any class not assignable from
 * HotNewsViewModel throws IllegalArgumentException.
 */
package app.items.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.ByteStringDecryptor
import news.data.NewsListLoader

class ItemListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts supertypes, such as ViewModel itself.
        if (c.isAssignableFrom(HotNewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HotNewsViewModel(repository = NewsListLoader()) as T
        }
        throw IllegalArgumentException(ByteStringDecryptor.decrypt(byteArrayOf(), 71))
    }
}
