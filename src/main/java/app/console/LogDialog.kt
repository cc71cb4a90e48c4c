package app.console

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.bootstrap.DebugFileManager
import app.settings.R
import app.text.TextTable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The console's log dialog: today's log file name (the name [DateLogHelper] checks) and whether the
 * debug marker is set. [createDialog] shows it; its observable ends when the dialog closes.
 */
class LogDialog : DialogFragment() {

    private val closed = PublishSubject.create<Int>()

    fun createDialog(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return closed
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val message = getString(R.string.console_log_file, TextTable.prefix + today + TextTable.suffix) + "\n" +
            getString(R.string.console_log_debug, DebugFileManager.isDebugEnabled().toString())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.console_logs)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closed.onComplete()
    }

    /** Makes the log dialog. */
    object Factory {
        fun create(): LogDialog = LogDialog()
    }
}
