package lib.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/** Gives the owner's view model of a class, made by [factory] when the owner has none yet. */
class ViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: Factory) {

    /** Makes a view model with its no-argument constructor. */
    open class Factory : androidx.lifecycle.ViewModelProvider.NewInstanceFactory()

    fun <T : ViewModel> get(modelClass: Class<T>): T =
        androidx.lifecycle.ViewModelProvider(owner, factory).get(modelClass)
}
