package ooOOoOo0.o00OOO0.o00OOO0.o000O0

/** RxJava's BiFunction under its obfuscated name. */
typealias OOOO0O0<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
