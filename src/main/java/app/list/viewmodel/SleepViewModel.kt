/*
 * Tracks one sleep session at a time as start/end step points and saves the whole history through
 * repository. On construction it subscribes to the stored history and starts a tick that refreshes
 * timeText once a minute. Start and stop clicks append or close the last point. records,
 * startTimeMillis and isRunning are shared by every path, and the last entry in records.steps is
 * treated as the current session.
 */
package app.list.viewmodel

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData

import app.base.viewmodel.BaseViewModel

import app.common.lib.core.storage.kv.StoreResult as Event
import app.log.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o000O0_2 as Consumer

import app.codec.StringDecoder
import app.countdown.slide.format2
import kotlinx.coroutines.delay
import app.steps.bean.StepHistory
import app.ui.countdown.CountdownScreens

class SleepViewModel : BaseViewModel() {
    /**
     * Zero means no session is in progress, and onStartClick adds a new point only while it is
     * zero.
     */
    var startTimeMillis = 0L
    val timeText = MutableLiveData<String>()
    /**
     * Holds an empty list until observeRecords replaces it wholesale with the loaded history.
     */
    private var records: StepHistory = StepHistory(arrayListOf<StepHistory.StepPoint>())
    val repository by lazy {
        CountdownScreens()
    }
    var isRunning = MutableLiveData<Boolean>(false)

    init {
        observeRecords()
        startTimer()
    }

    private fun updateTimeText(){
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - startTimeMillis
         // Elapsed hours followed by the leftover minutes; for example, 5,400,000 ms gives 1 hour
         // and 30 minutes.
         timeText.value = "${duration / 1000 / 60/ 60}" + "" + "${(duration % (1000 * 60 * 60)) /1000 / 60}"
    }

    private fun applyLastRecord(){
        // Saves the entire records object, not only its last point; the callbacks only log success
        // or failure.
        addJob(repository.saveSteps(records)?.subscribe(EventConsumer,ErrorLogConsumer))
    }

    fun tickTimer(){
        // While idle, the text shows the formatted current clock time instead of an elapsed
        // duration.
        if (isRunning.value == false){
            timeText.value = format2(System.currentTimeMillis(), StringDecoder.decryptString(byteArrayOf(), 18))
        }else{
           updateTimeText()
        }
    }



    fun onStartClick(view: View){
        if (view is AppCompatButton){
            if (isRunning.value == false) {
                if (startTimeMillis == 0L) {
                    startTimeMillis = System.currentTimeMillis()
                    // A start time with a null end marks the point as open, which stop and restore
                    // both test.
                    records.steps.add(StepHistory.StepPoint(startTimeMillis, null))
                    applyLastRecord()
                }

                isRunning.value = true
                tickTimer()
            }
        }
    }

    fun onStopClick(view: View){
        if (view is AppCompatButton){
            if (isRunning.value == true) {
                isRunning.value = false
                // Precondition: records.steps has at least one entry whenever isRunning is true.
                val data = records.steps[records.steps.size - 1]
                if (data.startTime != null && data.endTime == null){
                    // sessions of three minutes or less are discarded
                    val duration = System.currentTimeMillis() - data.startTime!!
                    // The threshold is 180,000 ms; stopping after 2 minutes removes the point,
                    // while stopping after 4 minutes stamps its end time.
                    if (duration > (1000 * 60 * 3)) {
                        (records.steps[records.steps.size - 1]).endTime = System.currentTimeMillis()
                    }else{
                        records.steps.removeAt(records.steps.size - 1)
                    }
                    applyLastRecord()
                }
                // Resetting to zero lets the next start click create a fresh point.
                startTimeMillis = 0L
                tickTimer()
            }
        }
    }

    private object EventConsumer: Consumer<Event> {
        override fun accept(event: Event?) {
            getDatabase().log(StringDecoder.decryptString(byteArrayOf(), 226))
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable>{
        override fun accept(error: Throwable?) {
            getDatabase().log(StringDecoder.decryptString(byteArrayOf(), 87))
        }
    }

    private fun startTimer() {
        // Each run ticks, waits 60,000 ms, then launches the next run, so timeText refreshes about
        // once a minute.
        launch {
            tickTimer()
            delay(1000L * 60)

            startTimer()
        }
    }

    /**
     * Load errors are dropped silently, which leaves records as the empty default.
     */
    private object NoOpErrorConsumer : Consumer<Throwable>{
        override fun accept(error: Throwable?) {}
    }

    private fun observeRecords() {
        // o0ooO is given the Android main-thread scheduler, and the callback assigns
        // isRunning.value, which LiveData requires on the main thread.
        val d = repository.loadSteps()
            .o0ooO(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<StepHistory?> {
                override fun accept(history: StepHistory?) {
                    history?.let {
                        records = it
                        if (records.steps.isNotEmpty()){
                            val data = records.steps[records.steps.size - 1]
                            val startTime = data.startTime ?: 0L
                            // A last point that has a start and no end is an unfinished session,
                            // so the timer resumes from its stored start.
                            if (data.endTime == null && data.startTime != null){
                                startTimeMillis = startTime
                                isRunning.value = true
                                val duration = (System.currentTimeMillis() - startTime)
                                // a session left open for more than a day is closed at the one-day mark
                                if ( duration > (1000 * 60 * 60 * 24)) {
                                    data.endTime = startTime + (1000 * 60 * 60 * 24)
                                    startTimeMillis = 0L
                                    isRunning.value = false
                                    applyLastRecord()
                                    return@let
                                }
                            }
                            // In every other case, isRunning is true only if the last point is
                            // still open.
                            isRunning.value = data.startTime != null && data.endTime == null
                        }
                    }
                }
            }, NoOpErrorConsumer)
        addJob(d)
    }

    companion object {
        /**
         * Returns a tagged Logger used by both save callbacks.
         */
        private fun getDatabase() = Logger.tag(StringDecoder.decryptString(byteArrayOf(), 74))
    }
}
