package app.framework.android.core.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 以 [inflateView] 创建视图的碎片；视图建好后调用 [initAll] 与 [initListener]
 */
abstract class WebPage : Fragment() {

    /** 内容布局，0 表示不渲染 */
    abstract fun getContentLayoutId(): Int

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        if (getContentLayoutId() != 0) inflater.inflate(getContentLayoutId(), container, false) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
        initListener()
    }

    abstract fun initAll()

    abstract fun initListener()

    /** 显示或隐藏切换时执行的任务：重新显示时再次初始化 */
    open fun getHiddenChangedTask(): Runnable = Runnable {
        if (!isHidden && view != null) initAll()
    }
}
