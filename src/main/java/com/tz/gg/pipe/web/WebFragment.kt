/*
 * Hosts a web page in a routed fragment. On activity creation it reads web parameters from the
 * current param store, lets them fill the public fields, fetches an optional interrupt provider
 * through ARouter, and passes the WebView, title, listener and cache flag to an activity-scoped
 * WebBrowserFragment view model before loading url. Back presses first ask the view model to go
 * back in the WebView, and close the tab page only when it cannot. A scroll listener hands url to
 * a routed provider once, after deep enough scrolling.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.us.DoIProvider2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import sdk.framework.core.kit.ui.nav.params.ParamStore
import sdk.framework.core.kit.ui.page.BaseBindingFragment
import sdk.framework.core.kit.ui.page.FragmentTabActivity
import sdk.framework.core.kit.ui.page.event.AdEventChannel
import app.web.pipe.WebBrowserFragment
import app.web.pipe.WebRouter
import sdk.pipe.sense.web.databinding.FragmentWebBinding
import sdk.pipe.sense.web.route.Router

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<FragmentWebBinding>() {

    /**
     * Passed as the last argument of configureWebView, and stays false unless the parameters set
     * it.
     */
    @JvmField
    var useCache: Boolean = false

    @JvmField
    var interruptServer: WebViewInterruptServer? = null

    /**
     * Used by navigateTo, loadUrl and the scroll handler, so applyToWebFragment must set it before
     * those run.
     */
    @JvmField
    var url: String = ""

    @JvmField
    var title = ""

    /**
     * If null or empty when the activity is created, a second decoded value replaces it before it
     * keys createInterrupt.
     */
    @JvmField
    var interruptKey: String = ByteStringDecryptor.decryptString(byteArrayOf(), 52)

    // 仅首次滚动触发
    private val loadTriggered = AtomicBoolean(false)

    /**
     * Enabled from the start, and registered with the fragment as lifecycle owner, so the
     * dispatcher drops it when the fragment is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!service.goBackIfPossible(getBinding().webView)) {
                // Disabling first lets any later back press reach the next callback instead of
                // coming here again while the page closes.
                isEnabled = false
                Logger.log(StringDecoder.decode(byteArrayOf(), 34))
                (activity as? FragmentTabActivity)?.let { tabActivity ->
                    tabActivity.scope().launch {
                        tabActivity.closePage()
                    }
                }
            }
        }
    }

    // 宿主 Activity 级共享的 ViewModel
    private val service by lazy {
        // NewInstanceFactory needs a no-argument constructor, and the activity scope gives every
        // fragment in that activity one shared instance.
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[WebBrowserFragment::class.java]
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices never trigger
        // the provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding().webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // 仅首次滚动触发一次
                if (!loadTriggered.get() && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                    (Router.navigate(StringDecoder.decode(byteArrayOf(), 81)) as DoIProvider2?)?.handle(
                        url
                    )
                    // Set even when navigation returns no provider, so the lookup is attempted
                    // only once.
                    loadTriggered.set(true)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without parameters it returns here, with no view model binding, no page load and no
        // scroll listener.
        val router: WebRouter.WebParams =
            AdEventChannel.read(
                ParamStore.current(),
                StringDecoder.decode(byteArrayOf(), 108)
            ) as WebRouter.WebParams?
                ?: return
        // Must run first, because everything below reads the fields it fills.
        router.applyToWebFragment(this)
        val postcard = ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), 143)
        )
        (postcard.navigation() as? WebViewInterruptServer)?.let {
            // Otherwise interruptServer stays null, and so does the listener below.
            interruptServer = it
        }
        getBinding().setViewModel(service)
        if (interruptKey.isNullOrEmpty()) {
            interruptKey = ByteStringDecryptor.decryptString(byteArrayOf(), 199)
        }
        // A null listener is still passed to configureWebView, and openChooser is then skipped.
        val pageEventListener = interruptServer?.createInterrupt(interruptKey)
        val webView = getBinding().webView
        service.configureWebView(
            webView,
            title,
            pageEventListener,
            useCache
        )
        pageEventListener?.openChooser(
            requireActivity(),
            requireActivity(),
            getBinding().webView
        )
        service.navigateTo(url)

        getBinding().reloadView.setOnClickListener {
            // The reload button asks the view model for its initial URL instead of reading url
            // again.
            service.loadInitialUrl(getBinding().webView)
        }
        getBinding().webView.loadUrl(url)
        setupScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Loading is stopped before destroy. Any exception, such as a binding that is no
            // longer available, is swallowed so view teardown goes on.
            getBinding().webView.stopLoading()
            getBinding().webView.destroy()
        } catch (e: Exception) {
            // Ignore
        }
    }
}
