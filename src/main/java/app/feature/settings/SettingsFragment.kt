/*
 * Shows a page whose content is a child fragment, added only after SdkInitHelper reports a
 * successful init. newInstance stores the page index and title in the arguments. initView reads
 * the index back, shows RewardDialogBinding and asks the view model to load news. bindData then
 * watches initResult: a true result hides that view and swaps in the view model's fragment for
 * pageIndex.
 */
package app.feature.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ad.feed.render.SdkInitHelper
import app.android.util.FragmentTransactor
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.ui.base.BaseBindingFragment
import app.widget.bridge.LayoutIds
import app.widget.bridge.TransitionType
import app.widget.bridge.settings.SettingsFragmentBinding

class SettingsFragment : BaseBindingFragment<SettingsFragmentBinding, NewsTTViewModel>() {
    @JvmField
    var pageIndex = 0

    override fun getLayoutId() = LayoutIds.fragment_settings

    override fun createViewModel() = ViewModelProvider(this).get(NewsTTViewModel::class.java)

    override fun bindData() {
        SdkInitHelper.initResult.observe(viewLifecycleOwner) {
            if (it) {
                showChildFragment()
            } else {
                // A false result starts another initSdk call, passing the view model's
                // cachedValue, instead of showing content.
                SdkInitHelper.initSdk(requireContext(), viewModel.cachedValue)
            }
        }
    }

    override fun initView() {
        // Keeps the current pageIndex, 0 by default, both when arguments is null and when the key
        // is absent.
        pageIndex = arguments?.getInt(StringDecoder.decodeString(byteArrayOf(), 69), pageIndex) ?: pageIndex
        arguments?.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 148), "")
        binding.RewardDialogBinding.visibility = View.VISIBLE
        viewModel.loadNewsIfNeeded()
    }

    override fun initListener() {}

    fun showChildFragment() {
        binding.RewardDialogBinding.visibility = View.GONE
        val childFragment = viewModel.createFragment(pageIndex)
        // The child is placed through childFragmentManager, so it lives inside this fragment.
        FragmentTransactor.switchFragment(childFragmentManager, childFragment, TransitionType.contentContainer, "", 0, 0)
    }

    companion object {

        init {
            // Decoder calls whose results are not used
            StringDecoder.decodeString(byteArrayOf(), 232)
            ByteStringDecryptor.decrypt(byteArrayOf(), 59)
            StringDecoder.decodeString(byteArrayOf(), 238)
        }

        fun newInstance(pageIndex: Int, title: String): SettingsFragment {
            val args = Bundle().apply {
                putInt(StringDecoder.decodeString(byteArrayOf(), 112), pageIndex)
                putString(ByteStringDecryptor.decrypt(byteArrayOf(), 181), title)
            }
            return SettingsFragment().apply { arguments = args }
        }
    }
}
