/*
 * Shows a web page inside a routed dialog. ARouter first fills title, webUrl and extJs from the
 * route arguments. onActivityCreated then makes the window transparent, sets the toolbar title and
 * close action, and hands the container and a web fragment built from webUrl and title to the
 * lazily created RedPacketComponent. That presenter is reset on every resume and released in
 * onDestroy.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import app.base.ui.core.dialog.BaseDialogFragment
import app.base.ui.core.page.fragment.BaseFragment
import app.codec.StringDecoder
import app.analytics.lifecycle.AdThemes
import app.system.WindowHelper
import app.redpacket.view.RedPacketComponent
import app.redpacket.module.view.component.databinding.FragmentNewsTwoPageBinding
import app.web.pipe.WebRouter

@Route(path = "/redpacket/webDialogFragment/proxy")
class NewsTwoPageFragment:BaseDialogFragment() {
    /**
     * 页面的标题
     */
    @Autowired(name = "title", required = false)
    @JvmField
    var title = ""
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl = ""

    /**
     * 页面注入JS代码
     */
    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""
    /**
     * Created on first access in onActivityCreated, once the context is attached; requireContext
     * throws if touched before attach.
     */
    private val presenter by lazy {
        RedPacketComponent(requireContext())
    }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FragmentNewsTwoPageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNewsTwoPageBinding {
       binding = FragmentNewsTwoPageBinding.inflate(inflater,container,false)
        return binding
    }

    override fun getTheme(): Int {
       return AdThemes.DIALOG_THEME
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            WindowHelper.instance.transparentWindow(it)
        }
        // Must run before the toolbar and createWebFragment read title and webUrl, or they would
        // see the empty defaults.
        ARouter.getInstance().inject(this)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        val webFragment = createWebFragment()
       val vg = binding.container
        presenter.addToContainer(vg)
        presenter.bindFragment(webFragment,childFragmentManager)
        presenter.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Passes 1 to notifyDismissed however the dialog was closed, whether by the navigation
        // button or otherwise.
        notifyDismissed(1)
    }

    private fun createWebFragment(): BaseFragment{
        val kk = WebRouter.WebParams(webUrl,title)
        return WebRouter.openFragment(requireContext(),kk)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so presenter.reset follows each return to the
        // foreground.
        presenter.reset()
    }

    override fun getToolbarMenuId(): Int {
        return -1
    }

    override fun getContentId(): Int {
       return -1
    }

    override fun getTitleResId(): Int {
      return 49
    }

    override fun getBackgroundDrawable(): Drawable? {

        // The non-null assertion throws if the white colour cannot be resolved as a drawable.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }
}
