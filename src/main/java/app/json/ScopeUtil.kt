/*
 * Launches the block in viewModelScope, so it is cancelled when the ViewModel is cleared; any
 * throwable, cancellation included, is printed instead of propagated.
 */
package app.json

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

fun <T> ViewModel.launchScoped(
    block: suspend () -> T
): Job {
    val context = viewModelScope
    return context.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
