package app.ad.scene

import androidx.fragment.app.Fragment
import app.menu.model.AdCallback

/**
 * 广告Fragment提供者...主要用来提供不同的广告Fragment
 */
interface AdFragmentProvider {
    /**
     * 构建方法...
     */
    fun createFragment(adIndex: Int, scene: String): Fragment?

    /**
     * 检查是否可用
     */
    fun checkAvailable(scene: String, callback: AdCallback<Boolean>)
}
