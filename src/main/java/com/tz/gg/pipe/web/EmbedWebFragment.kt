/*
 * A routed fragment that wraps a web page in a toolbar container. After the activity is created,
 * it injects its route arguments and shows the title in the toolbar. It wires the back arrow to
 * the hosting FragmentTabActivity. It then builds a WebPage fragment through ARouter, passing
 * webUrl and extJs, and places it in the binding's container.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.base.core.common.page.component.BaseBindingFragment
import app.base.core.common.page.component.FragmentTabActivity
import app.base.core.common.page.component.WebPage
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.module.core.shared.databinding.AdManagerHolder
import java.util.HashMap

/**
 * 容器
 */
@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<AdManagerHolder>() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""


    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun onCreateView(inflateract: LayoutInflater, container: ViewGroup?): AdManagerHolder {
        return AdManagerHolder.inflate(inflateract, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection must happen before title, webUrl or extJs are read, because until then they
        // hold their empty-string defaults.
        ARouter.getInstance().inject(this)
        binding.toolbar.title = title
        // Outside a FragmentTabActivity the safe cast gives null, so the back arrow does nothing.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? FragmentTabActivity)?.navigateBack()
        }
        // The cast throws if navigation returns null or anything other than a WebPage.
        val webPage = ARouter.getInstance()
            .build(ByteStringDecryptor.decrypt(byteArrayOf(), 1))
            .withString(StringDecoder.decode(byteArrayOf(), 33), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 240), extJs)
            // 跳转
            .navigation() as WebPage
        // replace removes any fragment already in the container before adding the new one, so a
        // recreated view does not stack pages.
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, webPage, ByteStringDecryptor.decrypt(byteArrayOf(), 102))
            .commit()
    }

    private var cache: HashMap<Any, Any>? = null

    override fun clearCache() {
        (cache ?: return).clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


}
