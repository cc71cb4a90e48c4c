package app.base.common.lib.data.rx

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler that a page's (the owner's) store work runs on, off the main thread. */
class LifecycleScheduler(val owner: LifecycleOwner) {
    fun scheduler(): Scheduler = Schedulers.io()
}
