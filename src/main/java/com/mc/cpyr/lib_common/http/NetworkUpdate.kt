/*
 * Runs as a WorkManager worker that checks whether the network can be reached and then books the
 * next update run. startWork hands a resolver to CallbackToFutureAdapter. That resolver's
 * coroutine opens a socket to a decoded host on port 80, stores the outcome in
 * UpdateScheduler.enabled, completes the future and calls UpdateScheduler.schedule. Both paths
 * report success, so the next attempt comes from that scheduling, not from WorkManager retry.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.alive.work.AliveScheduler
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.update.UpdateScheduler
import com.google.common.util.concurrent.ListenableFuture
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /**
     * Returns at once; the future completes later, when the coroutine started by StartWorkCallback
     * calls completer.set.
     */
    override fun startWork(): ListenableFuture<Result?> {
        return CallbackToFutureAdapter.getFuture(StartWorkCallback)
    }

    private object StartWorkCallback : CallbackToFutureAdapter.Resolver<Result?> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result?>): Any? {
            // The blocking socket calls run on the IO pool, so attachCompleter returns
            // immediately; GlobalScope ties this work to no lifecycle.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Probe connectivity by opening a plain socket to port 80
                    val socket: Socket = Socket()
                    socket.soTimeout = 5000
                    socket.connect(InetSocketAddress(StringDecoder.decode(
                        byteArrayOf(
                            -4, -117, -4, -46, -80, -47, -72, -36, -87, -121, -28, -117, -26
                        ), 139
                    ), 80))
                    // connect throws when it fails, so reaching this line means connected is true.
                    val connected: Boolean = socket.isConnected
                    socket.close()
                    Companion.getHelper().info(StringDecoder.decode(byteArrayOf(), 206) + connected)
                    UpdateScheduler.enabled = connected
                } catch (exception: Exception) {
                    Companion.getHelper().error(ByteStringDecryptor.decode(byteArrayOf(), 238))
                    UpdateScheduler.enabled = false
                    // The future is completed before rescheduling, and return@launch skips the
                    // completion below, so set runs once per path.
                    completer.set(Result.success())
                    UpdateScheduler.schedule(1500)
                    return@launch
                }
                completer.set(Result.success())
                UpdateScheduler.schedule(AliveScheduler.secondsDelta(60))
            }
            // The returned value serves only as the future's debug label in its toString.
            return ByteStringDecryptor.decode(byteArrayOf(), 187)
        }

    }

    companion object {

        /**
         * Builds a new tagged logger on every call; nothing is cached.
         */
        private fun getHelper(): Logger.Tagged {
            val logger: Logger.Tagged = Logger.tag(ByteStringDecryptor.decode(byteArrayOf(), 146))
            return logger
        }
    }

}
