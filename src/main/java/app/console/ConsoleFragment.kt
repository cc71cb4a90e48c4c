/*
 * Shows a debug dialog with a console switch, three page buttons, and OK, log and refresh buttons
 * that act through ConsoleViewModel. The view model's consoleOpen mirrors the switch, and its
 * syncData starts when the dialog is built. A page button dismisses the dialog and adds its page
 * over the activity's content. Each dismissal applies the setting, then completes the stream that
 * showForResult returns.
 */
package app.console

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.settings.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * The debug console that [PasscodePrompt] opens: the console switch (applied when the console
 * closes), the log dialog and a fresh config request, through [ConsoleViewModel]; and the console's
 * pages (the ad config's [CheckboxListFragment], the versions' [WbVerConsoleFragment]).
 */
class ConsoleFragment : DialogFragment() {

    /**
     * It gets no items and only completes, on dismissal.
     */
    private val closed = PublishSubject.create<Int>()

    val viewModel: ConsoleViewModel by lazy { ViewModelProvider(this)[ConsoleViewModel::class.java] }

    lateinit var consoleSwitch: CheckBox

    /**
     * Each call returns the same subject, so a subscriber that comes after a dismissal gets
     * completion at once.
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return closed
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        consoleSwitch = CheckBox(requireContext()).apply {
            setText(R.string.console_switch)
            setOnCheckedChangeListener { _, checked -> viewModel.consoleOpen.value = checked }
        }
        // Setting isChecked to the value it already has fires no listener, so the switch and
        // consoleOpen do not feed each other in a loop; null reads as off.
        viewModel.consoleOpen.observe(this) { open -> consoleSwitch.isChecked = open == true }
        lifecycleScope.launch { viewModel.syncData() }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.console_title)
            .setView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(consoleSwitch)
                addView(pageButton(R.string.console_page_config) { CheckboxListFragment.newInstance() })
                addView(pageButton(R.string.console_page_versions) { WbVerConsoleFragment.newInstance() })
                addView(pageButton(R.string.console_page_scenes) { ConsoleFragment2.newInstance() })
            })
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.console_logs, null)
            .setNegativeButton(R.string.console_refresh, null)
            .create()
        // The buttons exist only once the dialog is shown. Listeners set on them directly keep the
        // log and refresh buttons from closing the dialog, while OK's null listener still
        // dismisses it.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { viewModel.showLogDialog(consoleSwitch) }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { viewModel.refreshConfig() }
        }
        return dialog
    }

    /** A button that closes the console and opens [page] over the activity's content. */
    private fun pageButton(text: Int, page: () -> Fragment) = Button(requireContext()).apply {
        setText(text)
        setOnClickListener {
            val manager = requireActivity().supportFragmentManager
            dismiss()
            // page() builds a fresh fragment on each click, and the back-stack entry lets Back
            // remove it.
            manager.beginTransaction().add(android.R.id.content, page()).addToBackStack(null).commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from OK, a page button or cancel, so the setting
        // is applied before subscribers see completion.
        viewModel.applyConsoleSetting()
        closed.onComplete()
    }
}
