/*
 * Wraps an RxJava Single so that results may be null: each value travels inside a Slot and is
 * unwrapped only when it is handed to a callback, and every operator returns a new wrapper over
 * the derived Single.
 */
package ooOOoOo0.o00OOO0.o00OOO0.o000Oooo

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o00OOooo_2

/**
 * RxJava 的 Single（结果可为空）：o0ooO 在给定调度器上接收结果，o00OOooo 转换结果，
 * oO00OOO / subscribe 以成功/失败回调订阅
 */
class oO0Oo0o0_2<T> private constructor(private val source: Single<Slot<T>>) {

    /**
     * RxJava refuses null items, so a null result travels as Slot(null); for example, a callable
     * returning null followed by a mapper still succeeds, and onSuccess receives null.
     */
    private class Slot<T>(val value: T)

    fun o0ooO(scheduler: Scheduler): oO0Oo0o0_2<T> = oO0Oo0o0_2(source.observeOn(scheduler))

    /**
     * observeOn and scheduleOn are other names for o0ooO and subscribeOn.
     */
    fun observeOn(scheduler: Scheduler): oO0Oo0o0_2<T> = o0ooO(scheduler)

    fun subscribeOn(scheduler: Scheduler): oO0Oo0o0_2<T> = oO0Oo0o0_2(source.subscribeOn(scheduler))

    fun scheduleOn(scheduler: Scheduler): oO0Oo0o0_2<T> = subscribeOn(scheduler)

    fun <R> o00OOooo(mapper: o00OOooo_2<in T, out R>): oO0Oo0o0_2<R> =
        oO0Oo0o0_2(source.map { Slot(mapper.apply(it.value)) })

    /**
     * Unwraps the Slot before onSuccess; errors reach onError unchanged.
     */
    fun oO00OOO(onSuccess: o000O0_2<in T>, onError: o000O0_2<in Throwable>): Disposable =
        source.subscribe({ onSuccess.accept(it.value) }, { onError.accept(it) })

    fun subscribe(onSuccess: o000O0_2<in T>, onError: o000O0_2<in Throwable>): Disposable = oO00OOO(onSuccess, onError)

    /** Subscribes for the value alone (an error goes to RxJava's error handler). */
    fun subscribeBy(onSuccess: (T) -> Unit): Disposable =
        source.subscribe({ onSuccess(it.value) }, { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) })

    /**
     * Single.fromCallable runs block again for each subscription.
     */
    companion object {
        /** The value that [block] computes when subscribed to. */
        fun <T> fromCallable(block: () -> T): oO0Oo0o0_2<T> = oO0Oo0o0_2(Single.fromCallable { Slot(block()) })
    }
}
