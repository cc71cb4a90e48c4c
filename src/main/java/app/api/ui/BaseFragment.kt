/*
 * Fragment base that defers its setup hooks: onViewCreated sets a flag, and the next onResume
 * clears it and runs initView, initListener and bindData once per created view.
 */
package app.api.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

  private var needsRefresh: Boolean = false

  /**
   * Built with requireContext() on first access, which throws if the fragment is not attached.
   */
  private val loadingDialogLazy = lazy { AppCompatDialog(requireContext()) }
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
    // A resume without a new view, such as the activity returning to the foreground, skips setup.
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
