package app.ads.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.base.mvvm.BindingFragment
import app.ui.base.mvvm.LoadingViewModel

/**
 * 说明：Fragment 基类，在视图销毁时清理视图缓存
 */
abstract class BaseBindingFragment<Binding : ViewDataBinding, VM : LoadingViewModel> : BindingFragment<Binding, VM>() {

	@JvmField
	var viewCache: HashMap<*, *>? = null

	/** The scope of the page's view: its jobs end when the view is destroyed. */
	fun mainScope() = viewLifecycleOwner.lifecycleScope

	fun clearViewCache() {
		viewCache?.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
