/*
 * Supplies ViewModels to a ViewModelProvider, supporting only PlaqueAdViewModel and its
 * supertypes.
 */
package app.ad.flow.plaque.fragment

import androidx.lifecycle.ViewModel
import app.codec.core.text.strings.StringCodec
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlaqueAdViewModel::class.java)) {
            // Each call returns a fresh instance; any other class throws.
            return PlaqueAdViewModel() as T
        }
        throw IllegalArgumentException(StringCodec.decode(byteArrayOf(), 167))
    }
}
