/*
 * Inflates the console layout through DataBindingUtil in a Robolectric activity and checks that
 * the app's mapper returns a ConsoleBinding. The binding's recyclerView must be the very view with
 * id console_list in the inflated tree. If the mapper gives another binding type, the cast throws
 * before any assert runs.
 */
package com.tz.gg.appproxy

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.R
import app.ui.binding2.ConsoleBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppProxyBinderMapperTest {

    @Test
    fun consolePageBindingInflatesThroughTheAppMapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), R.layout.console, null, false
        ) as ConsoleBinding
        // assertSame compares identity, so a binding holding any view other than the inflated
        // console_list fails.
        assertSame(binding.root.findViewById(R.id.console_list), binding.recyclerView)
    }
}
