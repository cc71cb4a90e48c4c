package app.scaffold.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable

/**
 * A dialog page over a data-binding layout ([onCreateBinding]) that hands back one result of type [T]:
 * [postResult] gives it, and closing without one gives [bindingBtnInterface]'s default result.
 */
abstract class BaseBindingFragment<T : Any> : DialogFragment() {

    private val resultObserver: ReactiveFragmentResultObserver<T> by lazy { bindingBtnInterface() }

    abstract fun getLayoutResId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun bindingBtnInterface(): ReactiveFragmentResultObserver<T>

    /** Sets up the dialog's window before it shows. */
    open fun setupWindow(window: Window) {}

    fun showForResult(manager: FragmentManager, tag: String?): Observable<T> {
        show(manager, tag)
        return resultObserver.result
    }

    fun postResult(result: T) = resultObserver.setResult(result)

    /** The page's coroutine scope: it ends with the page. */
    fun uiScope() = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = onCreateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { setupWindow(it) }
    }

    override fun onDestroy() {
        resultObserver.defaultResult()?.let { resultObserver.setResult(it) }
        super.onDestroy()
    }
}
