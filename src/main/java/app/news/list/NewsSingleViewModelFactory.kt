/*
 * Creates NewsSingleViewModel with a new NewsFacade and rejects other classes.
 */
package app.news.list

import news.data.NewsFacade
import app.codec.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for NewsSingleViewModel or any supertype, so the unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            NewsSingleViewModel(NewsFacade()) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 129))
        }
    }
}
