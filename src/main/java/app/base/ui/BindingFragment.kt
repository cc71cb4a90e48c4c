/*
 * Keeps a nullable binding that is created with the view and unbound and cleared with it.
 * getBinding is null before onCreateView and after onDestroyView.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 视图由 [createBinding] 给出的数据绑定碎片；视图销毁时解绑；[clearCache] 由子类在它的 onDestroyView 里调用
 */
abstract class BindingFragment<T : ViewDataBinding?> : Fragment() {

    private var binding: T? = null

    fun getBinding(): T? = binding

    fun setBinding(binding: T?) {
        this.binding = binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T?

    /** 清理视图相关的缓存 */
    open fun clearCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // A null binding gives no view, and nothing is set on it.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds whatever binding is current, including one set through setBinding.
        binding?.unbind()
        binding = null
    }
}
