package com.framework.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A page over a data-binding layout ([getLayoutId]) and a view model ([createViewModel], made once):
 * once the view is made it runs [initView], [initListener] and [initObserver].
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    protected lateinit var mBinding: B

    private var viewModel: VM? = null

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    fun getViewModel(): VM = viewModel ?: createViewModel().also { viewModel = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initObserver() {}

    /** The page's coroutine scope: it ends with the page. */
    fun fragmentScope(): CoroutineScope = lifecycleScope
}
