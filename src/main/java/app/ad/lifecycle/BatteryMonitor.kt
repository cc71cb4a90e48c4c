/*
 * Tracks the device's charging flag and battery level in one shared state object and passes
 * changes to a LiveData and to registered listeners. Calling onDone registers two broadcast
 * receivers. Battery-changed broadcasts update the charging flag quietly and then publish the
 * level. Power connect and disconnect broadcasts update the flag, publish the state and notify
 * listeners on a background coroutine. On first access the object seeds the charging flag from
 * BatteryManager.isCharging, which it reads only on API 23 and above.
 */
package app.ad.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

import androidx.lifecycle.LiveData

import java.util.concurrent.TimeUnit

import common.state.MutableState

import app.file.open.DoneCallback

import app.ads.callbacks.CallbackRegistry

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

import app.text.TextTable

import app.log.Logger

import app.common.context.AppContextHolder

import app.coroutines.CoroutineBuilders
import coroutines.core.CoroutineScopeFactory
import app.coroutines.CoroutineUtils
import app.coroutines.IoDispatchers

import app.common.util.function.Callback

import kotlin.coroutines.CoroutineContext

object BatteryMonitor : DoneCallback {
    /**
     * Mutable holder whose single instance is changed in place by the update methods, so copy() is
     * the way to get an independent snapshot. The level is stored as received and
     * estimateRemainingMillis reads it as a percentage.
     */
    class BatteryState {
        var level: Int = 0
        /**
         * Starts at 1, but the object's init block overwrites it right away, using 0 below API 23.
         */
        var charging: Int = 1

        fun copy(): BatteryState {
            val copy = BatteryState()
            copy.level = level
            copy.charging = charging
            return copy
        }
    }

    /**
     * Its lazy holds one receiver per starter, so every registration made by onDone passes the
     * same ChargingReceiver object.
     */
    internal class ChargingStarter : DoneCallback {

        private val receiverLazy = lazy { ChargingReceiver() }

        private val context: Context
            get() = AppContextHolder.getContext()

        override fun onDone() {
            val filter = IntentFilter()
            filter.addAction(TextTable.batteryChangedAction())
            // A failure here is logged and not rethrown, so BatteryMonitor.onDone still goes on to
            // start PowerStarter.
            try {
                context.registerReceiver(getReceiver(), filter)
            } catch (e: Exception) {
                BatteryMonitor.getLogger().error(TextTable.chargingRegisterError(), e)
            }
        }

        fun getReceiver(): ChargingReceiver {
            return receiverLazy.value
        }

        internal class ChargingReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return

                if (intent.action == TextTable.batteryChangedAction()) {
                    val level = intent.getIntExtra(TextTable.levelExtra(), 0)
                    val status = intent.getIntExtra(TextTable.statusExtra(), -1)
                    // FULL also counts as charging, so a plugged-in device at full charge reports
                    // 1. Any other status, including -1 when the extra is missing, gives 0.
                    val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

                    // With dispatch false, this only writes the shared state and the pending
                    // listener value. The LiveData update comes from updateLevel below, and
                    // listeners are not called.
                    BatteryMonitor.updateCharging(if (charging) 1 else 0, false)

                    BatteryMonitor.getLogger().log(
                        "" + TextTable.levelLogPrefix() + " " + level + StringDecoder.decode(
                            byteArrayOf(),
                            134
                        ) + charging
                    )

                    // The published state also carries the charging flag set just above, so
                    // observers see both values together.
                    BatteryMonitor.updateLevel(level)
                }

            }

        }
    }

    internal class PowerStarter : DoneCallback {

        private val receiverLazy = lazy { PowerReceiver() }

        private val context: Context
            get() = AppContextHolder.getContext()

        override fun onDone() {
            val filter = IntentFilter()
            filter.addAction(TextTable.powerConnectedAction())
            filter.addAction(TextTable.powerDisconnectedAction())
            try {
                context.registerReceiver(getReceiver(), filter)
            } catch (e: Exception) {
                BatteryMonitor.getLogger().error(TextTable.powerRegisterError(), e)
            }
        }

        fun getReceiver(): PowerReceiver {
            return receiverLazy.value
        }


        internal class PowerReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return

                when (intent.action) {
                    TextTable.powerConnectedAction() -> {
                        BatteryMonitor.getLogger().log(TextTable.powerConnectedMessage())
                        // With dispatch true, the state is published and every registered
                        // BatteryListener receives 1.
                        BatteryMonitor.updateCharging(1, true)
                    }
                    TextTable.powerDisconnectedAction() -> {
                        BatteryMonitor.getLogger().log(TextTable.powerDisconnectedMessage())
                        BatteryMonitor.updateCharging(0, true)
                    }
                }
            }
        }

    }

    /**
     * publishState replaces this reference with its snapshot, while updateCharging and updateLevel
     * change the referenced object in place.
     */
    private var state = BatteryState()
    private val stateLiveData = MutableState<BatteryState>()

    private val batteryListeners = CallbackRegistry<BatteryListener>()
    /**
     * One dispatcher shared by all dispatches, whose pendingCharging holds the value handed to
     * every listener.
     */
    private val listenerDispatcher = ListenerDispatcher()

    private val context: CoroutineContext = IoDispatchers.getDispatcher() + CoroutineUtils.bindJob()
    private val scope = CoroutineScopeFactory.create(context)

    private val batteryManagerLazy = lazy {
        // The system service is fetched once on first use, and a null result becomes a
        // NullPointerException instead of a failed cast.
        val manager = AppContextHolder.getContext().getSystemService(TextTable.batteryServiceName())
                ?: throw NullPointerException(ByteStringDecryptor.decryptString(byteArrayOf(), 210))
        manager as BatteryManager
    }


    /**
     * BatteryMonitor.onDone starts these in list order, charging receiver first.
     */
    private val listeners = listOf(ChargingStarter(), PowerStarter())

    init {
        val chargingStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getBatteryManager().isCharging) {
                1
            } else {
                0
            }
        state = state.apply { charging = chargingStatus }
    }

    override fun onDone() {
        getLogger().log(TextTable.monitorStartMessage())
        listeners.forEach { it.onDone() }
    }

    // Renders the duration as hours and minutes, or minutes alone below one hour.
    fun formatDuration(millis: Long): String {
        // Integer division drops partial minutes. For example, 5,400,000 ms gives 90 minutes, so
        // hours is 1 and minutes is 30. An input of 2,700,000 ms gives 45 minutes and 0 hours, so
        // only the minutes branch is used.
        val totalMinutes = millis / 1000L / 60L
        val hours = totalMinutes / 60L
        val minutes = totalMinutes - 60L * hours
        return if (hours > 0L) {
            "" + hours + StringDecoder.decode(byteArrayOf(), 152) + minutes + ""
        } else {
            "" + minutes + ""
        }
    }

    fun getLogger() = Logger.forTag(TextTable.log())

    fun getState(): BatteryState {
        return state
    }

    fun observeState(): LiveData<BatteryState> {
        return stateLiveData
    }

    fun detectLevel(): Int {
        return state.level
    }

    // Scales the full-charge duration by the current level percentage.
    fun estimateRemainingMillis(): Long {
        val fullEstimate = getFullDurationMillis()
        // With the fixed full estimate of 97,980,000 ms and a level of 50, this gives 48,990,000
        // ms. A level of 0 gives 0.
        val estimate = fullEstimate.toDouble() * detectLevel() / 100.0
        return Math.round(estimate)
    }

    fun getBatteryManager(): BatteryManager {
        return batteryManagerLazy.value
    }

    fun getFullDurationMillis(): Long {
        // 27 hours plus 13 minutes, which is 97,200,000 + 780,000 = 97,980,000 ms, the same on
        // every call.
        return TimeUnit.HOURS.toMillis(27) +
                TimeUnit.MINUTES.toMillis(13)
    }

    private fun updateCharging(charging: Int, dispatch: Boolean) {
        val current = state
        current.charging = charging
        if (dispatch) {
            publishState(current)
        }
        // This is set before the coroutine launches, so the dispatch reads the new flag from the
        // shared dispatcher.
        listenerDispatcher.pendingCharging = charging
        if (dispatch) {
            CoroutineBuilders.launchCoroutine(scope) { batteryListeners.dispatchAll(listenerDispatcher) }
        }
    }

    private fun updateLevel(level: Int) {
        // apply returns the same instance, so the assignment keeps the object's identity.
        state = state.apply { this.level = level }
        publishState(state)
    }

    /**
     * The snapshot becomes the current state and is posted from a coroutine on the callback
     * dispatcher's immediate variant. The posted object is the live instance, so later in-place
     * updates are visible to observers that hold it.
     */
    fun publishState(snapshot: BatteryState) {
        state = snapshot
        val immediate = IoDispatchers.getCallbackDispatcher().immediate
        CoroutineBuilders.launchCoroutine(scope, immediate) {
            stateLiveData.postValue(snapshot)
        }
    }

    fun addListener(listener: BatteryListener) {
        batteryListeners.register(listener)
    }

    /**
     * Receives the charging flag (1 or 0) after a power connect or disconnect.
     */
    interface BatteryListener {
        fun onChargingChanged(charging: Int)
    }

    /**
     * dispatchAll applies this to each registered listener, and the safe call skips null entries.
     */
    private class ListenerDispatcher : Callback<BatteryListener> {

        var pendingCharging: Int = 0

        override fun accept(cb: BatteryListener?) {
            cb?.onChargingChanged(pendingCharging)
        }
    }
}
