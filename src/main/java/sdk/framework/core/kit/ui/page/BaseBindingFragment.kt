/*
 * A fragment base whose view is a data-binding root: the subclass's createBinding inflates it, the
 * binding is kept, and onInit runs from onCreate.
 */
package sdk.framework.core.kit.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.android.core.base.page.WebPage

/** A page whose view is the root of the binding that [createBinding] makes. */
abstract class BaseBindingFragment<B : ViewDataBinding> : WebPage() {

    /**
     * Null until inflateView runs; before then getBinding throws IllegalStateException.
     */
    private var binding: B? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    fun getBinding(): B = binding ?: throw IllegalStateException("binding is not created")

    open fun onInit(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit(savedInstanceState)
    }

    override fun getContentLayoutId(): Int = 0

    /**
     * Stores the binding before returning its root, so getBinding works from then on.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        createBinding(inflater, container).also { binding = it }.root

    override fun initAll() {}

    override fun initListener() {}
}
