package app.router.core.launch.api

/** The route launcher under the name these callers import: ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
