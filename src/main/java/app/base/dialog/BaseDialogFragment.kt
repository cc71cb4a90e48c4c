package app.base.dialog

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
import lib.widget.dialog.picker.value.ValuePicker

/**
 * 数据绑定对话框：视图由 [createBinding]（或 [inflateBinding]）给出，窗口取 [getWidth]×[getHeight] 与
 * [createBackground]，[getThemeResId]、[getAnimationStyle] 大于 0 时套用；
 * [notifyResult]（[setResultCode]）交出的结果由 [showForResult] 的订阅者收到，对话框关闭时结束
 */
abstract class BaseDialogFragment : DialogFragment(), ValuePicker<Int> {

    private val results = PublishSubject.create<Int>()

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    /** The form of [createBinding] that the info dialog gives. */
    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    /** The form of [createBinding] that the loading dialog gives. */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw IllegalStateException("${javaClass.name} gives no binding")

    open fun createBackgroundDrawable(): Drawable? = null

    /** The window's background as the info dialog gives it. */
    open val backgroundDrawable: Drawable? get() = null

    open fun createBackground(): Drawable? = backgroundDrawable ?: createBackgroundDrawable()

    /** The dialog's theme; none when not above 0. */
    open fun getThemeResId(): Int = -1

    /** The window's animations; none when not above 0. */
    open fun getAnimationStyle(): Int = -1

    /** Drops the views a dialog keeps. */
    open fun clearViewCache() {}

    /** Drops the views a dialog keeps (the info dialog's name). */
    open fun clearCache() {}

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    fun notifyResult(result: Int) {
        results.onNext(result)
    }

    fun setResultCode(code: Int) = notifyResult(code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeResId() > 0) setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(getWidth(), getHeight())
            createBackground()?.let { setBackgroundDrawable(it) }
            if (getAnimationStyle() > 0) setWindowAnimations(getAnimationStyle())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onComplete()
    }
}
