/*
 * Checks that DataBindingUtil, given layout ids from two resource modules, returns each layout's
 * own generated binding class. An activity supplies the inflater.
 */
package com.mc.cpyr.rpg.main

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.feature.main.model.res.LayoutConstants
import app.feature.main.model.res.databinding.FirstBinding
import app.feature.main.ui.res.LayoutIds
import app.feature.main.ui.res.databinding.ItemBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RpgBinderMappersTest {

    @Test
    fun theRpgModulesLayoutsInflateToTheirBindingsThroughTheAppMapper() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        // With a null parent and attachToRoot false, the layout is inflated detached, so only the
        // type of the returned binding is checked.
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.ITEM, null, false) is ItemBinding)
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutConstants.FIRST_LAYOUT, null, false) is FirstBinding)
    }
}
