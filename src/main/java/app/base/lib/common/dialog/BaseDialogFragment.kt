/*
 * Inflates the view through inflateBinding and sizes the window in onStart. The result is recorded
 * in a field by any of four setters and emitted only when the dialog is dismissed, after which the
 * subject completes.
 */
package app.base.lib.common.dialog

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
 * 数据绑定对话框：视图由 [inflateBinding] 给出，窗口取 [dialogWidth]×[dialogHeight] 与 [createBackground]；
 * [setResult]（也作 [setResultCode]、[notifyResult]、[sendResult]）记下的结果在对话框关闭时交给 [showForResult] 的订阅者
 */
abstract class BaseDialogFragment : DialogFragment() {

    private val results = PublishSubject.create<Int>()
    /**
     * Null until one of the setters runs; the last value set wins.
     */
    private var result: Int? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The window's width in pixels as a dialog chooses it (the lib_common dialogs: the screen less a margin). */
    open fun getThemeStyle(): Int = dialogWidth()

    /**
     * Null keeps the background the theme gives.
     */
    open fun createBackground(): Drawable? = null

    /** Drops the views a dialog keeps. */
    open fun clearCache() {}

    /**
     * PublishSubject does not replay, so callers must subscribe before the dialog is dismissed.
     */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    /** Shows the dialog even after the page's state was saved. */
    fun showAllowingLoss(manager: FragmentManager, tag: String?) {
        // Unlike show, this commit may be lost if the activity is later restored from its saved
        // state.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun setResult(code: Int) {
        result = code
    }

    /**
     * setResultCode, notifyResult and sendResult all write the same field as setResult.
     */
    fun setResultCode(code: Int) = setResult(code)

    fun notifyResult(code: Int) = setResult(code)

    fun sendResult(code: Int) = setResult(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width comes from getThemeStyle, which defaults to dialogWidth, so a subclass
            // overriding getThemeStyle decides the width whatever dialogWidth returns.
            setLayout(getThemeStyle(), dialogHeight())
            createBackground()?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no result set, subscribers get only completion.
        result?.let { results.onNext(it) }
        results.onComplete()
    }
}
