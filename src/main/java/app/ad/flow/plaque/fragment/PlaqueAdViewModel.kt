/*
 * Holds a popup scene config and gives its params lazily, so dataSource must be set before
 * paramsProvider.value is first read or the lateinit access throws.
 */
package app.ad.flow.plaque.fragment

import androidx.lifecycle.ViewModel
import app.popup.scene.flow.PopupSceneConfig
import app.text.TextTable

class PlaqueAdViewModel : ViewModel() {
    lateinit var dataSource: PopupSceneConfig

    // 懒加载参数
    val paramsProvider = lazy {
        dataSource.params
    }

    companion object {
        private val TAG = TextTable.viewModelTag()
    }
}
