package ooOOoOo0.o00OOO0.o00OOO0.o000Oooo

/** RxJava's Observable under its obfuscated name. */
typealias o00o0OOO_2<T> = io.reactivex.rxjava3.core.Observable<T>
