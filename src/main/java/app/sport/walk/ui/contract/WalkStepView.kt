package app.sport.walk.ui.contract

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager

/** The home step card, as its host drives it: set up once, then fed steps, distance and gold. */
interface WalkStepView {

    fun setupViews(fragmentManager: FragmentManager)

    fun getChildRootLyt(): RelativeLayout

    fun setStepProgress(stepProgress: Int)

    fun animateStepCount(stepCount: Int)

    fun onStepGoalChanged(newGoal: Int)

    fun setKilometer(kilometer: String)

    fun setStepCount(step: String)

    fun setCalories(calories: String)

    fun openStepReport()

    fun setRecords(data: List<Any>)

    fun setHistoryRecords(data: List<Any>)

    fun setUserGold(gold: Int)
}
