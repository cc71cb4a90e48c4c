package app.award.popup

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.dialog3.CountdownDialog
import app.activity.lifecycle.ActivityTracker
import app.ad.dialog3.RewardDoubleDialog
import app.animation.AnimationConstants
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class AwardPopupTest {

    private val granted = ArrayList<Triple<Float, Int, GameAwardType>>()

    private val popup = AwardPopup.Builder().setListener(object : AwardPopup.RewardListener {
        override fun onRewardGranted(amount: Float, count: Int, rewardActionType: GameAwardType) {
            granted.add(Triple(amount, count, rewardActionType))
        }

        override fun onRewardReceived(amount: Float) {}
    }).build()

    private fun show(success: Boolean, page: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()): FragmentActivity {
        val activity = page.get()
        // the double dialog's finger animation is named by a hidden string (""): the bundled placeholder stands for it
        LottieCompositionFactory.fromRawResSync(activity, AnimationConstants.DEFAULT_RES, "asset_")
        // the dialog host shows dialogs over the page in front, which the app's tracker follows
        ActivityTracker.getInstance().onActivityResumed(activity)
        popup.showAward(activity, success, 3)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A right answer grants a wallet amount as gold and offers to double it. */
    @Test
    fun aRightAnswerGrantsGoldInTheDoubleRewardDialog() {
        val activity = show(true)
        // the amount is the shared wallet's roll, which depends on its balance and current game
        val (_, stage, type) = granted.single()
        assertEquals(3, stage)
        assertEquals(GameAwardType.GOLD, type)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RewardDoubleDialog })
    }

    /** The popup outlives a rotation in its view model: the next award shows over the new page. */
    @Test
    fun anAwardAfterARotationShowsOverTheNewPage() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        show(true, page)
        page.recreate()
        val activity = show(false, page)
        assertTrue(activity.supportFragmentManager.fragments.any { it is CountdownDialog })
    }

    /** A wrong answer grants nothing and shows the gift-bag countdown instead. */
    @Test
    fun aWrongAnswerGrantsNothingAndShowsTheGiftBag() {
        val activity = show(false)
        assertEquals(Triple(0f, 3, GameAwardType.GIFTBAG), granted.single())
        assertTrue(activity.supportFragmentManager.fragments.any { it is CountdownDialog })
    }
}
