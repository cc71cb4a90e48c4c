/*
 * Runs a minute:second countdown whose running flag and saved seconds live in SettingsStore. start
 * builds a DelayedTaskScheduler tick stream from the saved seconds, or from the given count when
 * none are saved, and each tick pushes a zero-padded string to messages. reset drops the
 * subscription and stores the last computed seconds, so a later start resumes from there.
 */
package app.countdown.slide

import app.animation.fly.DelayedTaskScheduler
import app.codec.StringDecoder
import app.messages.sender.SettingsStore
import java.util.concurrent.TimeUnit
import o00OOooo.o0oooo0.o0Oo0Oo
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.subscribeBy

object CountdownTimer {

    private lateinit var ticker: DelayedTaskScheduler
    private val scheduler = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val messages = o0Oo0Oo<String>()

    // 标识是否正在执行
    private var running = false

    /**
     * Last value computed by a tick; reset persists it.
     */
    private var secondsLeft: Long = 0
    private var savedSeconds: Long = 0

    // 读取并缓存执行标识
    fun isRunning(): Boolean {
        // Rereads the stored flag on every call, so the field is only a copy of the stored flag.
        running = SettingsStore.instance.getFourthInt() != 0
        return running
    }

    // 保存剩余秒数
    fun setSavedSeconds(secondsLeft: Long) {
        SettingsStore.instance.setFirstLong(secondsLeft)
        this.savedSeconds = secondsLeft
    }

    // 保存是否正在执行
    fun setRunning(running: Boolean) {
        SettingsStore.instance.setFourthInt(if (running) 1 else 0)
        this.running = running
    }

    // 获取剩余秒数
    fun loadSavedSeconds(): Long {
        savedSeconds = SettingsStore.instance.getFirstLong()
        return savedSeconds
    }

    fun reset() {
        scheduler.clear()
        setSavedSeconds(secondsLeft)
    }

    fun start(message: LifecycleOwner, countTimeSec: Long) {
        // A nonzero stored flag blocks a second countdown, and a decoded message is sent instead.
        if (isRunning()) {
            messages.o0ooo0o(StringDecoder.decode(byteArrayOf(), 255))
            return
        }

        ticker = DelayedTaskScheduler(message)

        var secondsLeft = countTimeSec
        // A saved value of zero counts as none and falls back to countTimeSec.
        if (loadSavedSeconds() != 0L) {
            secondsLeft = loadSavedSeconds()
        }

        // The tick index counts from 0, so with 90 seconds the first tick gives 89 (01:29) and
        // index 89 gives 0; minutes above 99 simply print more digits.
        val disposable = ticker
            .intervalCounter(TimeUnit.SECONDS, secondsLeft)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                // 每次计时更新剩余秒数，并以 分:秒 的形式推送
                this.secondsLeft = secondsLeft - 1 - it
                val second = this.secondsLeft % 60
                val minute = (this.secondsLeft / 60)

                val display_second = if (second < 10) {
                    "0$second"
                } else {
                    second.toString()
                }
                val display_minute = if (minute < 10) {
                    "0$minute"
                } else {
                    minute.toString()
                }
                if (second == 0L && minute == 0L) {
                    // Reaching 00:00 clears the stored flag so the next start is not blocked.
                    setRunning(false)
                }
                messages.o0ooo0o("$display_minute:$display_second")
            })

        // Held so reset can cancel it.
        scheduler.add(disposable)
    }
}
