package app.ad.flow.plaque.fragment

import androidx.lifecycle.ViewModel
import app.codec.core.text.strings.StringCodec
import o00OOooo.o0oooo0.ooO0oO0O

class ViewModelProviderFactory : ooO0oO0O.o000Oooo {
    override fun <T : ViewModel> o00OOO0(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlaqueAdViewModel::class.java)) {
            return PlaqueAdViewModel() as T
        }
        throw IllegalArgumentException(StringCodec.decode(byteArrayOf(), 167))
    }
}
