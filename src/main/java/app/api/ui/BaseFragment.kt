package app.api.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import o00OOooo.o000Oooo.o0oooo0.oOooo0.o00OOO0

abstract class BaseFragment : Fragment() {

  private var needsRefresh: Boolean = false

  private val loadingDialogLazy = lazy { o00OOO0(requireContext()) }
  fun getLoadingDialog() = loadingDialogLazy.value

  abstract fun initView()
  abstract fun bindData()
  abstract fun initListener()

  fun finishActivity() {
    activity?.finish()
  }

  fun dismissLoadingDialog() {
    if (getLoadingDialog().isShowing) {
      getLoadingDialog().dismiss()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    dismissLoadingDialog()
  }

  override fun onResume() {
    super.onResume()
    if (needsRefresh) {
      needsRefresh = false
      initView()
      initListener()
      bindData()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    needsRefresh = true
  }
}
