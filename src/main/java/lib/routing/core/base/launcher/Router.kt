package lib.routing.core.base.launcher

/** The routing library's launcher is ARouter's. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
