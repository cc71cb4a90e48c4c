/*
 * Counts daily steps from the Android step-counter sensor and keeps them in a key-value store.
 * start restores the saved snapshot and history, and once the snapshot load finishes, startSensor
 * registers for counter events and begins a reporting loop. onSensorChanged turns the cumulative
 * sensor reading into a day count using baseline, stepsOffset and lastStepCount. Every 20 seconds
 * the loop caps that count at stepLimit, publishes it through lastSteps, writes it into the
 * snapshot and today's history entry, and saves both. resetSteps zeroes the count by moving
 * baseline forward, and stopSensor unregisters and cancels the loop.
 */
package app.session.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import o00OOooo.o0oooo0.o0Oo0Oo
import app.common.context.AppContextHolder
import app.log.Logger
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.common.lib.core.storage.kv.DownloadRecordStore as KeyValueStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.animation.fly.DateUtils
import app.toast.ToastHelper as ToastUtils
import app.session.util.formatDate
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path; as an IProvider it gets init from ARouter when the
 * provider is first obtained, and that starts counting.
 */
@Route(path = "/common/step/provider")
class StepProvider : IProvider, StepCounter, SensorEventListener {

    /**
     * Null when the system service is not a SensorManager, in which case the safe calls below
     * silently skip registering and unregistering.
     */
    private val sensorManager: SensorManager?
        by lazy {
            AppContextHolder.getContext()
                .getSystemService(StringDecoder.decode(byteArrayOf(), 120)) as? SensorManager
        }
    private val gson: Gson by lazy {
        app.context.AppContextHolder.getInstance().getGson()
    }

    /**
     * True means a new reporting cycle may be scheduled; startStepReporting flips it to false, so
     * only one cycle is pending at a time.
     */
    private val isRunning = AtomicBoolean(true)

    private var reportJob: Job? = null
    /**
     * Raw cumulative sensor reading that counts as zero steps for the current day.
     */
    private var baseline = 0
    /**
     * Current day count, written by sensor events and clamped by the reporting loop.
     */
    private var steps = 0
    /**
     * Steps carried over when baseline is re-set after the sensor reading drops below it.
     */
    private var stepsOffset = 0
    /**
     * Added to every computed count and returned by getLastStepCount.
     */
    private var lastStepCount = 0

    /**
     * Saved state: width holds baseline, height holds steps, kind holds stepsOffset, plus the time
     * of the last save.
     */
    private var stepData = Snapshot()
    /**
     * Per-day snapshots plus the highest count seen, saved under a separate key.
     */
    private var stepHistory = Group(ArrayList(), 0)

    /**
     * Published count; onSensorChanged reads it through value, and reset, sensor and report paths
     * write it with o0ooo0o.
     */
    val lastSteps = o0Oo0Oo<Int>(0)
    /**
     * Checked once at construction; startSensor and stopSensor do nothing with the sensor when it
     * is false.
     */
    private val hasStepSensor: Boolean = AppContextHolder.getContext()
        .getPackageManager().hasSystemFeature(StringDecoder.decode(byteArrayOf(), 216))

    override fun init(context: Context?) {
        start()
    }

    /**
     * Example: baseline 1000, steps 250, stepsOffset 50 gives baseline 1200, so a raw reading of
     * 1200 now yields 1200 - 1200 + 0 = 0 steps.
     */
    override fun resetSteps() {
        baseline += steps - stepsOffset
        steps = 0
        stepsOffset = 0
        // The saved width grows by the saved height, and the saved count and offset drop to zero,
        // so a reload continues from the reset state.
        stepData.setWidth(
            stepData.getWidth() + stepData.getHeight()
        )
        stepData.setKind(0)
        stepData.setHeight(0)
        stepData.setTimestamp(System.currentTimeMillis())
        // Setting lastSteps to 0 lets the next sensor event publish its count immediately.
        lastSteps.o0ooo0o(0)
        persistStepData()
    }

    private fun startSensor() {
        if (hasStepSensor) {
            logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 36))
            // TYPE_STEP_COUNTER reports steps accumulated since device boot, which is why a
            // baseline is subtracted.
            val counter = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            sensorManager?.registerListener(this, counter, SensorManager.SENSOR_DELAY_FASTEST)
            startStepReporting() // 开始步数上报
        } else {
            logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 60))
            ToastUtils.show(ByteStringDecryptor.decryptString(byteArrayOf(), 34))
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { sensorEvent ->
            when (sensorEvent.sensor.type) {
                Sensor.TYPE_STEP_COUNTER -> {
                    val sensorStepCount = sensorEvent.values[0].toInt()
                    // 传感器计数小于基准时，以当前步数为偏移重新设定基准
                    if (baseline > (sensorStepCount)) {
                        // Example: steps 300, baseline 5000, new reading 20 gives stepsOffset 300
                        // and baseline 20, so the count stays 300 instead of going negative.
                        stepData.setKind(steps)
                        stepsOffset = steps
                        baseline = sensorStepCount
                    }
                    // First reading of a session with no stored baseline: that reading becomes
                    // zero and is kept in the snapshot width.
                    if (baseline <= 0) {
                        baseline = sensorStepCount
                        stepData.setWidth(sensorStepCount)
                    }
                    // Example: reading 1500, baseline 1200, stepsOffset 50, lastStepCount 0 gives
                    // 350.
                    steps = sensorStepCount - baseline + stepsOffset + lastStepCount
                    logger.log(StringDecoder.decode(byteArrayOf(), 173) + steps + "]")
                    // Only a published 0 is replaced here, so the first count after a reset
                    // appears at once; other updates come from the reporting loop.
                    lastSteps.value?.let {
                        if (it == 0) {
                            logger.log(StringDecoder.decode(byteArrayOf(), 23) + steps + "]")
                            lastSteps.o0ooo0o(steps)
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Serializes the shared snapshot and writes it asynchronously; both callbacks only log.
     */
    private fun persistStepData() {
        val json = gson.toJson(stepData)
        logger.log(StringDecoder.decode(byteArrayOf(), 223) + stepData + "]")
        KeyValueStore.getDao().put(ByteStringDecryptor.decryptString(byteArrayOf(), 154), json)
            .o0ooO(AndroidSchedulers.mainThread())
            .subscribe(
                { logger.log(StringDecoder.decode(byteArrayOf(), 92)) },
                { e -> logger.error(StringDecoder.decode(byteArrayOf(), 81) + e.message + "]") }
            )
    }

    /**
     * startSensor runs in both callbacks, so counting begins only after the stored state has been
     * restored or the read has failed; a null value skips restoring but still starts.
     */
    fun loadStepData() {
        KeyValueStore.getDao().get(ByteStringDecryptor.decryptString(byteArrayOf(), 27))
            .o0ooO(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it?.let { json ->
                        stepData = try {
                            // A value that cannot be parsed falls back to an empty Snapshot, so
                            // the counters restore as zero.
                            gson.fromJson(json, Snapshot::class.java)
                        } catch (e: Exception) {
                            logger.error(
                                ByteStringDecryptor.decryptString(
                                    byteArrayOf(),
                                    126
                                ) + e.message + "]"
                            )
                            Snapshot()
                        }
                        // On a new day the stored snapshot is replaced with a fresh one; otherwise
                        // baseline comes back from the saved width.
                        if (DateUtils.isNewDay(stepData.getTimestamp()) == true) {
                            stepData = Snapshot()
                            baseline += stepData.getHeight()
                        } else {
                            baseline = stepData.getWidth()
                        }
                        // Count and offset are restored from whichever snapshot remains, so both
                        // are zero on a new day or after a parse failure.
                        steps = stepData.getHeight()
                        stepsOffset = stepData.getKind()
                        logger.log(
                            StringDecoder.decode(
                                byteArrayOf(),
                                217
                            ) + steps + ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                154
                            ) + baseline + ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                239
                            ) + stepsOffset + "]"
                        )
                    }
                    startSensor()
                },
                { e ->
                    logger.error(
                        StringDecoder.decode(
                            byteArrayOf(),
                            252
                        ) + e.message + "]"
                    )
                    startSensor()
                }
            )
    }

    /**
     * Each cycle waits 20 seconds, does its work on Dispatchers.IO, then sets isRunning to true
     * and calls itself, forming a repeating loop until stopSensor cancels reportJob.
     */
    private fun startStepReporting() {
        if (isRunning.compareAndSet(true, false)) {
            reportJob = GlobalScope.launch {
                delay(20000L)
                launch(Dispatchers.IO) {
                    logger.log(
                        StringDecoder.decode(
                            byteArrayOf(),
                            10
                        ) + steps + "]"
                    )
                    // When the stored flag is true, stepLimit is reloaded from storage with a
                    // default of 10000, and a boolean is then stored as false.
                    if (DownloadRecordStore.getBoolean(
                            StringDecoder.decode(
                                byteArrayOf(),
                                218
                            )
                        )
                    ) {
                        stepLimit = DownloadRecordStore.getInt(
                            ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                22
                            ), 10000
                        )
                        DownloadRecordStore.putBoolean(
                            ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                25
                            ), false
                        )
                    }
                    // Example: with stepLimit 10000, a count of 12000 becomes 10000 while 8000
                    // stays 8000; the clamped value also replaces steps.
                    steps = steps.takeIf { it <= stepLimit } ?: stepLimit
                    lastSteps.o0ooo0o(steps)
                    stepData.setWidth(baseline)
                    stepData.setHeight(steps)
                    stepData.setTimestamp(System.currentTimeMillis())
                    // The history count becomes the larger of its old value and today's count.
                    stepHistory.setCount(
                        stepHistory.getCount().takeIf { it >= steps } ?: steps)
                    // A null item list is replaced by a new empty list before today's entry is
                    // looked up.
                    val list: MutableList<Snapshot> = stepHistory.getItems() ?: ArrayList()
                    // 按日期查找当天的记录，存在则替换，否则追加
                    val index = list.indexOfFirst { item ->
                        formatDate(
                            item.getTimestamp(),
                            StringDecoder.decode(byteArrayOf(), 50)
                        ) == formatDate(
                            System.currentTimeMillis(),
                            ByteStringDecryptor.decryptString(byteArrayOf(), 56)
                        )
                    }
                    if (index != -1) {
                        // The history stores the same Snapshot object as stepData, so later
                        // changes to stepData also show in that entry until the next reload.
                        list[index] = stepData
                    } else {
                        list.add(stepData)
                    }
                    stepHistory.setItems(list)
                    persistStepData()
                    saveStepHistory()
                    // Reopening the gate just before recursing lets the next cycle pass
                    // compareAndSet.
                    isRunning.set(true)
                    startStepReporting()
                }
            }
        }
    }

    /**
     * Setting isRunning to false keeps startStepReporting from scheduling a cycle until start sets
     * it back to true.
     */
    fun stopSensor() {
        if (hasStepSensor) {
            logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 26))
            isRunning.set(false)
            sensorManager?.unregisterListener(this)
            reportJob?.cancel()
        }
    }

    /**
     * Serializes the history and writes it asynchronously; both callbacks only log.
     */
    private fun saveStepHistory() {
        val json = gson.toJson(stepHistory)
        logger.log(
            StringDecoder.decode(
                byteArrayOf(),
                108
            ) + stepHistory + "]"
        )
        KeyValueStore.getDao().put(ByteStringDecryptor.decryptString(byteArrayOf(), 153), json)
            .o0ooO(AndroidSchedulers.mainThread())
            .subscribe(
                { logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 250)) },
                { e -> logger.error(ByteStringDecryptor.decryptString(byteArrayOf(), 58) + e.message + "]") }
            )
    }

    /**
     * Restores the history only; unlike loadStepData it never starts the sensor, and an unparsable
     * value becomes an empty Group.
     */
    fun loadStepHistory() {
        KeyValueStore.getDao().get(StringDecoder.decode(byteArrayOf(), 146))
            .o0ooO(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it?.let { json ->
                        stepHistory = try {
                            gson.fromJson(json, Group::class.java)
                        } catch (e: Exception) {
                            logger.error(
                                ByteStringDecryptor.decryptString(
                                    byteArrayOf(),
                                    194
                                ) + e.message + "]"
                            )
                            Group(ArrayList(), 0)
                        }
                        logger.log(
                            ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                101
                            ) + steps + StringDecoder.decode(
                                byteArrayOf(),
                                100
                            ) + baseline + ByteStringDecryptor.decryptString(
                                byteArrayOf(),
                                121
                            ) + stepsOffset + "]"
                        )
                    }
                },
                { e ->
                    logger.error(
                        ByteStringDecryptor.decryptString(
                            byteArrayOf(),
                            182
                        ) + e.message + "]"
                    )
                }
            )
    }

    fun getLastStepCount(): Int {
        return lastStepCount
    }

    /**
     * The gate is reopened before the loads, so the first startSensor after a stop can schedule
     * reporting again.
     */
    fun start() {
        isRunning.set(true)
        loadStepData()
        loadStepHistory()
    }

    companion object {
        /**
         * A new tagged printer is obtained on every access.
         */
        private val logger: Logger.Printer
            get() {
                return Logger.tag(StringDecoder.decode(byteArrayOf(), 199))
            }
        /**
         * Shared by all instances and overwritten from storage by the reporting loop; counts above
         * it are clamped.
         */
        var stepLimit = 10000

        /** The step goal that progress is reported against (the step limit) */
        fun getReportInterval(): Int = stepLimit

        init {
            StringDecoder.decode(byteArrayOf(), 206)
            StringDecoder.decode(byteArrayOf(), 67)
            StringDecoder.decode(byteArrayOf(), 120)
        }
    }
}
