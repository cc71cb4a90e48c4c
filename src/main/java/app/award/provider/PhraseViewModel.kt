/*
 * Runs one phrase-guessing round and connects it to an award popup. submitAnswer picks a stored
 * item from the current Range and writes the chosen tag's title into it. It then checks the answer
 * through the repository and, when that check returns true, updates the counters in selectedResult
 * and opens the popup with the remaining count. The popup calls back into onRewardReceived, which
 * sets progressLive and, while running is true, reloads phraseList and increments
 * correctCountLive. Construction calls refresh and then loadData, and each launches its own
 * coroutine.
 */
package app.award.provider

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.actions.ActionDispatcher
import app.award.popup.AwardPopup
import app.award.popup.PhraseRepository
import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.phrase.model.Range
import app.phrase.model.StampedStyle
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import common.state.MutableState
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), AwardPopup.RewardListener {

    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not used.
            ByteStringDecryptor.decryptString(byteArrayOf(), 45)
        }
    }

    /**
     * Created on first use and shared by every coroutine below.
     */
    private val store: PhraseRepository by lazy { PhraseRepository() }

    val phraseList = MutableState<Range>()
    val selectedResult = MutableState<StampedStyle>()
    val resultLive = MutableState<StoredItem>()
    val progressLive = MutableState<Int?>()
    val correctCountLive = MutableState<Int>(0)
    private var inProgress = false
    @Volatile private var running = false

    /**
     * Built lazily with this view model as its listener, so the popup's reward callbacks arrive
     * here.
     */
    private val sessionProvider: AwardPopup by lazy {
        val builder = AwardPopup.Builder()
        builder.setListener(this)
        builder.build()
    }

    init {
        refresh()
        loadData()
    }

    /**
     * A positive reward sets progressLive to 1 while running and 2 otherwise, then waits 300 ms; a
     * zero or negative reward goes straight to the running check.
     */
    override fun onRewardReceived(reward: Float) {
        Log.i(ByteStringDecryptor.decryptString(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 128) + running +
                StringDecoder.decode(byteArrayOf(), 145) + reward)
        launch {
            if (reward > 0) {
                progressLive.value = if (running) 1 else 2
                delay(300)
            }
            if (running) {
                loadData()
                correctCountLive.value = (correctCountLive.value ?: 0) + 1
            }
        }
    }

    override fun onRewardGranted(
        reward: Float,
        amount: Int,
        type: GameAwardType,
    ) {
        Log.i(ByteStringDecryptor.decryptString(byteArrayOf(), 93), ByteStringDecryptor.decryptString(byteArrayOf(), 185) + reward +
                StringDecoder.decode(byteArrayOf(), 185) + amount + ByteStringDecryptor.decryptString(byteArrayOf(), 156) + type)
    }

    fun submitAnswer(activity: FragmentActivity, chosenWord: Tag) {
        // running is set before the null check and stays true if the method returns early.
        if (inProgress) return
        inProgress = true
        running = true
        val currentRange = phraseList.value
        if (currentRange == null) {
            showToast(StringDecoder.decode(byteArrayOf(), 181))
            inProgress = false
            return
        }
        // The item is edited in place before the answer is checked.
        val target = pickPhrase(currentRange)
        target.value = chosenWord.title
        resultLive.value = target
        launch {
            // A null result from checkAnswer counts as false; correctness itself is judged
            // separately by comparing the key with the chosen title.
            val isCorrect = store.config.checkAnswer(target.key, chosenWord.title) == true
            if (isCorrect) {
                val correct = target.key == chosenWord.title
                setRunning(correct)
                if (!correct) {
                    ActionDispatcher.onWrongAnswer()
                }
                // Remaining count is read after setRunning has already incremented count.
                sessionProvider.showAward(activity, correct, getRemainingCount())
            } else {
                showToast(StringDecoder.decode(byteArrayOf(), 47))
            }
            inProgress = false
        }
    }

    fun showResult(activity: FragmentActivity) {
        val result = selectedResult.value
        if (result != null) {
            // total is zeroed before saving, and running is cleared right away, before the save
            // coroutine runs.
            result.style.total = 0
            launch {
                store.state.saveCounter(result.style)
                selectedResult.value = result
            }
            running = false
            sessionProvider.showFixedAward(activity)
        }
    }

    /**
     * Trace: with count 3, streak 1, total 1 and a correct answer, these become 4, 2, 2;
     * positionStart always advances, positionEnd only when correct. Does nothing if no result is
     * loaded.
     */
    private fun setRunning(correct: Boolean) {
        selectedResult.value?.let { item ->
            item.style.apply {
                count += 1
                if (correct) {
                    streak += 1
                    total += 1
                }
            }
            item.selectionRange.apply {
                positionStart += 1
                if (correct) {
                    positionEnd += 1
                }
            }
            store.state.saveCounter(item.style)
            store.state.saveProgress(item.selectionRange)
            selectedResult.value = item
        }
    }

    private fun pickPhrase(range: Range): StoredItem {
        // Example: startIndex 2 and endIndex 1 give index 6; an index past the list throws.
        return range.items[range.startIndex + range.endIndex * 4]
    }

    private fun getRemainingCount(): Int {
        // maxCount 10 and count 4 give 6; returns 0 when no result is loaded.
        return selectedResult.value?.let { it.style.maxCount - it.style.count } ?: 0
    }

    fun refresh() {
        launch {
            // Validation runs before the state is loaded, so the loaded state comes after the
            // check.
            store.state.validate()
            selectedResult.value = store.loadPhraseState()
        }
    }

    fun loadData() {
        launch {
            phraseList.value = store.getPhraseData()
        }
    }

    /**
     * Returns the first tag whose title equals the range title, or null when there is no range or
     * no match.
     */
    fun findTag(): Tag? {
        val range = phraseList.value
        if (range == null) {
            Log.i(ByteStringDecryptor.decryptString(byteArrayOf(), 203), ByteStringDecryptor.decryptString(byteArrayOf(), 42))
            return null
        }
        val currentTitle = range.title
        for (t in range.tags) {
            if (t.title == currentTitle) {
                return t
            }
        }
        return null
    }

    private fun showToast(msg: String) {
        // Uses the application context, so no activity is needed.
        Toast.makeText(AppContextHolder.AppContext.context(), msg, Toast.LENGTH_SHORT).show()
    }
}
