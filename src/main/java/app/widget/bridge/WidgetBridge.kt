/*
 * Adapts the ad-scene fragment provider to the news module: fragments come from NewsFragment, and
 * availability checks are passed on to the news cache.
 */
package app.widget.bridge

import androidx.fragment.app.Fragment
import app.ad.scene.AdFragmentProvider
import app.menu.model.AdCallback
import app.news.loader.NewsCacheManager
import news.ui.tab.NewsFragment

class WidgetBridge : AdFragmentProvider {

    override fun createFragment(chanId: Int, catId: String): Fragment {
        return NewsFragment.newInstance(chanId, catId)
    }

    override fun checkAvailable(catId: String, callback: AdCallback<Boolean>) {
        NewsCacheManager.instance.cacheAsync(catId, callback)
    }
}
