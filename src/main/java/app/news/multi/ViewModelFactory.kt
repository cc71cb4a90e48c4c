/*
 * Builds a NewsMultiViewModel with a new NewsFacade for ViewModelProvider; any other requested
 * class throws IllegalArgumentException.
 */
package app.news.multi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import news.data.NewsFacade
import app.codec.ByteStringDecryptor

class ViewModelFactory(): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(NewsMultiViewModel::class.java)) {
            return NewsMultiViewModel(NewsFacade()) as T
        } else {
            throw IllegalArgumentException(ByteStringDecryptor.decrypt(byteArrayOf(), 207))
        }
    }
}
