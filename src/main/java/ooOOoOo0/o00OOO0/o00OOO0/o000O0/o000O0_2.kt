package ooOOoOo0.o00OOO0.o00OOO0.o000O0

/** Takes each value handed to it. */
fun interface o000O0_2<T> {
    fun accept(t: T)
}
