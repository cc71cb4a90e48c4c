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
 * 数据绑定对话框：视图由 [createBinding] 给出，窗口取 [getWidth]×[getHeight] 与 [createBackgroundDrawable]；
 * [notifyResult] 交出的结果由 [showForResult] 的订阅者收到，对话框关闭时结束
 */
abstract class BaseDialogFragment : DialogFragment(), ValuePicker<Int> {

    private val results = PublishSubject.create<Int>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackgroundDrawable(): Drawable? = null

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    fun notifyResult(result: Int) {
        results.onNext(result)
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
            createBackgroundDrawable()?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onComplete()
    }
}
