/*
 * Declares an ARouter provider for a news feature: it builds a news fragment from a given
 * fragment, builds a channel host from string identifiers, and opens an article detail page.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import app.video.fragment.host.VideoFragmentHost
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {

    // 获取新闻界面
    fun getNewsFragment(fragment: Fragment): Fragment

    // 获取频道
    fun getNewsChannel(
        channelId: String,
        categoryName: String,
        mediaFrom: String,
        adId: String,
        audioFileId: String,
        sceneId: String
    ): VideoFragmentHost

    // 打开文章详情页
    fun openArticle(
        context: Context,
        itemId: String,
        groupId: String,
        mediaFrom: String,
        flag: Boolean
    )
}
