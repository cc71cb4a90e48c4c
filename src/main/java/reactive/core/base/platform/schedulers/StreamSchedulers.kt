package reactive.core.base.platform.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers that store queries run on. */
object StreamSchedulers {

    /** Background I/O work. */
    fun defaultScheduler(): Scheduler = Schedulers.io()
}
