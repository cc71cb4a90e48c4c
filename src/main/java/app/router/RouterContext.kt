package app.router

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context to navigate from: the route launcher, and the context it starts pages with. */
class RouterContext(base: Context) : ContextWrapper(base) {

    val router: ARouter
        get() = ARouter.getInstance()

    fun router(): ARouter = router
}
