/*
 * Shows two web pages in one activity, driven by parameters taken from the session AdStore.
 * onCreate reads the params and finishes at once if they are absent, then applies them to this
 * activity and stores them again under a second key. It then resolves two WebPage fragments
 * through ARouter paths and places each one into its own container. Activity results are forwarded
 * to pipeService.
 */
package app.pipe.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.ads.store.AdStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.file.open.ContainerIds
import app.file.open.LayoutIds
import app.web.page.FragmentTabActivity
import app.web.page.WebPage
import app.web.pipe.WebBrowserFragment
import app.web.pipe.WebRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/pipe/page/web")
class PipeWebActivity : FragmentTabActivity() {
    var pageTag: String? = null
    var pageKey: String? = null
    var pageUrl: String? = null
    var pageTitle: String? = null
    var isLoaded = false

    init {
        // The decoded value is not used
        StringDecoder.decode(byteArrayOf(), 157)
    }

    /**
     * Created lazily on first access through ViewModelProvider with NewInstanceFactory, which
     * instantiates the class with its no-argument constructor and keeps it scoped to this
     * activity.
     */
    val pipeService by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebBrowserFragment::class.java)
    }
    val firstContainerId = ContainerIds.first
    val secondContainerId = ContainerIds.second

    override fun initView() {
        // showFragment expects both container ids to exist in this layout.
        setContentView(LayoutIds.MODEL_28)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pipeService.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdStore.session()
        val key = StringDecoder.decode(byteArrayOf(), 51)
        val value = AdStore.session().get(key)
        // A missing key or a value of another type gives null, so the activity closes before any
        // page is shown.
        val webParams = value as? WebRouter.WebParams
        if (webParams == null) {
            finish()
            return
        }
        webParams.applyToConfig(this)
        val store2 = AdStore.session()
        val key2 = StringDecoder.decode(byteArrayOf(), 145)
        // The params are stored under the second key before either page is resolved.
        store2.put(key2, webParams)
        // These casts throw if a route yields something other than a WebPage.
        val firstPage = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 184)).navigation() as WebPage
        val secondPage = ARouter.getInstance().build(ByteStringDecryptor.decode(byteArrayOf(), 19)).navigation() as WebPage
        showFragment(firstPage, this.firstContainerId)
        showFragment(secondPage, this.secondContainerId)
    }

    /**
     * replace removes whatever fragment the container already holds. commit is asynchronous, and
     * it throws if called after the activity's state is saved.
     */
    fun showFragment(fragment: WebPage, containerId: Int) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }
}
