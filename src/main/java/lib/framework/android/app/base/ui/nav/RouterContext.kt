package lib.framework.android.app.base.ui.nav

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** A page's way to the router: the router and the context a route is opened from. */
class RouterContext(private val fragment: Fragment) {

    val baseContext: Context get() = fragment.requireActivity()

    fun getRouter(): ARouter = ARouter.getInstance()
}
