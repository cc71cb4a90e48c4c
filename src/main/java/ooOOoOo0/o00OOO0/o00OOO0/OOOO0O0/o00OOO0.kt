package ooOOoOo0.o00OOO0.o00OOO0.OOOO0O0

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 订阅句柄的集合：o000Oooo 加入，OOOO0O0 取消并清空已加入的全部
 */
class o00OOO0 : Disposable {

    private val disposables = CompositeDisposable()

    fun o000Oooo(disposable: Disposable): Boolean = disposables.add(disposable)

    fun OOOO0O0() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
