package app.ads.wrapper

import androidx.lifecycle.LiveData
import app.menu.model.Resource

/**
 * 持有广告管理器：其结果通道发布初始化等状态（Resource）。
 */
class AdManagerHolder private constructor() {

    companion object {
        val holder: AdManagerHolder by lazy { AdManagerHolder() }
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
    }

    private val manager = Manager()

    fun getManager(): Manager = manager
}
