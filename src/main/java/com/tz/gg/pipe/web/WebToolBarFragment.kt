/*
 * Shows a toolbar for a web page. On activity creation it reads web parameters under a decoded
 * key, lets them set title, shows that title on the toolbar, and finishes the activity when the
 * navigation icon is clicked. Without parameters it returns early, keeping the default title and
 * no navigation handler.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.codec.ByteStringDecryptor
import sdk.framework.core.kit.ui.nav.params.ParamStore
import sdk.framework.core.kit.ui.page.BaseBindingFragment
import sdk.framework.core.kit.ui.page.event.AdEventChannel
import app.web.pipe.WebRouter
import sdk.pipe.sense.web.databinding.FragmentWebToolbarBinding

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment<FragmentWebToolbarBinding>() {

    /**
     * Stays empty until applyToToolbar sets it.
     */
    @JvmField
    var title = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebToolbarBinding {
        return FragmentWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val router: WebRouter.WebParams =
            AdEventChannel.read(
                ParamStore.current(),
                ByteStringDecryptor.decryptString(byteArrayOf(), 21)
            ) as WebRouter.WebParams?
                ?: return
        // Must run before the title is read on the next line.
        router.applyToToolbar(this)
        getBinding().toolbar.title = title
        getBinding().toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
