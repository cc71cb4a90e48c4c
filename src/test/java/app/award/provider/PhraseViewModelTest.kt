package app.award.provider

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.article.model.ArticleInfo
import app.phrase.model.Range
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class PhraseViewModelTest {

    private lateinit var activity: FragmentActivity
    private lateinit var viewModel: PhraseViewModel

    @Before
    fun setUp() {
        ShadowMMKV.reset()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel = ViewModelProvider(activity, AwardViewModelFactory()).get(PhraseViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The chosen word goes into the puzzle's open cell (row 2, column 1 of the 4x4 grid), and the right
     * word is the one whose title is the puzzle's. (Checking the answer then asks the phrase database,
     * whose hidden name is empty here, so no award follows.)
     */
    @Test
    fun theChosenWordFillsTheOpenCell() {
        val marker = ArticleInfo(0, "", "", "", "", "", null)
        val cells = List(16) { StoredItem("w$it") }
        val tags = listOf(Tag(title = "autumn"), Tag(title = "spring"))
        viewModel.phraseList.value = Range(1, 2, marker, marker, "spring", cells, tags)

        assertSame(tags[1], viewModel.findTag())
        viewModel.submitAnswer(activity, tags[0])
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(cells[1 + 2 * 4], viewModel.resultLive.value)
        assertEquals("autumn", cells[9].value)
    }

    /** With no puzzle loaded (the database gave none), an answer is refused with a toast. */
    @Test
    fun anAnswerWithoutAPuzzleIsRefused() {
        viewModel.submitAnswer(activity, Tag(title = "spring"))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.resultLive.value)
        assertEquals("", ShadowToast.getTextOfLatestToast())
    }
}
