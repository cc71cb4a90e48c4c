/*
 * Subclasses supply only the message text; the dialog inflates lucky_dialog, writes the message
 * and wires the two controls. Each control and a cancel report a code through resultObserver,
 * which ResultRequest.show turns into the Observable a caller waits on.
 */
package app.dialog.result

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import com.dn.vi.app.scaffold.BtnInterfaceObserver

/**
 * A message dialog that hands back the code of the control that closed it: its button gives
 * [DialogInterface.BUTTON_POSITIVE] (-1), its close control or the back key
 * [DialogInterface.BUTTON_NEGATIVE] (-2).
 */
abstract class ResultDialog : DialogFragment() {

    val resultObserver = BtnInterfaceObserver(this)

    abstract fun getMessage(): CharSequence

    fun withHost(manager: FragmentManager, tag: String) = ResultRequest(this, manager, tag)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lucky_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.lucky_dialog_message).text = getMessage()
        view.findViewById<View>(R.id.lucky_dialog_ok).setOnClickListener { close(DialogInterface.BUTTON_POSITIVE) }
        view.findViewById<View>(R.id.lucky_dialog_close).setOnClickListener { close(DialogInterface.BUTTON_NEGATIVE) }
    }

    /**
     * Reports the same code as the close control, so a caller cannot tell a cancel from a tap on
     * close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        resultObserver.setResult(DialogInterface.BUTTON_NEGATIVE)
    }

    private fun close(code: Int) {
        // The result is set before the dismiss. dismissAllowingStateLoss lets the close go ahead
        // even after the host has saved its state.
        resultObserver.setResult(code)
        dismissAllowingStateLoss()
    }
}
