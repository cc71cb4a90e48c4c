package com.vellafen.apiimpl.ad

import app.common.util.io.path.PathUtils
import app.android.util.AppHolder
import app.autosize.AdaptManager
import app.ads.wrapper.AdManager
import app.core.feature.session.AdLoader
import ad.session.AppLifecycleTracker
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.module.InitModule

class AdInitializer : InitModule() {

    override fun init() {
        // 注册Activity生命周期监听
        AppHolder.application.registerActivityLifecycleCallbacks(AppLifecycleTracker.instanceLazy)
        // 初始化广告管理类
        AdManager.instanceLazy.setGlobalCallback(AdLoader())
        if (PathUtils.getRootPath()) {
            //调试模式
            val debug = if (AdaptManager.instance.isAdaptEnabled) 1 else 0
            ADNative.setDebug(debug)
            Utils.setDB(debug)
        }
    }

}
