package ooOOoOo0.o00OOO0.o00OOO0.oooOOoOo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's schedulers under their obfuscated names: o000Oooo is the main thread. */
object o000Oooo {
    @JvmStatic
    fun o000Oooo(): Scheduler = AndroidSchedulers.mainThread()
}
