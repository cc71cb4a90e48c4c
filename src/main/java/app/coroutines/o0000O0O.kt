package app.coroutines

/** An RxJava 3 Observable under the obfuscated name the HTTP services return. */
typealias o0000O0O<T> = io.reactivex.rxjava3.core.Observable<T>
