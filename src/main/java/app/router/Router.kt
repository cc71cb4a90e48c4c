package app.router

/** The route launcher the callers use (getInstance().build(path).navigation(), inject): ARouter. */
typealias Router = com.alibaba.android.arouter.launcher.ARouter
