/*
 * Builds the dialog in three lifecycle steps: onCreate applies the theme, onCreateView inflates
 * the binding, and onStart applies the background and window animation. Results pass through a
 * single observer that showForResult and setResult share.
 */
package app.base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import io.reactivex.rxjava3.core.Observable

/**
 * 带结果的数据绑定对话框：视图由 [createBinding] 给出；[setResult] 的结果经 [createResultObserver]
 * 交给 [showForResult] 的订阅者；主题、窗口动画为 -1 时用默认
 */
abstract class ResultDialogFragment<T> : DialogFragment() {

    /**
     * Lazy, so a subclass override of createResultObserver runs on first use rather than during
     * construction, and both showForResult and setResult reach the same instance.
     */
    private val resultObserver: ReactiveFragmentResultObserver<T> by lazy { createResultObserver() }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createResultObserver(): ReactiveFragmentResultObserver<T> = ReactiveFragmentResultObserver(this)

    open fun createBackground(): Drawable? = null

    open fun clearViewCache() {}

    open fun getThemeResId(): Int = -1

    open fun getAnimationStyle(): Int = -1

    @Suppress("UNCHECKED_CAST")
    fun showForResult(manager: FragmentManager, tag: String?): Observable<T & Any> =
        resultObserver.showForResult(manager, tag) as Observable<T & Any>

    open fun setResult(result: T) {
        resultObserver.setResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than -1, 0 included, goes to setStyle. STYLE_NORMAL keeps the dialog's
        // title area.
        if (getThemeResId() != -1) setStyle(STYLE_NORMAL, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        // Ties LiveData in the layout's expressions to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // No setLayout is called, so the window keeps the size its theme gives it.
        dialog?.window?.apply {
            createBackground()?.let { setBackgroundDrawable(it) }
            if (getAnimationStyle() != -1) setWindowAnimations(getAnimationStyle())
        }
    }
}
