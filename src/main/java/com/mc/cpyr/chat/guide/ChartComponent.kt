/*
 * Supplies a chart view and its placement through ChartViewProvider: the margins come from the
 * shared provider config, the gravity is 0 and the vertical offset is -80. The view is inflated
 * from LayoutConstants.chartLayout.
 */
package com.mc.cpyr.chat.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.settings5.LayoutConstants
import framework.widget.common.view.provider.ChartViewProvider

class ChartComponent(var lifecycleOwner: LifecycleOwner) :
    ChartViewProvider, LifecycleObserver {
    init {
        // 在创建的时候，注册生命周期观察者
        lifecycleOwner.lifecycle.addObserver(this)

    }

    override fun marginStart(): Int {

        return ChartViewProvider.config.defaultMarginStart()
    }

    override fun marginEnd(): Int {
        return ChartViewProvider.config.defaultMarginEnd()
    }

    override fun gravity(): Int {
        return 0
    }

    override fun offsetY(): Int {
        return -80
    }

    @SuppressLint("InflateParams")
    override fun createView(inflater: LayoutInflater): View {

        // With a null root and attachToRoot false, the layout comes back unattached, so the caller
        // must add it to a parent.
        return inflater.inflate(LayoutConstants.chartLayout, null,false)
    }

}
