package app.router.fragment

import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import oOo00ooO.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.o00o0OOO_2
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.o0oooo0_2
import ooOOoOo0.o00OOO0.o00OOO0.o00OOO0.o000Oooo

// Router-backed fragment source for a path.
class FragmentRoute(private val path: String) : o00o0OOO_2<Fragment?>() {

    public override fun oOOOoo0O(observer: o0oooo0_2<in Fragment?>) {
        val emitter = RouteEmitter(observer)
        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class RouteEmitter(private val observer: o0oooo0_2<in Fragment?>) : o000Oooo(), Runnable {
        override fun run() {
            val fragment = o00OOO0.OOOO0O0().o00OOO0(this@FragmentRoute.path).navigation() as? Fragment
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

        public override fun o00OOO0() {
        }
    }
}
