/*
 * Loads a fragment's data lazily, with the view inflated through data binding. loadData runs once
 * per created view, and only when the view exists, the fragment is resumed and it is not hidden.
 * onCreateView, onResume and onHiddenChanged each recheck those conditions, so loading happens in
 * whichever of them first finds all three true.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.BindingFragment
import androidx.databinding.DataBindingUtil
import java.util.HashMap

/**
 * 本类用于优化代码, 取代Fragment的部分功能
 * 里面的函数的执行流程一般是从上到下, 这样利于代码阅读
 */
abstract class BaseBindingFragment<T : ViewDataBinding?> : BindingFragment<T>(){
    private var viewCreated = false
    private var loadPending = true
    private var resumed = false
    private var cache: HashMap<Any, Any>? = null

    override fun clearCache() {
        cache?.clear()
    }

    /**
     * 视图绑定回调
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T? {
        return getBinding()
    }

    /**
     * 判断懒加载OR 预加载
     */
    private fun loadIfReady() {
        if (loadPending && viewCreated && this.resumed && !this.isHidden) {
            loadPending = false
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view rearms loading, so a recreated view loads its data again, while showing or
        // resuming the same view after its first load does not.
        loadPending = true
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        setBinding(DataBindingUtil.inflate(inflater, getLayoutId(), container, false) as T)
        viewCreated = true
        loadIfReady()
        return getBinding()!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        clearCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadIfReady()
    }

    /**
     * 提供 onCreateView 中加载的布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 取代 onResume 懒加载数据
     */
    abstract fun loadData()
}
