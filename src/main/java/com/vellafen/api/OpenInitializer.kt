package com.vellafen.api

import android.content.Context
import app.android.util.AppHolder
import app.shader.Shader
import o00OOooo.o0o00OO0.o000Oooo

class OpenInitializer : o000Oooo<Boolean> {

    override fun dependencies(): MutableList<Class<out o000Oooo<*>>> {
        return mutableListOf()
    }

    override fun create(context: Context): Boolean {
        AppHolder.init(context = context)
        ApiActivityMonitor.getInstance().init(AppHolder.application)
        Shader.getInstance().init(context)
        return true
    }
}
