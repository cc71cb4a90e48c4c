/*
 * Gives a fragment its view either by inflating getLayoutRes() or through a subclass's
 * two-argument onCreateView, to which the framework's three-argument call forwards. It calls
 * initView once that view exists.
 */
package app.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 以布局资源或 [onCreateView] (inflater, container) 创建视图的碎片，视图建好后调用 [initView]
 */
abstract class CommonFragment : Fragment() {

    /** 布局资源，0 表示由 [onCreateView] 自行创建 */
    abstract fun getLayoutRes(): Int

    /**
     * A layout of 0 with no override gives null, so there is no view and initView never runs.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        if (getLayoutRes() != 0) inflater.inflate(getLayoutRes(), container, false) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** 视图已创建，初始化控件 */
    open fun initView() {}
}
