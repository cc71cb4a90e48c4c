package reactive.core.base.functions

import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2

/** A result callback of a store query (success value or error). */
abstract class Callback<T> : o000O0_2<T> {
    abstract override fun accept(data: T)
}
