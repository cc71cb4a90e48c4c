package app.base.core.common.page.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A page whose view is the root of the [binding] that [onCreateView] makes. */
abstract class BaseBindingFragment<B : ViewDataBinding> : WebPage() {

    lateinit var binding: B

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): B

    override fun getContentLayoutId(): Int = 0

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        onCreateView(inflater, container).also { binding = it }.root

    override fun initAll() {}

    override fun initListener() {}

    /** Drops what the page keeps while it shows. */
    open fun clearCache() {}
}
