package uikit.core.dialog.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [action] with each result that the dialog behind this stream gives. */
fun <T : Any> Observable<T>.onResult(action: (T) -> Unit): Disposable = subscribe { action(it) }
