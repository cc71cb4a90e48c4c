/*
 * Loads step history through CountdownScreens as soon as the view model is built, and flattens it
 * into rows for stepList. The path is init, then loadHistory, then the success lambda, which
 * replaces stepHistory and calls buildSteps to publish the rows. Each step yields a type 0 row
 * with the formatted start time, three type 1 label and value rows for start, end and duration,
 * and an empty type 2 row.
 */
package app.list.viewmodel

import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.countdown.slide.format2
import app.steps.bean.SearchEntry
import app.steps.bean.StepHistory
import app.ui.countdown.CountdownScreens
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import o00OOooo.o0oooo0.o0Oo0Oo

class SleepHistoryViewModel : BaseViewModel() {
    /**
     * lazy defers building CountdownScreens until loadHistory first calls countdownScreens() from
     * init.
     */
    private val countdownScreensLazy = lazy { CountdownScreens() }
    /**
     * Starts empty, so buildSteps publishes an empty list until a history arrives.
     */
    private var stepHistory = StepHistory(arrayListOf())
    private val stepList = o0Oo0Oo<ArrayList<SearchEntry>>()

    companion object {}

    init {
        loadHistory()
    }

    fun stepsState() = stepList

    // Hours directly followed by the remaining minutes of the span.
    fun formatDuration(startTime: Long?, endTime: Long?): String {
        if (startTime == null || endTime == null) {
            return ""
        }
        // For a delta of 5,400,000 ms, hours = 1, remainingMs = 1,800,000 and minutes = 30, giving
        // "130". There is no separator or padding, so 1 h 5 min gives "15".
        val delta = endTime - startTime
        val hours = (delta / 1000L) / 60L / 60L
        val remainingMs = delta - hours * 60L * 60L * 1000L
        val minutes = remainingMs / 1000L / 60L
        return "$hours" + minutes
    }

    fun buildSteps() {
        val list = arrayListOf<SearchEntry>()
        // Each step adds exactly five entries, and an empty steps list publishes an empty list.
        for (step in stepHistory.steps) {
            list += SearchEntry(0, "", format2(step.startTime, StringDecoder.decryptString(byteArrayOf(), 250)))
            list += SearchEntry(1, StringDecoder.decryptString(byteArrayOf(), 246), format2(step.startTime, StringDecoder.decryptString(byteArrayOf(), 6)))
            list += SearchEntry(1, ByteStringDecryptor.decryptString(byteArrayOf(), 128), format2(step.endTime, ByteStringDecryptor.decryptString(byteArrayOf(), 101)))
            list += SearchEntry(1, StringDecoder.decryptString(byteArrayOf(), 176), formatDuration(step.startTime, step.endTime))
            list += SearchEntry(2, "", "")
        }
        // The whole rebuilt list is handed over in one call rather than appended.
        stepList.o0ooo0o(list)
    }

    fun loadHistory() {
        // The returned handle is passed to addJob, and AndroidSchedulers.mainThread() is supplied
        // in the call chain.
        addJob(countdownScreens().loadSteps().o0ooO(AndroidSchedulers.mainThread()).oO00OOO(
            { history ->
                if (history != null) {
                    stepHistory = history
                    buildSteps()
                }
            },
            {}
        ))
    }

    fun countdownScreens(): CountdownScreens = countdownScreensLazy.value
}
