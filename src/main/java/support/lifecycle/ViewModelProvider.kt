package support.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model provider under the name the callers use: [get] gives the view model of the
 * owner's store (androidx's provider); its factories are androidx's.
 */
class ViewModelProvider private constructor(private val provider: androidx.lifecycle.ViewModelProvider?) {

    constructor() : this(null)

    constructor(owner: ViewModelStoreOwner) : this(androidx.lifecycle.ViewModelProvider(owner))

    fun <T : ViewModel> get(modelClass: Class<T>): T =
        (provider ?: throw IllegalStateException("no owner"))[modelClass]

    /** Makes the view models of a screen; androidx's ViewModelProvider takes it as it is. */
    interface Factory : androidx.lifecycle.ViewModelProvider.Factory
}
