package app.ad.flow.plaque.fragment

import app.popup.scene.flow.PopupSceneConfig
import app.text.TextTable
import o00OOooo.o0oooo0.ooO0O0O0

class PlaqueAdViewModel : ooO0O0O0() {
    lateinit var dataSource: PopupSceneConfig

    // 懒加载参数
    val paramsProvider = lazy {
        dataSource.params
    }

    companion object {
        private val TAG = TextTable.viewModelTag()
    }
}
