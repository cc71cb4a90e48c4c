package support.lifecycle

/** The view-model provider under the name the callers use; its factories are androidx's. */
class ViewModelProvider {

    /** Makes the view models of a screen; androidx's ViewModelProvider takes it as it is. */
    interface Factory : androidx.lifecycle.ViewModelProvider.Factory
}
