/*
 * Runs a background job that loads a class by name from its input data and, if it is a FlagStore,
 * creates an instance, fetches a flag, stores it and reports success only when the flag is true.
 * The companion enqueues one-time WorkManager requests keyed by the class's full name, so each
 * FlagStore class has at most one pending request. After a run, the worker reschedules itself
 * through schedule when the store reports its flag as set, forming a polling loop. cancel stops
 * that loop by removing the unique work.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import app.android.AppLogger
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.logging.core.impl.DefaultLogger
import app.menu.model.AdCallback
import app.ui.holder.flag.FlagStore
import java.util.concurrent.TimeUnit

/**
 * 描述　: 定时拉取Worker
 */
class ProxyWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        var flagStore: FlagStore? = null
        // Starts as failure so an exception caught below still makes the run fail.
        var result = Result.failure()
        try {
            val flagClz = inputData.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 192))
            if (flagClz.isNullOrEmpty()) {
                DefaultLogger.log(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 229),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 171)
                )
                return Result.failure()
            }
            // A missing class throws here and lands in the catch, giving failure.
            val c = Class.forName(flagClz)
            // Checked before instantiation so classes that are not FlagStore are never
            // constructed.
            if (!FlagStore::class.java.isAssignableFrom(c)) {
                AppLogger.log(
                    StringDecoder.decode(byteArrayOf(), 21),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 82) + c +
                        StringDecoder.decode(byteArrayOf(), 56)
                )
                return Result.failure()
            }
            // newInstance needs an accessible no-argument constructor; otherwise it throws and the
            // run fails.
            flagStore = c.newInstance() as? FlagStore
            if (flagStore == null) {
                DefaultLogger.log(
                    ByteStringDecryptor.decrypt(byteArrayOf(), 137),
                    ByteStringDecryptor.decrypt(byteArrayOf(), 109)
                )
                return Result.failure()
            }
            val flag = flagStore.fetchFlag()
            AppLogger.log(
                StringDecoder.decode(byteArrayOf(), 105),
                StringDecoder.decode(byteArrayOf(), 169) + flag
            )
            flagStore.setFlag(flag)
            // The fetched flag decides the outcome: true gives success, false gives failure.
            result = if (flag) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (t: Throwable) {
            // The Throwable is only printed, and failure is returned; the finally block still
            // runs.
            t.printStackTrace()
        } finally {
            // Runs after every path, but the early returns leave flagStore null, so only an
            // instantiated store whose flag is set schedules the next poll.
            flagStore?.takeIf {
                it.isFlagSet()
            }?.let {
                //注册下一次拉取任务
                val encode = it.encodeFlag(true)
                // The delay is the store's duration plus one millisecond; for example, a duration
                // of 60000 gives a 60001 ms delay.
                schedule(it.javaClass, it.toDuration(encode) + 1)
            }
        }
        return result
    }

    companion object {
        /**
         * Runs the decode calls once, when the companion is first loaded; their results are
         * discarded.
         */
        init {
            // 类加载时预先执行解码
            StringDecoder.decode(byteArrayOf(), 109)
            ByteStringDecryptor.decrypt(byteArrayOf(), 14)
        }

        /**
         * 以类全名作为唯一任务名，入队一次性拉取任务
         */
        fun <T> enqueueWork(
            clz: Class<T>,
            initialDelay: Long,
            block: AdCallback<Constraints.Builder>
        ) where T : FlagStore {
            // The caller's block fills in the constraints before they are built.
            val constraintsBuilder = Constraints.Builder()
            block.accept(constraintsBuilder)
            val fetchClass = clz.name
            DefaultLogger.log(
                ByteStringDecryptor.decrypt(byteArrayOf(), 94),
                ByteStringDecryptor.decrypt(byteArrayOf(), 0) + fetchClass +
                    StringDecoder.decode(byteArrayOf(), 29) + initialDelay
            )
            val data = Data.Builder()
                .putString(ByteStringDecryptor.decrypt(byteArrayOf(), 247), fetchClass)
                .build()
            val request = OneTimeWorkRequestBuilder<ProxyWorker>()
                .setConstraints(constraintsBuilder.build())
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(data).build()
            // REPLACE cancels any pending or running work with the same class name, so
            // rescheduling never stacks requests.
            WorkManager.getInstance(AppHolder.application)
                .enqueueUniqueWork(fetchClass, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * 安排任务轮询
         */
        fun <T> schedule(clz: Class<T>, duration: Long) where T : FlagStore {
            // The empty block leaves the constraints unset, so polls run without conditions.
            enqueueWork(clz, duration) {
            }
        }

        fun <T> cancel(clz: Class<T>) where T : FlagStore {
            val fetchClass = clz.name
            DefaultLogger.log(
                ByteStringDecryptor.decrypt(byteArrayOf(), 132),
                ByteStringDecryptor.decrypt(byteArrayOf(), 148) + fetchClass
            )
            // Uses the same class-name key as enqueueWork, so it stops the polling loop for that
            // class.
            WorkManager.getInstance(AppHolder.application).cancelUniqueWork(fetchClass)
        }
    }
}
