package app.ads.wrapper

import androidx.lifecycle.LiveData
import app.ad.request.AdKeyValue
import app.menu.model.ItemFunction
import app.menu.model.Resource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 持有广告管理器：其结果通道发布初始化等状态（Resource）。
 */
class AdManagerHolder private constructor() {

    companion object {
        val holder: AdManagerHolder by lazy { AdManagerHolder() }

        /** The holder's manager (the call form `AdManagerHolder.manager`). */
        val manager: Manager
            get() = holder.getManager()
    }

    /** 最近一次发布的结果 */
    class Results : LiveData<Resource<Any?>>() {
        fun post(result: Resource<Any?>) {
            postValue(result)
        }
    }

    class Manager {
        private val results = Results()

        fun getResults(): Results = results

        /** The ad-source filters added to the manager: each answers whether a source may load. */
        val filters = CopyOnWriteArrayList<ItemFunction<AdKeyValue, Boolean>>()

        /** The manager in use: the holder keeps one. */
        fun current(): Manager = this

        fun addFilter(filter: ItemFunction<AdKeyValue, Boolean>) {
            filters.add(filter)
        }
    }

    private val manager = Manager()

    fun getManager(): Manager = manager
}
