/*
 * Checks the app's DataBinderMapperImpl on the pipe module's web layout. Inflating fragment_web
 * must yield a FragmentWebBinding whose webView is the inflated view. getDataBinder must throw for
 * a bare FrameLayout, both without a tag and with the layout's tag.
 */
package com.tz.gg.pipe

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.main.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sdk.pipe.sense.web.databinding.FragmentWebBinding

@RunWith(RobolectricTestRunner::class)
class PipeBinderMapperTest {

    @Test
    fun webPageBindingInflatesThroughTheAppMapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity), R.layout.fragment_web, null, false
        ) as FragmentWebBinding
        // Identity check: the binding must hold the inflated view, not a view of its own.
        assertSame(binding.root.findViewById(R.id.webView), binding.webView)
    }

    @Test
    fun pipeLayoutWithoutItsTagIsRefused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapper = DataBinderMapperImpl()
        val untagged = FrameLayout(activity)
        // assertThrows with RuntimeException also accepts any subclass, so this only checks that
        // the call fails.
        assertThrows(RuntimeException::class.java) {
            mapper.getDataBinder(null, untagged, R.layout.fragment_web)
        }
        // The same call with this tag still fails, now narrowed to IllegalArgumentException; the
        // FrameLayout has no children.
        untagged.tag = "layout/fragment_web_0"
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, untagged, R.layout.fragment_web)
        }
    }
}
