/*
 * Shows a URL in a WebView with a title bar, a progress bar, a refresh button and an ad area.
 * Callers go through the companion's startActivity, which puts title, URL and source into the
 * intent and keeps an optional callback in a static field. initData reads those extras back, stops
 * early on an empty URL, then has BrowserViewModel set up the WebView, load the page and show the
 * ad. initListener ties the view model's LiveData to the views, and onDestroy tears the WebView
 * down and then fires and clears the stored callback.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.common.ad.logging.log
import app.core.common.ad.logging.logEvent
import app.ad.scene.AdSceneTag
import app.ad.scene.AdConfig
import app.menu.model.AdCallback
import app.ui.base.BaseBindingActivity
import app.core.common.util.WindowUtils
import app.widget.bridge.LayoutIds
import app.core.feature.browser.databinding.ActivityWebPageBinding
import app.browser.BrowserViewModel
import app.widget.hot.HotWidgetUpdater
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo.o000Oooo_3

class WebPageActivity : BaseBindingActivity<ActivityWebPageBinding, BrowserViewModel>() {

    companion object {
        // Decoded once when the class is loaded; the results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 162)
            StringDecoder.decode(byteArrayOf(), 128)
            StringDecoder.decode(byteArrayOf(), 237)
            StringDecoder.decode(byteArrayOf(), 19)
        }

        /**
         * Static, so it outlives any one activity instance and holds only one callback at a time;
         * a second startActivity before the first page closes replaces it, and only the latest
         * caller is notified.
         */
        private var closeCallback: AdCallback<Boolean>? = null

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            source: Int,
            callback: AdCallback<Boolean>? = null
        ) {
            val intent = Intent(context, WebPageActivity::class.java)
            // A non-Activity context, such as an application or service context, has no task to
            // join, so starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(ByteStringDecryptor.decrypt(byteArrayOf(), 74), title)
            intent.putExtra(ByteStringDecryptor.decrypt(byteArrayOf(), 8), url)
            intent.putExtra(ByteStringDecryptor.decrypt(byteArrayOf(), 37), source)
            closeCallback = callback
            context.startActivity(intent)
        }
    }

    private var title: String = ""
    /**
     * Filled from the intent in initData; the refresh button falls back to this URL when the view
     * model has none.
     */
    private var url: String = ""
    private var source: Int = 0

    override fun getLayoutId(): Int = LayoutIds.WEB_PAGE

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this)[BrowserViewModel::class.java]
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null intent or a missing extra gives the empty or zero default, so these fields are
        // never null.
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 105)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 250)) ?: ""
        source = intent?.getIntExtra(ByteStringDecryptor.decrypt(byteArrayOf(), 197), 0) ?: 0

        AdSceneTag.log(
            ByteStringDecryptor.decrypt(byteArrayOf(), 224),
            ByteStringDecryptor.decrypt(byteArrayOf(), 73) + title +
                StringDecoder.decode(byteArrayOf(), 30) + url +
                StringDecoder.decode(byteArrayOf(), 157) + source
        )

        // With no URL there is nothing to load, so the activity logs the event and closes before
        // any title, widget or WebView setup runs.
        if (url.isEmpty()) {
            AdSceneTag.logEvent(
                ByteStringDecryptor.decrypt(byteArrayOf(), 44),
                StringDecoder.decode(byteArrayOf(), 94)
            )
            finish()
            return
        }

        binding.titleView.text = title
        // Only source 2 clears the keyword through HotWidgetProvider and asks HotWidgetUpdater to
        // refresh; any other value skips this.
        if (source == 2) {
            HotWidgetProvider.setKeyword("")
            HotWidgetUpdater.update()
        }
        // Settings and clients are applied before loadUrl so the first request already runs with
        // them.
        viewModel.configureSettings(binding.webView)
        viewModel.bindClients(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.showAd(this, binding.adContainer)
    }

    override fun initView() {
        WindowUtils.applyWindow(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Hidden at start; the loadSuccess observer shows it only when a load reports failure.
        binding.rewardDialog.refreshButton
            .visibility = View.GONE

        binding.backButton.setOnClickListener {
            goBackOrFinish()
        }

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.rewardDialog.refreshButton.setOnClickListener {
            // Reloads the view model's current URL when it has one, otherwise the URL from the
            // intent.
            viewModel.loadUrl(binding.webView, viewModel.url ?: url)
        }
    }

    override fun initListener() {
        // Each time this LiveData emits, the text zoom is read again and applied to the WebView.
        AdConfig.get().observers.observe(this) {
            val textZoom = o000Oooo_3.o000Oooo().o000Oooo()
            viewModel.setTextZoom(binding.webView, textZoom)
        }

        viewModel.title.observe(this) { value ->
            if (value != null) {
                binding.titleView.text = value
            }
        }
        viewModel.loading.observe(this) { value ->
            if (value) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.progress.observe(this) { value ->
            binding.progressBar.progress = value
        }

        viewModel.loadSuccess.observe(this) { value ->
            if (value) {
                binding.rewardDialog.refreshButton.visibility = View.GONE
            } else {
                binding.rewardDialog.refreshButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Steps back through the WebView history first, so both the back button and system back close
     * the activity only from the first page.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy() so the view tree no longer
        // holds it while it is torn down.
        val parent = binding.webView.parent
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()

        // Runs after super.onDestroy, and also when initData finished early on an empty URL;
        // clearing it afterwards keeps the static field from holding the caller's callback.
        closeCallback?.accept(true)
        closeCallback = null
    }
}
