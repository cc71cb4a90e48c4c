/*
 * Checks that the app's merged DataBinding mapper reaches two module mappers. Inflating each
 * layout must give that module's binding class.
 */
package com.tz.scenes

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.R
import app.module.tellanix.ui.binding.TellaNixBinding
import app.startup.ui.view.ActivityBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScenesBinderMappersTest {

    /** The app's merged mapper reaches the scenes and H5-play module mappers: their layouts give their bindings. */
    @Test
    fun scenesAndH5PlayLayoutsGiveTheirBindings() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Inflating through the application's inflater needs no activity; a null or wrong binding
        // fails the is check instead of throwing.
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.scenes_activity, null, false) is ActivityBinding)
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.frag_h5_play, null, false) is TellaNixBinding)
    }
}
