/*
 * Backs a profile-style screen: it publishes a fixed three-entry menu, keeps a list of four toggle
 * states plus a claim counter, and requests rewards from the repository. The toggles and counter
 * are persisted together as one JSON record in preferences and cleared once the next local
 * midnight after the saved time has passed. initRecords must run first, since it publishes the
 * menu and then restores or creates the record. bumpClaimCount, claimItem and claimReward update
 * the shared items and claimCount, and each path ends in saveState.
 */
package app.login.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ad.reward.SafeLiveData
import app.ads.config.AwardInfo
import app.ads.config.UserInfo
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.AppContextProvider
import app.json.launchScoped
import app.login.MenuIcons
import app.prefs.PreferenceStore
import app.rpg.repository.HomeRepository
import app.system.CrashReporter
import app.ui.menu.model.MenuItemModel as MenuItem2
import app.ui.menu.state.ToggleState
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.data.AwardScene
import java.util.TimeZone

class MineViewModel(repository: HomeRepository) : BaseLoginViewModel(repository) {

    /**
     * Preference key under which the JSON record is read and written.
     */
    val cacheKey = ByteStringDecryptor.decryptString(byteArrayOf(), 140)

    /* ===================== LiveData ===================== */

    val recordsLiveData = MutableLiveData<List<MenuItem2>>()

    val eventLiveData = MutableLiveData<UserInfo>()

    val getRecordsLiveData = MutableLiveData<List<ToggleState>>()
    /**
     * Shared with saveState and claimReward, which mutate entries in place and republish this same
     * list.
     */
    var items: MutableList<ToggleState> = mutableListOf()
        private set
    /* ===================== 奖励状态 ===================== */

    val claimState = SafeLiveData<AwardInfo>()

    /* ===================== 运行时状态 ===================== */

    val claimCount = SafeLiveData<Int>()

    /**
     * Read once per ViewModel, so later saveState writes do not change what getStoredJson returns.
     */
    private val getItems = lazy {
        PreferenceStore.getString(cacheKey)
    }

    private fun getStoredJson(): String? {
        return getItems.value
    }

    /* ===================== 初始化 ===================== */

    fun initRecords() {

        val list = mutableListOf<MenuItem2>()

        list.add(
            MenuItem2(
                MenuIcons.ICON_A,
                StringDecoder.decode(byteArrayOf(), 0x38),
                "" + SdkManager.getAppVersion()
            ) { /* no-op */ })

        list.add(
            MenuItem2(
                MenuIcons.ICON_B,
                ByteStringDecryptor.decryptString(byteArrayOf(), 0xcd),
                null
            ) {
                CrashReporter.sendDebugReport()
            })

        list.add(
            MenuItem2(
                MenuIcons.ICON_C,
                StringDecoder.decode(byteArrayOf(), 0x80),
                null
            ) {
                CrashReporter.sendReport()
            })
        // setValue is used, so initRecords must be called on the main thread.
        recordsLiveData.setValue(list)
        restoreState()
    }

    /* ===================== 数据恢复 ===================== */

    private fun restoreState() {

        Log.e(
            StringDecoder.decode(byteArrayOf(), 0x3F),
            ByteStringDecryptor.decryptString(byteArrayOf(), 0x71) + getStoredJson()
        )
        val json = getStoredJson()

        // Reached with no stored record, an empty string, or a record that is a day old; every
        // path leaves claimCount with a value.
        if (!json.isNullOrEmpty()) {

            val record = Gson().fromJson(json, SearchResult::class.java)

            // Reset when the stored record was saved before the current local day began; otherwise
            // the stored count and toggles are republished.
            val canContinue = isNextDayReached(record.timestamp)

            if (canContinue) {
                resetItems()
                saveState()
            } else {
                claimCount.postValue(record.count)
                items = record.items
                getRecordsLiveData.setValue(record.items)
            }
        } else {
            resetItems()

            saveState()
        }
    }

    private fun resetItems() {
        // Appends four states to the current list, with only the first visible; claimReward with
        // updateItem reveals each next one in turn.
        items.add(ToggleState(enabled = false, visible = true))
        items.add(ToggleState(enabled = false, visible = false))
        items.add(ToggleState(enabled = false, visible = false))
        items.add(ToggleState(enabled = false, visible = false))
        getRecordsLiveData.setValue(items)
        claimCount.setValue(0)
    }

    /* ===================== 领取逻辑 ===================== */

    fun bumpClaimCount() {

        // Needs claimCount to be set already, which restoreState ensures; otherwise the !! throws.
        claimCount.setValue(claimCount.value!! + 1)

        saveState()
    }

    /* ===================== 状态保存 ===================== */

    private fun saveState() {
        val gson = Gson()
        val timestamp = System.currentTimeMillis()
        val items: MutableList<ToggleState> = items
        val count = claimCount.value!!
        gson.toJson(
            SearchResult(
                timestamp = timestamp,
                items = items,
                count = count
            )
        ).also { json ->
            PreferenceStore.putString(cacheKey, json)
        }
    }

    /* ===================== 时间判断 ===================== */

    fun isNextDayReached(timestamp: Long): Boolean {
        // 当前系统时间
        val now = System.currentTimeMillis()
        // 当前时区
        val timeZone = TimeZone.getDefault()
        // 计算时间戳之后的下一个本地零点
        val offset = timestamp + timeZone.rawOffset
        val millisInDay = 24 * 60 * 60 * 1000L
        // Finds the local midnight after timestamp. Example with local time 10:00: offset %
        // millisInDay is 10 hours, so targetTime = timestamp + 24h - 10h = timestamp + 14h, the
        // next midnight. rawOffset leaves out daylight saving.
        val targetTime = (timestamp + millisInDay) - (offset % millisInDay)
        Log.e(
            StringDecoder.decode(byteArrayOf(), 0x0f),
            ByteStringDecryptor.decryptString(byteArrayOf(), 0x96) + targetTime
        )
        return now >= targetTime
    }

    /* ===================== UI 控制 ===================== */

    fun claimItem(index: Int, callback: (hasA: Boolean) -> Unit) {
        val item = items[index] ?: return

        // A visible item that is not enabled only triggers callback(true); no reward is requested.
        if (!item.enabled && item.visible) {
            callback(true)
            return
        }

        callback(false)

        getRecordsLiveData.postValue(items)

        // Uses the default updateItem = false, so a successful claim increments claimCount instead
        // of changing a toggle.
        claimReward(
            StringDecoder.decode(byteArrayOf(), 0x6f),
            AwardScene.newredpack.name
        )

        // Runs right after the request is launched, before any result arrives; a success saves
        // again.
        saveState()
    }

    /* ===================== 事件 ===================== */

    fun loadData() {
        launchScoped {
            val response = repository.getUserInfo()
            val value = response.data
            // Runs inside the launchScoped block and uses setValue, so it depends on that block
            // running on the main thread.
            eventLiveData.setValue(value)
        }
    }

    /* ===================== 奖励领取 ===================== */

    fun claimReward(event: String, scene: String, updateItem: Boolean = false, index: Int = 0) {
        launchScoped {
            showLoading("")
            repository.claimReward(event, scene)
                .collect { res ->

                    if (res.isSuccess) {

                        // Posted before the items or the counter change, so observers see the
                        // award first.
                        claimState.postValue(res.data!!)

                        if (updateItem) {
                            val item = items[index]
                            item.visible = false
                            item.enabled = true
                            items[index] = item
                            // The bounds check means claiming the last item reveals nothing
                            // further.
                            if (items.size > (index + 1)) {
                                items[index + 1].visible = true
                            }
                            getRecordsLiveData.postValue(items)
                        } else {
                            claimCount.setValue(claimCount.value!! + 1)
                        }

                        saveState()

                    } else if (res.isError) {
                        AppContextProvider.showToast(res.message.toString())
                    }
                    // Called for each emitted result, whether it succeeded, failed or was neither.
                    hideLoading()
                }
        }
    }
}
