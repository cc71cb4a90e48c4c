/*
 * The framework's three-argument onCreateView hands off to the abstract two-argument overload. It
 * then makes the view's lifecycle the binding's owner, so bound LiveData stops with the view, and
 * returns the root. status starts at 0 and changes only through setStatus; nothing in this class
 * reads it.
 */
package app.base.core.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * 数据绑定对话框：视图由两参数的 [onCreateView] 给出，窗口宽占满、高取 [getHeight]，背景取 [getBackground]；
 * [setStatus] 记下对话框的结果状态
 */
abstract class BaseDialogFragment : DialogFragment() {

    var status: Int = 0
        private set

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getBackground(): Drawable? = null

    /**
     * WRAP_CONTENT lets the window take the height its content needs; a subclass returns a pixel
     * size or MATCH_PARENT instead.
     */
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setStatus(status: Int) {
        this.status = status
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = onCreateView(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Sizing happens on each start, after super.onStart, so the window keeps these bounds
            // whenever the dialog comes back.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeight())
            getBackground()?.let { setBackgroundDrawable(it) }
        }
    }
}
