/*
 * Startup module that registers the activity lifecycle tracker for the whole app and installs a
 * new AdLoader as the ad manager's current value.
 */
package com.vellafen.apiimpl.ad

import app.bootstrap.DebugFileManager
import app.android.util.AppHolder
import app.autosize.AdaptManager
import app.ads.wrapper.AdManager
import ad.session.AdLoader
import ad.session.AppLifecycleTracker
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.module.InitModule

class AdInitializer : InitModule() {

    override fun init() {
        // 注册Activity生命周期监听
        AppHolder.application.registerActivityLifecycleCallbacks(AppLifecycleTracker.companion.getInstance())
        // 初始化广告管理类
        AdManager.getInstance().value = AdLoader()
        // Native debug flags are only touched in debug mode; then an enabled adapt setting passes
        // 1, otherwise 0, to both native and Utils.
        if (DebugFileManager.isDebugEnabled()) {
            //调试模式
            val debug = if (AdaptManager.instance.adaptEnabled) 1 else 0
            ADNative.setDebug(debug)
            Utils.setDB(debug)
        }
    }

}
