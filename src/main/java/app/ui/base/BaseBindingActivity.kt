/*
 * Base activity that sets its content view from getLayoutId through data binding and builds its
 * view model once, on first access to viewModel.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.api.ui.ApiViewModel
import app.api.ui.BaseActivity
import androidx.databinding.DataBindingUtil

/**
 * 基础绑定器活动
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    // 视图绑定器
    lateinit var binding: T

    // ViewModelLazy
    private val viewModelLazy = lazy { createViewModel() }
    val viewModel get() = viewModelLazy.value

    abstract fun createViewModel(): VM
    abstract fun getLayoutId(): Int

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so initWindow must have run before destruction, or this access
        // throws.
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun initWindow() {
        binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        binding.lifecycleOwner = this
    }
}
