/*
 * Builds the view from createBinding and sizes the window in onStart, because the window exists
 * only once the dialog is shown. The result code waits in a field until onDismiss, which emits it
 * and then completes the subject returned by showForResult.
 */
package app.base.framework.core.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog whose view is the binding of [createBinding], its window [dialogWidth] × [dialogHeight]
 * on [dialogBackground]; [showForResult] hands on the result code set by [setResultCode] when the
 * dialog closes (none if no code was set), then ends.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private val results = PublishSubject.create<Int>()
    /**
     * Null until setResultCode is called; a later call overwrites an earlier one.
     */
    private var resultCode: Int? = null

    open val dialogWidth: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogBackground: Drawable? get() = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding leaves the dialog without a content view.
        val binding = createBinding(inflater, container) ?: return null
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs on every start, so the size and background are set again after the dialog
            // returns to the foreground.
            setLayout(dialogWidth, dialogHeight)
            dialogBackground?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the last code is emitted: for example, setResultCode(1) then setResultCode(2)
        // delivers just 2. With no code set, subscribers see only completion.
        resultCode?.let { results.onNext(it) }
        // Once completed, the subject emits nothing more, even if this dialog is shown again.
        results.onComplete()
    }
}
