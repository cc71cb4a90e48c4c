package o00OOooo.oOo00ooO.oO0Oo0o0

/** RxJava's Consumer under its obfuscated name. */
typealias o00OOO0<T> = io.reactivex.rxjava3.functions.Consumer<T>
