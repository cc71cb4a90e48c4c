/*
 * Builds PhraseViewModel whenever the requested class is PhraseViewModel or one of its supertypes.
 * Any other class throws IllegalArgumentException.
 */
package app.award.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.StringDecoder

class AwardViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check runs from modelClass toward PhraseViewModel, so a request for ViewModel itself
        // also passes.
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 175))
    }
}
