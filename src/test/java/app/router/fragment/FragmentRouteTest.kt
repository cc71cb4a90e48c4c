/*
 * Checks the code that turns routes and tab entries into fragments. FragmentRoute emits the
 * fragment registered for a path or fails with a NullPointerException naming it. FragmentRouter
 * gets tab pages from the shared FragmentCache.fragmentCache function, and FragmentResolver fails
 * when its entry is missing or of another type. The cache is a shared static slot, so it is
 * cleared after each test.
 */
package app.router.fragment

import ad.config.model.TabConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valvonex.splash.SplashFragment

@RunWith(RobolectricTestRunner::class)
class FragmentRouteTest {

    @After
    fun clearCache() {
        // Without this, the BiFunction set in one test would serve pages to the next test and hide
        // the failure expected when no cache is set.
        FragmentCache.fragmentCache = null
    }

    @Test
    fun emitsTheFragmentRoutedForItsPath() {
        // blockingFirst waits for the first emitted fragment and throws if the route fails
        // instead.
        val fragment = FragmentRoute("/open/fragment/splash").blockingFirst()
        assertTrue(fragment is SplashFragment)
    }

    @Test
    fun aPathWithNoRouteEndsInError() {
        FragmentRoute("/open/fragment/none").test()
            .assertError { it is NullPointerException && it.message!!.contains("/open/fragment/none") }
    }

    @Test
    fun aTabWithAnSdkTypeGetsItsFragmentFromTheSharedCache() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The entry is parsed from JSON with only sdkType set, leaving its type unset.
        val entry = Gson().fromJson("{\"sdkType\":\"news\"}", TabConfig.SdkEntry::class.java)
        val made = Fragment()
        val indexes = mutableListOf<Int>()
        // The function records each index it is asked for and always returns the same fragment, so
        // assertSame proves the page came from the cache.
        FragmentCache.fragmentCache = BiFunction { index, _ -> indexes += index; made }

        // The two routers differ only in their last argument, which decides the index the cache is
        // asked for.
        assertSame(made, FragmentRouter(entry, activity, false, true).loadFragment().blockingFirst())
        assertSame(made, FragmentRouter(entry, activity, false, false).loadFragment().blockingFirst())
        // a stacked tab asks for page 0, the others for page 1
        assertEquals(listOf(0, 1), indexes)
        // a tab type that the router doesn't serve is refused before the cache is asked
        val video = Gson().fromJson("{\"sdkType\":\"news\",\"type\":\"video\"}", TabConfig.SdkEntry::class.java)
        FragmentRouter(video, activity, false, true).loadFragment().test().assertError(IllegalStateException::class.java)
        assertEquals(listOf(0, 1), indexes)
    }

    @Test
    fun aTabRouterFailsWithoutACacheOrWithoutAnEntry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val entry = Gson().fromJson("{\"sdkType\":\"news\"}", TabConfig.SdkEntry::class.java)
        // nothing has set the shared cache: no page
        FragmentRouter(entry, activity, false, true).loadFragment().test().assertError(IllegalStateException::class.java)
        // no tab entry and no channel in the remote config
        FragmentRouter(null, activity, false, true).loadFragment().test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun theKuaishouResolverNeedsAnEntryOfItsType() {
        val activity = Robolectric.buildActivity(app.base.common.core.ui.page.FragmentTabActivity::class.java).setup().get()
        // A null entry fails with NullPointerException and an entry of another type with
        // IllegalStateException, so the two refusals can be told apart.
        FragmentResolver(activity, null).resolve().test().assertError(NullPointerException::class.java)
        val other = Gson().fromJson("{\"type\":\"news\"}", TabConfig.SdkEntry::class.java)
        FragmentResolver(activity, other).resolve().test().assertError(IllegalStateException::class.java)
    }
}
