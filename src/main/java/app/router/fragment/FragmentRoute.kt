/*
 * Emits the Fragment found at an ARouter path as one item followed by completion, or a
 * NullPointerException naming the path if the route gives no Fragment.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable

// Router-backed fragment source for a path.
class FragmentRoute(private val path: String) : Observable<Fragment>() {

    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = RouteEmitter(observer)
        // onSubscribe is called before run(), so the observer can dispose before navigation, and
        // run() then emits nothing.
        observer.onSubscribe(emitter)
        // The lookup runs synchronously on the subscribing thread.
        emitter.run()
    }

    inner class RouteEmitter(private val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {
        override fun run() {
            val fragment = ARouter.getInstance().build(this@FragmentRoute.path).navigation() as? Fragment
            if (fragment == null) {
                if (!isDisposed) {
                    val hint = ByteStringDecryptor.decode(byteArrayOf(), 49)
                    observer.onError(NullPointerException(hint + this@FragmentRoute.path + ")"))
                }
                return
            }
            if (!isDisposed) {
                observer.onNext(fragment)
                observer.onComplete()
            }
        }

        /**
         * MainThreadDisposable calls this on dispose, and there is nothing to release here.
         */
        override fun onDispose() {
        }
    }
}
