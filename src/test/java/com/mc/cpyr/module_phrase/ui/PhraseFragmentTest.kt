package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import app.android.util.AppHolder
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class PhraseFragmentTest {

    /**
     * The route opens the phrase game in the container activity; it lazily loads on resume and shows
     * the quiz state from the phrase store, whose counters are coloured by hidden strings: undecoded
     * they are empty, and Color.parseColor refuses them.
     */
    @Test
    fun theRouteOpensTheGameWhichStopsAtItsHiddenCounterColour() {
        ShadowMMKV.reset()
        AppHolder.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/phrase/new")
        val refused = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        }
        assertTrue(refused.stackTrace.any { it.className == PhraseFragment::class.java.name && it.methodName == "loadData" })
    }
}
