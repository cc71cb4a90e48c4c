package app.json

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o00OOooo.o0oooo0.o0000O0O
import o00OOooo.o0oooo0.ooO0O0O0

fun <T> ooO0O0O0.launchScoped(
    block: suspend () -> T
): Job {
    val context = o0000O0O.o00OOO0(this)
    return context.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
