package app.common.lib.core.router

/** The router the phrase pages call: ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
