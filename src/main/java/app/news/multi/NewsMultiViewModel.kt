/*
 * Serves news for several tabs: findTab looks up a tab's ad config by name, and loadTab fetches
 * one tab's list into the shared newsLiveData.
 */
package app.news.multi

import app.ad.scene.AdConfig
import app.share.model.ShareCallback
import app.share.model.ShareToken
import app.menu.model.Resource
import app.api.ui.ApiViewModel
import news.data.NewsFacade
import o00OOooo.o0oooo0.o0Oo0Oo

/**
 * 资讯 viewModel - 多 tab
 */
class NewsMultiViewModel(private val repository: NewsFacade) : ApiViewModel() {

    // ---------------- 内容 ---------------- //
    val newsLiveData = o0Oo0Oo<Resource<List<ShareToken>>>()

    // ---------------- 广告 ---------------- //
    fun findTab(tab: String): ShareCallback? =
        AdConfig.get().getAd(tab)

    // ---------------- 数据源 ---------------- //
    fun loadTab(type: String, markId: Int) {
        launch {
            // Every tab feeds the one newsLiveData; type and markId go to repository.getNewsList
            // unchanged.
            newsLiveData.o0ooo0o(repository.getNewsList(type, markId))
        }
    }
}
