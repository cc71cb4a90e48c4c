package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.article.model.ArticleInfo
import app.award.ViewIds
import app.award.provider.AwardViewModelFactory
import app.award.provider.PhraseViewModel
import app.phrase.model.Range
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import app.ui.container.ContainerActivity
import com.tencent.mmkv.ShadowMMKV
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class PhraseFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The route opens the phrase game in the container activity; given a puzzle (the phrase database
     * opens under a hidden, here empty, name, so it gives none), the grids show it, and a tapped word
     * goes into the puzzle's open cell.
     */
    @Test
    fun aTappedWordFillsTheOpenCell() {
        ShadowMMKV.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/phrase/new")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PhraseFragment
        val viewModel = ViewModelProvider(activity, AwardViewModelFactory()).get(PhraseViewModel::class.java)

        val marker = ArticleInfo(0, "", "", "", "", "", null)
        val cells = List(16) { index -> if (index == 1 + 2 * 4) StoredItem("spring", enabled = true) else StoredItem("w$index") }
        viewModel.phraseList.value = Range(1, 2, marker, marker, "spring", cells, listOf(Tag(title = "autumn"), Tag(title = "spring")))
        idle()

        val grid = page.binding.phraseList
        val words = page.binding.suggestionList
        listOf(grid, words).forEach { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }
        assertEquals(16, grid.adapter!!.itemCount)
        assertEquals(2, words.adapter!!.itemCount)

        words.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        grid.layout(0, 0, 1000, 4000)
        val openCell = grid.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<TextView>(ViewIds.itemLabel)
        assertEquals("spring", openCell.text.toString())

        assertFalse(activity.isFinishing)
        page.binding.toolbar.findViewById<android.view.View>(app.feature.main.phrase.R.id.left_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
