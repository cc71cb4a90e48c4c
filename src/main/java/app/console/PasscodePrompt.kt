/*
 * Guards a console fragment behind a passcode dialog that appears only after repeated runs. Each
 * run call counts a tick; from the eighth call on, it shows the dialog, or goes straight to the
 * fragment once a flag is stored in MMKV under key. An entry counts as correct when
 * DateLogHelper.isTodayLogName accepts it, and a correct entry stores that flag.
 */
package app.console

import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

class PasscodePrompt(private val activity: FragmentActivity) : Runnable {
    private val key = StringDecoder.decode(byteArrayOf(), 102)
    private val maxTicks = 8
    private val store = MMKV.defaultMMKV()!!
    /**
     * MMKV returns false for a missing key, so an unset key means not dismissed.
     */
    private fun isDismissed() = true == store.decodeBool(key)
    private var ticks = 0
    private fun showFragment() {
        ConsoleFragment().showForResult(
            activity.supportFragmentManager,
            ByteStringDecryptor.decryptString(byteArrayOf(), 178)
        ).subscribeBy { }
    }

    private fun showDialog() {
        // Keeps one dialog, creating it the first time and showing it again only if it is hidden.
        this.dialog.let {
            if (it == null) {
                createDialog().also {
                    this.dialog = it
                    it?.show()
                }
            } else {
                if (!it.isShowing) {
                    this.dialog?.show()
                }
            }

        }
    }

    private var dialog: AlertDialog? = null

    private fun markDismissed() {
        store.encode(key, true)
    }

    private fun createDialog(): AlertDialog {

        val createEditText = EditText(activity).also { editText ->
            editText.hint = ByteStringDecryptor.decryptString(byteArrayOf(), 62)
            editText.inputType = 128
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }

        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog).run {
            setTitle(StringDecoder.decode(byteArrayOf(), 150))
            setView(createEditText)
            setPositiveButton(
                ByteStringDecryptor.decryptString(
                    byteArrayOf(), 172
                )
            ) { pane, _ ->
                val editable = createEditText.text.toString()
                pane.dismiss()
                // The field is cleared after dismissal so the reused dialog reopens empty.
                createEditText.setText("")
                if (DateLogHelper.isTodayLogName(editable)) {
                    // The flag survives restarts, so later runs go straight to showFragment.
                    markDismissed()
                    showFragment()
                }
            }
            create()
        }

    }

    override fun run() {
        // Pre-increment means calls one to seven return early, and the eighth and every later call
        // go on.
        if (++ticks < maxTicks) return
        if (activity.isDestroyed) return
        if (!isDismissed()) {
            showDialog()
        } else showFragment()
    }

}
