/*
 * Shows one child fragment, chosen from the AppInfo that AdConfig publishes, and keeps a progress
 * indicator visible until a child is chosen. newInstance stores type and cid in the arguments, and
 * initView reads channelType and channelId back from them. bindData observes AdConfig, and each
 * emission goes to renderState, which picks SettingsFragment, NewsListFragment or TabsFragment.
 * currentFragment tracks the displayed child so it can be hidden before a switch and when the view
 * is destroyed.
 */
package news.ui.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.scene.AdSceneTag
import app.ad.scene.AdConfig
import app.share.model.AppInfo
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.menu.model.Resource
import app.ui.base.BaseBindingFragment
import app.android.util.FragmentTransactor
import news.R
import news.databinding.NewsTabBinding
import app.news.list.NewsListFragment
import app.news.multi.TabsFragment
import app.feature.settings.SettingsFragment

class NewsFragment : BaseBindingFragment<NewsTabBinding, NewsViewModel>() {
    /**
     * A value of 1 leads to NewsListFragment, and any other value leads to TabsFragment, unless
     * the settings branch applies.
     */
    var channelType = 0
    var channelId = ""
    var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.news_tab

    override fun createViewModel(): NewsViewModel {
        // The ViewModel is scoped to the hosting activity rather than this fragment, and
        // requireActivity throws if the fragment is not attached.
        return ViewModelProvider(this.requireActivity()).get(NewsViewModel::class.java)
    }

    override fun initListener() {
        // The indicator stays visible until renderState attaches a child.
        binding.progress.visibility = View.VISIBLE
    }

    override fun bindData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        AdConfig.get().observers.observe(viewLifecycleOwner){ state: Resource<AppInfo>->
            renderState(state)
        }
    }

    fun renderState(state: Resource<AppInfo>) {
        // f stays null when the state is not a success or its data is null, so the else branch
        // below keeps the indicator showing.
        var f: Fragment? = null

        if (state.isSuccess) {
            val appInfo = state.data
                if (appInfo == null) {
                    // A success with null data is only reported, and no child fragment is shown.
                    AdSceneTag.error(
                        ByteStringDecryptor.decode(byteArrayOf(), 193),
                        ByteStringDecryptor.decode(byteArrayOf(), 108)
                    )
                } else if (appInfo.appId == ByteStringDecryptor.decode(byteArrayOf(), 46)) {
                    f = SettingsFragment.newInstance(channelType, channelId)
                } else {
                    // For example, channelType 1 with channelId "x" gives
                    // NewsListFragment.newInstance("x", null), while 0 or 2 gives TabsFragment.
                    f = when (channelType) {
                        1 -> NewsListFragment.newInstance(channelId, null)
                        else -> TabsFragment.newInstance(channelType, channelId)
                    }
                }
        }

        if (f != null) {
            // The earlier child is hidden before the new one is switched in, since each emission
            // can produce another fragment.
            removeChildFragment()
            currentFragment = f
            binding.progress.visibility = View.GONE
            FragmentTransactor.switchFragment(
                childFragmentManager,
                f,
                R.id.container, "", 0, 0
            )
        } else {
            // show loading
            binding.progress.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        val args = arguments
        // The elvis operator falls back to 0 and "" when there are no arguments.
        channelType = args?.getInt(ByteStringDecryptor.decode(byteArrayOf(), 3), 0) ?: 0
        channelId = args?.getString(ByteStringDecryptor.decode(byteArrayOf(), 243), "") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // currentFragment is cleared so that a renderState after the view is recreated has no
        // stale child to hide.
        removeChildFragment()
    }

    fun removeChildFragment() {
        currentFragment?.let { FragmentTransactor.hideFragment(childFragmentManager, it) }
        currentFragment = null
    }

    companion object{
        init {
            // Decodes these strings on class load; the results are not used
            StringDecoder.decode(byteArrayOf(), 111)
            StringDecoder.decode(byteArrayOf(), 152)
            ByteStringDecryptor.decode(byteArrayOf(), 93)
        }

        fun newInstance(type: Int, cid: String): NewsFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 61), type)
            args.putString(ByteStringDecryptor.decode(byteArrayOf(), 161), cid)
            val newsFragment = NewsFragment()
            newsFragment.arguments = args
            return newsFragment
        }
    }
}
