/*
 * Reads one stored JSON string when created and parses it with Gson into a Group. It then
 * publishes the result on the main thread through the records state.
 */
package app.steps.viewmodel

import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.context.AppContextHolder
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.session.model.Group
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import common.state.MutableState as LiveValue

/**
 * 步数历史记录ViewModel
 */
class StepHistoryViewModel : BaseViewModel() {

    // 步数记录列表
    private val _records = LiveValue<Group?>()
    val records: LiveValue<Group?> get() = _records

    /**
     * Gson is taken from the app context holder on first use, so it is only fetched once a
     * non-null result arrives.
     */
    private val gson by lazy {
        AppContextHolder.getInstance().getGson()
    }

    init {
        // 初始化加载数据
        loadHistory()
    }

    /**
     * 加载历史记录
     */
    fun loadHistory() {
        // Emissions are moved to the main thread before the state is set. The empty error handler
        // drops query failures, so the state keeps its last value.
        DownloadRecordStore.instance.records().query(ByteStringDecryptor.decryptString(byteArrayOf(), 194))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                if (json != null) {
                    // A null result leaves the state untouched. A parse failure publishes an empty
                    // Group with 0, so observers still get a value.
                    _records.value = try {
                        gson.fromJson(json, Group::class.java)
                    } catch (e: Exception) {
                        // 如果解析失败，使用空列表
                        Group(ArrayList(), 0)
                    }
                }
            }, { })
    }
}
