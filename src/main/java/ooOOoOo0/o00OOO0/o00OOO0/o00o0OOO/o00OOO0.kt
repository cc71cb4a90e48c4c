package ooOOoOo0.o00OOO0.o00OOO0.o00o0OOO

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's schedulers under their obfuscated names: o000Oooo is the IO scheduler. */
object o00OOO0 {
    @JvmStatic
    fun o000Oooo(): Scheduler = Schedulers.io()
}
