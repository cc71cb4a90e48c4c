/*
 * Shows a list fragment for a keyword taken from the launching intent, filling the whole content
 * area. initData reads and logs the keyword, then replaces the content with a new
 * ItemListFragment. onNewIntent stores the new intent and reruns initData, so a later intent to
 * this instance swaps in a fresh list.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.api.log.core.AdLogger
import app.api.ui.BaseActivity
import app.android.util.FragmentTransactor
import app.items.list.ItemListFragment

class HotNewsActivity : BaseActivity() {
    override fun initData(bundle: Bundle?) {
        val keyword = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 32)) ?: ""
        AdLogger.log(
            ByteStringDecryptor.decrypt(byteArrayOf(), 135),
            ByteStringDecryptor.decrypt(byteArrayOf(), 177) + keyword
        )
        val fragmentManager = supportFragmentManager
        val newsFragment = ItemListFragment.newInstance(StringDecoder.decode(byteArrayOf(), 186), keyword)
        // Replacing rather than adding leaves one list fragment in the content view each time
        // initData runs.
        FragmentTransactor.replaceFragment(fragmentManager, newsFragment, android.R.id.content)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This must come before initData, which reads the keyword from intent; otherwise the old
        // keyword would be used.
        setIntent(intent)
        initData(null)
    }

    override fun initListener() {

    }

    override fun initView() {
    }

    override fun initWindow() {
    }

    companion object Launcher {
        init {
            // decoded value is discarded
            ByteStringDecryptor.decrypt(byteArrayOf(), 124)
        }

        fun startActivity(context: Context, keyword: String) {
            val intent = Intent(context, HotNewsActivity::class.java)
            // An Application context has no task of its own, so the activity needs
            // FLAG_ACTIVITY_NEW_TASK to start from it.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 16), keyword)
            context.startActivity(intent)
        }
    }


}
