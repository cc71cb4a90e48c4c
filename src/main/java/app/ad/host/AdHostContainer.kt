package app.ad.host

import android.app.Activity
import android.view.ViewGroup

/**
 * 广告容器
 */
interface AdHostContainer {
    /**
     * 广告是否可展示
     */
    fun canShow(ad: Any): Boolean

    /**
     * 广告已展示
     */
    fun onAdShown(ad: Any)

    /**
     * 获取页面activity资源
     */
    val activity: Activity?
    /**
     * 获取广告页面需要替换的容器Parent
     */
    val parent: ViewGroup?

    /**
     * 关闭广告
     */
    fun close()
}
