/*
 * Listens for tracker events through the delegate bridge between onStart and run, and turns
 * selected events into strings pushed to the consumer. The dispatcher is registered on start and
 * removed when run executes. It drops events with a null code, sends one key to StateListener and
 * every other key to LogListener. StateListener emits only while the network state is enabled, and
 * then only for code 1 when the SDK manager is inactive or for code 2 at least a second after its
 * last event time. LogListener logs and emits for every event it receives.
 */
package app.monitor

import app.file.open.Router
import app.ads.bridge.Interceptor2
import app.ads.bridge.PluginBridge
import app.ads.bridge.Tracker
import app.ads.bridge.DelegatingBridge
import app.bootstrap.SdkManager
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Consumer

internal class ConnectivityMonitor(consumer: Consumer<String>) : AbstractMonitor(consumer), Runnable {

    private val stateListener: Tracker = StateListener()
    private val logListener: Tracker = LogListener()

    // Routes each event to the listener that handles its key.
    private val dispatcher: Tracker = object : Tracker {
        override fun onEvent(key: String?, code: Int?) {
            if (code == null) return
            when (key) {
                // The second key and the else branch both go to logListener, so only this first
                // key reaches StateListener.
                StringDecoder.decode(byteArrayOf(), 110) -> stateListener.onEvent(key, code)
                StringDecoder.decode(byteArrayOf(), 67) -> logListener.onEvent(key, code)
                else -> logListener.onEvent(key, code)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With no delegate set, nothing is registered here and run has nothing to remove.
        DelegatingBridge.delegate?.addTracker(dispatcher)
    }

    override fun run() {
        DelegatingBridge.delegate?.removeTracker(dispatcher)
    }

    inner class StateListener : Tracker {
        private val events by lazy { (Router.navigate(ByteStringDecryptor.decode(byteArrayOf(), 150)) as? PluginBridge)?.getConfig() ?: Interceptor2.getNoop() }

        override fun onEvent(key: String?, code: Int?) {
            if (code == null) return
            val log = Logger.withTag(StringDecoder.decode(byteArrayOf(), 85))
            log.debug(StringDecoder.decode(byteArrayOf(), 223) + key + ByteStringDecryptor.decode(byteArrayOf(), 125) + code + ")")

            // A disabled network state ends handling before any emit, whereas the short-elapsed
            // check below only warns and continues.
            if (!NetworkState.getInstance().isEnabled(false)) {
                log.warn(ByteStringDecryptor.decode(byteArrayOf(), 62))
                return
            }

            if (NetworkState.getInstance().getElapsedMillis() < 1000L) {
                log.warn(StringDecoder.decode(byteArrayOf(), 165))
            }

            // Codes other than 1 and 2 get only the debug log above and emit nothing.
            if (code == 1) {
                if (SdkManager.getInstance().isActive()) {
                    log.warn(StringDecoder.decode(byteArrayOf(), 159))
                } else {
                    emit(StringDecoder.decode(byteArrayOf(), 179))
                }
            } else if (code == 2) {
                // Events less than a second after the last one are only logged.
                val backlog = abs(System.currentTimeMillis() - SdkManager.getInstance().getLastEventTime())
                if (backlog < 1000L) {
                    log.warn(ByteStringDecryptor.decode(byteArrayOf(), 109))
                } else {
                    emit(StringDecoder.decode(byteArrayOf(), 187))
                }
            }
        }
    }

    inner class LogListener : Tracker {
        override fun onEvent(key: String?, code: Int?) {
            if (code == null) return
            Logger.withTag(ByteStringDecryptor.decode(byteArrayOf(), 132)).debug(ByteStringDecryptor.decode(byteArrayOf(), 251) + key + StringDecoder.decode(byteArrayOf(), 176) + code + ')')
            // Emits on every event, with no network or timing check.
            emit(StringDecoder.decode(byteArrayOf(), 91))
        }
    }
}
