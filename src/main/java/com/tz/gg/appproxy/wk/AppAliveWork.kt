/*
 * Runs as a WorkManager job that keeps a daily counter and then reschedules itself for 01:00:01
 * the next day. startWork passes AliveResolver to CallbackToFutureAdapter, which launches an IO
 * coroutine that reads the DownloadRecordStore entry keyed by workTag. A missing record or a zero
 * count sets the counter to 1. Otherwise the count grows only when the current time is past
 * 01:00:01 on the day after the stored record time. The future completes with success before
 * AliveScheduler is asked for the next run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.bootstrap.LogDispatcher
import app.alive.work.AliveScheduler
import com.base.lib.config.work.WorkNames
import app.log.Logger
import app.common.lib.core.storage.kv.DownloadRecordStore
import com.google.common.util.concurrent.ListenableFuture
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppAliveWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        val workName: String = WorkNames.workName()
        val workTag: String = WorkNames.workTag()

        // 以 workName 为标签的日志
        private val request get() = Logger.getLogger(workName)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveResolver)
    }

    /**
     * A singleton resolver shared by every worker instance; it holds no state of its own, and each
     * call works only with the completer it is given.
     */
    private object AliveResolver : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                request.log(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 86))

                val downloadRecordStore = DownloadRecordStore
                val lastDownloadRecord = downloadRecordStore.findRecord(workTag)

                // 当前时间
                val now = Calendar.getInstance()

                // A null record and a count of 0 both take this branch, so the record's time is
                // not read in either case.
                if (lastDownloadRecord == null || lastDownloadRecord.count == 0) {
                    request.log(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 190) + lastDownloadRecord?.count + ')')
                    LogDispatcher.dispatch(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 253))
                    downloadRecordStore.updateCount(workTag, 1)
                } else {
                    // 将时间戳转换为Calendar对象
                    val lastCalendar = Calendar.getInstance()
                    lastCalendar.timeInMillis = lastDownloadRecord.time

                    // 上次记录次日的凌晨1点
                    val nowCalendar = Calendar.getInstance()
                    // The threshold is 01:00:01.000 on the day after the record time. A record at
                    // 22:00 on day D gives 01:00:01 on day D+1, so a run at 00:30 on D+1 only
                    // warns, while a run at 01:05 raises the count.
                    nowCalendar.timeInMillis = lastDownloadRecord.time
                    nowCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    nowCalendar.set(Calendar.HOUR_OF_DAY, 1)
                    nowCalendar.set(Calendar.MINUTE, 0)
                    nowCalendar.set(Calendar.SECOND, 1)
                    nowCalendar.set(Calendar.MILLISECOND, 0)

                    request.write(
                        AliveScheduler.formatDateTime(lastCalendar) + oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0(byteArrayOf(), 240) +
                                AliveScheduler.formatDateTime(nowCalendar) + oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 187) +
                                AliveScheduler.formatDateTime(now)
                    )

                    // The after check is strict, so a run at exactly the threshold instant still
                    // takes the warning branch.
                    if (now.after(nowCalendar)) {
                        request.log(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 210) + lastDownloadRecord.count + oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0(byteArrayOf(), 252) + (lastDownloadRecord.count + 1) + ")")
                        LogDispatcher.dispatch(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 251))
                        downloadRecordStore.updateCount(workTag, lastDownloadRecord.count + 1)
                    } else {
                        request.warn(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 63) + lastDownloadRecord.count + ")")
                    }
                }
                completer.set(Result.success())
                // Built from the date captured in now rather than from a fresh clock read, then
                // moved one day forward; the millisecond field keeps whatever getInstance set.
                val nextExecutionTime = Calendar.getInstance().apply {
                    set(Calendar.YEAR, now.get(Calendar.YEAR))
                    set(Calendar.MONTH, now.get(Calendar.MONTH))
                    set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
                    set(Calendar.HOUR_OF_DAY, 1)  // 凌晨1点
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 1)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                // 计算距下次执行的延迟
                val nextExecutionDelay = nextExecutionTime.timeInMillis - System.currentTimeMillis()
                request.log(
                    oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0(byteArrayOf(), 127) + AliveScheduler.formatDateTime(nextExecutionTime) + oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo.o00OOO0(
                        byteArrayOf(), 56
                    ) + AliveScheduler.formatDuration(nextExecutionDelay) + ")"
                )
                // 设置下一次执行任务
                AliveScheduler.scheduleAppAlive(nextExecutionDelay / 1000L)
            }
            // The returned value serves only as the future's debug label; completion happens later
            // through the completer.
            return workName
        }
    }
}
