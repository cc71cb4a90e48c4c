/*
 * show adds a GoalDialogFragment to the given manager and returns that fragment's subject. The
 * dialog pre-fills the stored goal, and its OK handler writes a valid new goal to SharedPrefs
 * before it emits the goal on the same subject.
 */
package app.sport.walk.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.core.base.storage.prefs.SharedPrefs
import app.steps.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The step goal dialog: a number input; OK saves the goal (MAX_STEP) and hands it to the caller
 * through the stream that [show] returns.
 */
class SetTargetStepDialog {

    fun show(manager: FragmentManager, tag: String): Observable<Int> {
        val dialog = GoalDialogFragment()
        // The transaction commits asynchronously and is allowed even after the host has saved its
        // state.
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        return dialog.results
    }

    class GoalDialogFragment : DialogFragment() {

        /**
         * A PublishSubject replays nothing, so a subscriber sees only goals confirmed after it
         * subscribed.
         */
        val results: PublishSubject<Int> = PublishSubject.create()

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val input = EditText(requireContext())
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.setText(SharedPrefs.getInt("MAX_STEP", 10000).toString())
            return AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(R.string.walk_health_ok) { _, _ ->
                    input.text.toString().toIntOrNull()?.takeIf { it > 0 }?.let { goal ->
                        SharedPrefs.putInt("MAX_STEP", goal)
                        // Reached only for a positive Int: "12000" is saved and emitted, while "",
                        // "0" or "99999999999" (which overflows Int) changes nothing.
                        results.onNext(goal)
                    }
                }
                .setNegativeButton(R.string.walk_health_cancel, null)
                .create()
        }
    }
}
