/*
 * Loads a fragment named by a route string in the launching intent and shows it in a container
 * view. loadContainerFragment reads the extras and takes the route. It removes one key from the
 * extras and hands the rest to ARouter. ARouter builds the target, and a result that isn't a
 * Fragment counts as none. When nothing can be shown, handleBack either pops the back stack or
 * closes the activity. Subclasses can override getContainerId to host the fragment in their own
 * view.
 */
package app.ui.container

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.R
import app.common.activity.FragmentTabActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.system.FragmentHelper
import app.system.PairLogger
import app.system.WindowHelper
import com.alibaba.android.arouter.facade.annotation.Route
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo

/**
 * 容器 Activity
 * 根据路由参数加载目标 Fragment
 */
@Route(path = ContainerActivity.CONTAINER_ACTIVITY)
open class ContainerActivity : FragmentTabActivity(){


    override fun loadContainerFragment() {
        // 步骤1: 从 Intent 获取路由附加数据
        val routerExtras = intent.extras

        // This stays null when the extras are missing, when the route is missing, or when
        // navigation yields no Fragment. Each of those cases ends in handleBack.
        var routeFragment: Fragment? = null

        if (routerExtras == null) {
            PairLogger.logInfo(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 46),
                oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 77))
        } else {
            // 步骤2: 提取目标路由
            val route = routerExtras.getString(o000Oooo.o00OOO0(byteArrayOf(), 98))
            if (route == null) {
                PairLogger.logInfo(o000Oooo.o00OOO0(byteArrayOf(), 23),
                    oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 246))
            } else {
                // 步骤3: 导航到目标 Fragment
                PairLogger.logDebug(o000Oooo.o00OOO0(byteArrayOf(), 186),
                    oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 84) + route)
                routerExtras.remove(oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 236))
                // The safe cast gives null instead of throwing when navigation returns null or a
                // non-Fragment object.
                routeFragment = ARouter.getInstance().build(route).with(routerExtras).navigation() as? Fragment

            }


        }

        PairLogger.logDebug(o000Oooo.o00OOO0(byteArrayOf(), 7),
            oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 39) + routeFragment)
        // 步骤4: 展示 Fragment
        if (routeFragment != null) {
            // The container id is read here, so an override of getContainerId must be ready by the
            // time this method runs.
            FragmentHelper.showFragment(supportFragmentManager, routeFragment, getContainerId())
        } else {
            // 没有可展示的 Fragment 则回退
            handleBack()
        }
    }

    override fun setupWindow(savedInstanceState: Bundle?) {
        // 设置透明窗口
        WindowHelper.transparentWindow(window)
        // 初始化 Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar_title)
    }
    /**
     * This is the default host view, the window's content view. Subclasses override it to place
     * the fragment elsewhere.
     */
    open fun getContainerId():Int{
        return android.R.id.content
    }

    /**
     * 处理返回逻辑
     */
    fun handleBack(){
        val fragmentManager: FragmentManager = supportFragmentManager
        // If fragments are on the back stack, only the top entry is popped. With an empty back
        // stack, the whole activity finishes.
        if (fragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
    /**
     * 内部常量
     */
    companion object Constants {
        /** 容器界面路由 */
        const val CONTAINER_ACTIVITY = "/open/activity/container"

        /**
         * This runs once, when the companion object is first initialized.
         */
        init {
            o000Oooo.o00OOO0(byteArrayOf(), 169)
        }
    }
}
