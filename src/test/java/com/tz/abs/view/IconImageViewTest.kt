package com.tz.abs.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconImageViewTest {

    @Test
    fun withNoConfigValueItShowsTheAppIcon() {
        val view = IconImageView(RuntimeEnvironment.getApplication())
        assertEquals(View.VISIBLE, view.visibility)
        assertNotNull(view.drawable)
    }
}
