/*
 * Opens FullContainerActivity with a route extra, finds the NecessiesLifeArticle fragment it
 * hosts, and checks the article's opening text and that the back button finishes the activity.
 */
package com.cc.bb.apacket16.article.view

import android.content.Intent
import app.container.full.FullContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NecessiesLifeArticleTest {

    @Test
    fun routeShowsTheArticleAndBackFinishes() {
        // the route extra's key is a hidden string, which decodes to ""
        val intent = Intent(RuntimeEnvironment.getApplication(), FullContainerActivity::class.java)
            .putExtra("", "/new/necessities/life/article/page/necessities")
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        // Idling the main looper lets posted work, such as the fragment's setup and text binding,
        // run before the fragment list is read.
        ShadowLooper.idleMainLooper()
        // single() fails the test if the route hosted no article fragment or more than one.
        val article = activity.supportFragmentManager.fragments.filterIsInstance<NecessiesLifeArticle>().single()
        assertTrue(article.binding.tvArticleNecessitiesLife.text.startsWith("养生5个简单方法"))

        article.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
