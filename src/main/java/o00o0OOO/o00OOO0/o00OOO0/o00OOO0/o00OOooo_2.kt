package o00o0OOO.o00OOO0.o00OOO0.o00OOO0

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapter under its obfuscated name: calls subscribe on [scheduler]. */
object o00OOooo_2 {
    @JvmStatic
    fun oooOOoOo(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
