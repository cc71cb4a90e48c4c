/*
 * Checks that the step module's DataBinderMapperImpl throws when it is given a plain View as the
 * root of the step layout.
 */
package com.mc.cpyr.walk_run.module_step

import android.app.Activity
import android.view.View
import app.main.R
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkBinderMappersTest {

    @Test
    fun stepModuleMapperRefusesARootWithoutItsTag() {
        val root = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The bare View carries none of the tags a generated binding expects, so a
        // RuntimeException is expected instead of a binding.
        assertThrows(RuntimeException::class.java) { DataBinderMapperImpl().getDataBinder(null, root, R.layout.step) }
    }
}
