package ooOOoOo0.o00OOO0.o00OOO0.OOOO0O0

/** RxJava 的订阅句柄 */
typealias OOOO0O0 = io.reactivex.rxjava3.disposables.Disposable
