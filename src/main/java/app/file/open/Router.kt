/*
 * Resolves an ARouter path, returning null when navigation yields nothing. Otherwise it casts the
 * result to T unchecked.
 */
package app.file.open

import com.alibaba.android.arouter.launcher.ARouter

object Router {
    fun <T> navigate(path: String): T? {
        val router = ARouter.getInstance()
        val navigator = router.build(path)
        val result = navigator.navigation() ?: return null
        return result as T
    }
}
