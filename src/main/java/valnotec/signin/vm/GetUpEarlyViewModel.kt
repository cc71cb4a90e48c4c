/*
 * Loads a sign-in record through a ListRepository at construction, then publishes a numeric
 * greeting to resultText. The greeting is computed from the current hour, minute and the record's
 * expanded flag. A coroutine refreshes dateText once a minute. onSignInClick checks the hour
 * window and the signed flag, and sets buttonEnabled only for an unsigned record between 6 and 8
 * o'clock. signIn marks the shared signInRecord, appends a timestamp, recomputes the greeting and
 * saves.
 */
package valnotec.signin.vm

import android.view.View
import app.common.lib.core.storage.kv.StoreResult as AdResult
import app.log.Logger
import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.feed.model.Section
import app.list.repository.ListRepository
import app.ui.dialog3.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import o00OOooo.o0oooo0.o0Oo0Oo
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2

class GetUpEarlyViewModel : BaseViewModel() {
    /**
     * The repository is built on first use, which is the load call made from init.
     */
    private val repositoryLazy = lazy {
        ListRepository()
    }
    private val repository: ListRepository
        get() = repositoryLazy.value

    // 日期显示
    val dateText = o0Oo0Oo<String?>()
    // 签到结果显示
    val resultText = o0Oo0Oo<String>()
    // 按钮可用状态
    val buttonEnabled = o0Oo0Oo<Boolean>()

    // 签到记录
    private var signInRecord = Section(ArrayList(), false)

    // 日期格式化器，创建失败时记录日志并返回 null
    private val dateFormatLazy = lazy {
        // If SimpleDateFormat rejects the pattern, the error is logged and null is cached, so it
        // is never retried and dateText receives null.
        try {
            SimpleDateFormat(ByteStringDecryptor.decode(byteArrayOf(), 21))
        } catch (e: Exception) {
            logger.e(StringDecoder.decode(byteArrayOf(), 44) + e.message)
            null
        }
    }

    private val dateFormat: SimpleDateFormat?
        get() = dateFormatLazy.value

    init {
        loadSignInRecord()
        startTimer()
    }

    // 加载签到记录
    private fun loadSignInRecord() {
        // The main-thread scheduler is passed to o0ooO before subscribing.
        addJob(repository.load()
            .o0ooO(AndroidSchedulers.mainThread())
            .oO00OOO(
            {
                // A null result keeps the empty, unsigned default record. Both the success and
                // error paths refresh the greeting, so resultText gets a value either way.
                if (it != null) {
                    signInRecord = it
                }
                updateGreeting()
            },
            {
                logger.e(StringDecoder.decode(byteArrayOf(), 234) + it.message)
                updateGreeting()
            }
        ))
    }

    // 保存签到记录
    private fun saveSignInRecord() {
        // If save returns null, no callbacks are attached.
        addJob(repository.save(signInRecord)?.oO00OOO(
            ResultLogger,
            ErrorLogger
        )
        )
        // This log runs immediately, before the save has finished.
        logger.e(ByteStringDecryptor.decode(byteArrayOf(), 151))
    }

    object ResultLogger : o000O0_2<AdResult> {
        override fun accept(t: AdResult) {
            logger.d(StringDecoder.decode(byteArrayOf(), 51))
        }
    }

    object ErrorLogger : o000O0_2<Throwable> {
        override fun accept(t: Throwable) {
            logger.e(StringDecoder.decode(byteArrayOf(), 77))
        }
    }

    // 更新签到结果显示
    private fun updateGreeting() {
        // The record's expanded flag serves as the already-signed marker.
        val hasSigned = signInRecord.expanded
        val calendar = Calendar.getInstance()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        logger.d(ByteStringDecryptor.decode(byteArrayOf(), 86) + hours + ByteStringDecryptor.decode(byteArrayOf(), 68) + minutes + "]")
        val greeting = when {
            // Example: at 7:30 unsigned gives (30+7)*3+6000 = 6111, or 6112 once signed. At 10:00
            // the result is 6201 or 6202.
            hours in 0..5 -> 0
            hours in 6..8 -> (if (hasSigned) 1 else 0) + (minutes + hours) * 3 + 6000
            else -> (if (hasSigned) 1 else 0) + 6201
        }
        resultText.o0ooo0o(ByteStringDecryptor.decode(byteArrayOf(), 149) + greeting + StringDecoder.decode(byteArrayOf(), 28))
    }

    // 更新日期显示
    private fun updateDateText() {
        val calendar = Date(System.currentTimeMillis())
        dateText.o0ooo0o(dateFormat?.format(calendar))
    }

    // 处理签到按钮点击
    fun onSignInClick(view: View) {
        val calendar = Calendar.getInstance()
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val hasSigned = signInRecord.expanded
        // The checks run in order: early hours, then already signed, then after 8 o'clock. Only an
        // unsigned record at hours 6–8 reaches buttonEnabled. At 9:00 unsigned, the third toast is
        // shown.
        if (hours in 0..5) {
            showToast(ByteStringDecryptor.decode(byteArrayOf(), 19))
            return
        } else if (hasSigned) {
            // 已经签到
            showToast(StringDecoder.decode(byteArrayOf(), 98))
            return
        } else if (hours > 8) {
            showToast(ByteStringDecryptor.decode(byteArrayOf(), 236))
            return
        }
        buttonEnabled.o0ooo0o(true)
    }

    // 签到功能
    fun signIn() {
        // 标记为已签到
        signInRecord.expanded = true
        // 添加签到记录
        signInRecord.items.add(Section.Timestamp(System.currentTimeMillis()))
        // 更新签到结果显示
        updateGreeting()
        // 保存签到记录
        saveSignInRecord()

    }

    // 启动定时器
    private fun startTimer() {
        // The first date update happens at once. Each run then launches a fresh coroutine through
        // the recursive call.
        launch {
            // 更新日期显示
            updateDateText()
            delay(60_000L) // 1分钟
            startTimer() // 递归调用重新开始计时
        }
    }

    companion object {
        /**
         * The getter calls Logger.create on every access rather than storing a value.
         */
        private val logger: Logger.AdLoader
            get() = Logger.create(ByteStringDecryptor.decode(byteArrayOf(), 154))
    }
}
