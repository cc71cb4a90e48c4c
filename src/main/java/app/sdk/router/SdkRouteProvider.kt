package app.sdk.router

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the app's pages that the ad SDK asks for, by route path. */
class SdkRouteProvider {
    fun open(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
