/*
 * Provides countdown tick streams bound to the given lifecycle owner through RxJava. Both public
 * methods count from 0 up to interval minus 1, with the first tick at once, and pass through the
 * lazily built LifecycleBinder. scheduleOnce subscribes itself and runs its callback on the main
 * thread at the last tick, while intervalCounter leaves subscribing to the caller.
 */
package app.animation.fly

import app.lifecycle.LifecycleBinder
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 基于RxJava3的计数定时任务，提供延迟回调与计数流
 */
class DelayedTaskScheduler(private val scope: LifecycleOwner) {

    /**
     * Built on first access, so the LifecycleBinder for scope is made once and shared by every
     * transformer this instance hands out.
     */
    private val lazyHelper by lazy {
        LifecycleBinder(scope)
    }

    fun getLifecycleBinder(): LifecycleBinder = lazyHelper


    fun <T> lifecycleTransformer(): LifecycleBinder.Transformer<T> {
        return getLifecycleBinder().bindToLifecycle()
    }

    /**
     * 启动单延迟任务，计数结束时执行回调
     * @param timeUnit 计数单位（秒、毫秒等）
     * @param interval 计数次数
     * @param onTimeout 超时回调（最后一次计数时执行）
     * @return Disposable 任务句柄，用于取消任务
     */
    fun scheduleOnce(
        timeUnit: TimeUnit,
        interval: Long,
        onTimeout: Runnable
    ): Disposable {
        // 构建周期性计数任务，在io线程中运行，结果在主线程处理
        val observable = Observable.interval(0L, 1L, timeUnit)
            .take(interval)
            .compose(lifecycleTransformer<Long>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // 处理计数器，在每个间隔检查是否达到目标间隔，并在达到最后一个间隔时执行回调
        return observable.subscribeBy(onNext = { count ->
            if (count != null) {
                // 当计数达到目标间隔（从0开始，所以减去1）时执行回调
                if (count == interval - 1) {
                    // For interval 3 the ticks are 0, 1 and 2, so the callback runs on tick 2, two
                    // time units after the start; an interval of 0 emits nothing and the callback
                    // never runs.
                    onTimeout.run()
                }
            }
        })
    }

    /**
     * 启动带计数器的周期性任务
     * @param timeUnit 计数单位（秒）
     * @param interval 计数次数
     * @return 计数的Observable
     */
    fun intervalCounter(timeUnit: TimeUnit, interval: Long): Observable<Long> {
        // No threads are set here, so interval ticks on RxJava's default computation scheduler
        // unless the caller adds subscribeOn or observeOn.
        return Observable.interval(0L, 1L, timeUnit)
            .take(interval)
            .compose(lifecycleTransformer<Long>())
    }
}
