package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.android.util.AppHolder
import app.award.provider.AwardViewModelFactory
import app.award.provider.PhraseViewModel
import app.ui.container.ContainerActivity
import com.tencent.mmkv.ShadowMMKV
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.TestServers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class PhraseFragmentTest {

    /**
     * The route opens the phrase game in the container activity; on resume it lazily loads and shows
     * the quiz state from the phrase store (loaded here first), whose counters are coloured by hidden
     * strings: undecoded they are empty, and Color.parseColor refuses them.
     */
    @Test
    fun theRouteOpensTheGameWhichStopsAtItsHiddenCounterColour() {
        ShadowMMKV.reset()
        AppHolder.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/phrase/new")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).create()
        val viewModel = ViewModelProvider(controller.get(), AwardViewModelFactory()).get(PhraseViewModel::class.java)
        assertTrue(TestServers.awaitMain { viewModel.selectedResult.value != null })
        val refused = assertThrows(StringIndexOutOfBoundsException::class.java) {
            controller.start().resume()
        }
        assertTrue(refused.stackTrace.any { it.className == PhraseFragment::class.java.name && it.methodName == "loadData" })
    }
}
