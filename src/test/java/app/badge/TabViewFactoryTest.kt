/*
 * Checks the shared TabViewFactory instance. By default its factory builds a BadgeView from the
 * tab page, and another factory can be set in its place. Because the instance is shared, the test
 * puts TabViewCreator back afterwards.
 */
package app.badge

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.tabs.style.TabPage
import app.util.function.TriFunction
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabViewFactoryTest {

    private val page = object : TabPage() {
        override fun createFragment() = Fragment()
        override val type = 1
        override val tag = "home"
        override fun createFragments(): Observable<Fragment> = Observable.empty()
        override fun getIndex() = 2
    }.apply { title = "Home" }

    @Test
    fun defaultFactoryMakesABadgeTabUntilAnotherIsSet() {
        val context = RuntimeEnvironment.getApplication()
        val factory = TabViewFactory.instance

        // The page's title Home and its getIndex value 2 end up in the badge's mName and mResId.
        val badge = factory.factory.invoke(context, TabLayout.Tab(), page) as BadgeView
        assertEquals("Home", badge.mName)
        assertEquals(2, badge.mResId)

        val custom = TriFunction<android.content.Context, TabLayout.Tab, TabPage, View> { c, _, _ -> View(c) }
        factory.factory = custom
        try {
            assertSame(custom, factory.factory)
        } finally {
            // Done in finally, so a failed assertion still leaves the default factory in place for
            // later tests.
            factory.factory = TabViewCreator
        }
    }
}
