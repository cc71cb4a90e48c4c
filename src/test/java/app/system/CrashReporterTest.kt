package app.system

import app.ads.store.AdStore
import app.bootstrap.SdkManager
import app.web.pipe.WebRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    @Test
    fun opensTheFeedbackPageWithBuildNumberOsVersionAndChannel() {
        // the page's route is a hidden string, left undecoded (empty), so ARouter refuses it after
        // the params were sent
        runCatching { CrashReporter.sendReport() }

        val params = AdStore.session().get("") as WebRouter.WebParams
        // no remote build number: the default 1; then the OS-version string and the channel
        assertEquals("1" + "Android" + SdkManager.getChannel(), params.url)
    }
}
