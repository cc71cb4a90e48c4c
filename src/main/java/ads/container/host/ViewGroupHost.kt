/*
 * Hosts ads in a supplied ViewGroup with no Activity; it tracks the last shown target for canShow,
 * and close removes every child of the group.
 */
package ads.container.host

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.AdHostContainer
import app.codec.ByteStringDecryptor

class ViewGroupHost(
    private val group: ViewGroup
) : AdHostContainer {
    private var target: Any? = null

    override val activity: Activity? = null

    override val parent: ViewGroup
        get() = group

    override fun onAdShown(target: Any) {
        this.target = target
    }

    /**
     * Compared with equals; before any onAdShown the stored null never matches a non-null target.
     */
    override fun canShow(target: Any): Boolean = this.target == target
    override fun close() {
        group.removeAllViews()
    }

    companion object {
        // 类加载时执行
        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 4)
        }
    }
}
