package app.news.list

import news.data.NewsFacade
import app.codec.StringDecoder
import androidx.lifecycle.ViewModel
import o00OOooo.o0oooo0.ooO0oO0O

class NewsSingleViewModelFactory : ooO0oO0O.o000Oooo {
    override fun <T : ViewModel> o00OOO0(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            NewsSingleViewModel(NewsFacade()) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 129))
        }
    }
}
