/*
 * Keeps a daily stage-progress record and a countdown, and exposes them, the stage items and a
 * weighted random result as observable states. restoreProgress reads stored JSON through the
 * repository. It falls back to a default three-item record and a countdown of 30 when nothing is
 * stored or the stored timestamp is not today. Each decrementCountdown call lowers the countdown,
 * takes a new result, advances one stage item and writes the record back. The record-dependent
 * steps do nothing until a record has been set.
 */
package app.progress.state

import app.actions.ActionDispatcher
import app.actions.SettingsStore
import app.animation.fly.DateUtils
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.MessageEvent
import app.bootstrap.WeightedRandomPicker
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.context.AppContextHolder
import app.log.Logger
import app.core.response.ApiResponse
import app.pages.model2.PageState
import app.redpacket.repository.RedPacketRepository
import com.google.gson.Gson
import app.base.viewmodel.UiEvent
import common.state.MutableState
import reactive.core.base.functions.Callback
import reactive.core.base.platform.schedulers.StreamSchedulers

internal class ProgressViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is built only on the first access through store.
     */
    private val storage = lazy { RedPacketRepository() }

    private val progress = MutableState<PageState>()
    private val countdown = MutableState<Int>()
    private val levels = MutableState<List<PageState.PageItem>>()
    private val result = MutableState<WeightedRandomPicker.WeightedItem<IntRange>>()

    class Constants

    val resultLiveData: MutableState<WeightedRandomPicker.WeightedItem<IntRange>>
        get() = result

    val countdownLiveData: MutableState<Int>
        get() = countdown

    val progressLiveData: MutableState<PageState>
        get() = progress

    val levelsLiveData: MutableState<List<PageState.PageItem>>
        get() = levels

    /**
     * A record from today resumes the countdown from its total field. On a read error only
     * progress is reset and the countdown stays unset, so decrementCountdown then starts from 30.
     */
    fun restoreProgress() {
        createNavigator().info(StringDecoder.decode(byteArrayOf(), 0x93))
        addJob(
            store.fetchTitle()
                .scheduleOn(StreamSchedulers.defaultScheduler())
                .subscribe(object : Callback<String>() {
                    override fun accept(data: String) {
                        if (data.length > 0) {
                            val state = gson.fromJson(data, PageState::class.java)
                            if (DateUtils.isNotToday(state.timestamp)) {
                                progressLiveData.update(createDefaultProgress())
                                countdownLiveData.update(30)
                            } else {
                                progressLiveData.update(state)
                                countdownLiveData.update(state.total)
                            }
                        } else {
                            progressLiveData.update(createDefaultProgress())
                            countdownLiveData.update(30)
                        }
                    }
                }, object : Callback<Throwable>() {
                    override fun accept(error: Throwable) {
                        createNavigator()
                            .error(ByteStringDecryptor.decryptString(byteArrayOf(), 0x6d) + error.message)
                        progressLiveData.update(createDefaultProgress())
                    }
                })
        )
    }

    fun decrementCountdown() {
        // A missing countdown counts as 30, so the first tick gives 29. Once it would drop below
        // zero, -1 goes to setIndex, a message event is posted, and no state or storage changes.
        val countdown = (countdownLiveData.current() ?: 30) - 1
        if (countdown < 0) {
            SettingsStore.get().setIndex(countdown)
            uiState.update(MessageEvent(StringDecoder.decode(byteArrayOf(), 61)))
            return
        }
        ActionDispatcher.MoneyTaskTracker.recordTick()
        countdownLiveData.update(countdown)
        // storedResult is a getter, so every tick takes a fresh item from the repository.
        resultLiveData.update(storedResult)
        advanceLevels(countdown)
        saveProgress(progressLiveData.current())
    }

    fun loadProgress() {
        val state = progressLiveData.current()
        // A stale record is replaced only in storage; progressLiveData keeps the old record.
        if (DateUtils.isNotToday(state?.timestamp)) {
            saveProgress(createDefaultProgress())
        } else {
            saveProgress(progressLiveData.current())
        }
    }

    private fun advanceLevels(newTotal: Int) {
        // Changes the shared record in place, so the later saveProgress call in decrementCountdown
        // writes the new total.
        val state = progressLiveData.current() ?: return
        state.total = newTotal
        // Completed steps are the record's current minus the new total. For example, current 30
        // and total 25 give 5, which advances the first item.
        val current = state.current - newTotal
        createNavigator().info(
            ByteStringDecryptor.decryptString(byteArrayOf(), 0x47) + current + StringDecoder.decode(
                byteArrayOf(),
                0x1d
            )
        )
        // The number of completed steps decides which stage item advances
        when {
            // Under 6 advances the first item, 6 to 15 the second, and 16 to 30 the third.
            // Anything higher leaves the items unchanged and publishes nothing. An item is
            // selected when its count reaches 5, 10 or 15.
            current < 6 -> {
                val item = state.items[0]
                item.current += 1
                if (item.current == 5) item.selected = true
            }

            current < 16 -> {
                val item = state.items[1]
                item.current += 1
                if (item.current == 10) item.selected = true
            }

            current < 31 -> {
                val item = state.items[2]
                // The third item's count stops at 30.
                if (item.current < 30) item.current += 1
                if (item.current == 15) item.selected = true
            }

            else -> return
        }
        // Publishes the same list instance that was just changed in place.
        levels.update(state.items)
    }

    private val storedResult: WeightedRandomPicker.WeightedItem<IntRange>
        get() = store.createRandomPicker()

    private fun saveProgress(state: PageState?) {
        // A null record is skipped. Otherwise the JSON is sent through fetchNews and the outcome
        // is only logged.
        if (state == null) return
        val json = gson.toJson(state)
        addJob(store.fetchNews(json)
            .scheduleOn(StreamSchedulers.defaultScheduler())
            .subscribe(object : Callback<ApiResponse>() {
                override fun accept(response: ApiResponse) {
                    createNavigator().info(StringDecoder.decode(byteArrayOf(), 0x23))
                }
            }, object : Callback<Throwable>() {
                override fun accept(error: Throwable) {
                    createNavigator().error(ByteStringDecryptor.decryptString(byteArrayOf(), 0x5c) + error.message)
                }
            }))
    }

    private val store: RedPacketRepository
        get() = storage.value

    /**
     * Builds a new logger on every call.
     */
    private fun createNavigator(): Logger.AdLoader {
        return Logger.create(ByteStringDecryptor.decryptString(byteArrayOf(), 0xe7))
    }

    private val gson: Gson
        get() = AppContextHolder.getInstance().provideGson()

    /**
     * The third argument of each item equals the count at which advanceLevels marks that item
     * selected.
     */
    private fun createDefaultProgress(): PageState {
        return PageState(
            items = arrayListOf(
                PageState.PageItem(1, 0, 5, false),
                PageState.PageItem(5, 0, 10, false),
                PageState.PageItem(10, 0, 15, false)
            )
        )
    }
}
