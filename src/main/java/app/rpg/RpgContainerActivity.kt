/*
 * Shows a routed fragment and then requests a native ad into a frame of this activity's own
 * data-bound layout. setupWindow inflates that layout into the lateinit binding, so it must run
 * before getContainerId or navigateToScreen read binding, or an
 * UninitializedPropertyAccessException is thrown. One intent extra picks the ad identifier, and
 * ItemHolder supplies the views the ad library fills.
 */
package app.rpg

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdManager
import app.ads.wrapper.holder.AdViewHolderBase
import app.device.rom.RomHelper
import app.menu.model.AdCallback
import app.rpg.ui.R
import app.ui.container.ContainerActivity
import ads.container.host.HostFactory
import ads.controller.state.AdResult
import ads.controller.state.NativeAdItem
import com.alibaba.android.arouter.facade.annotation.Route
import app.rpg.ui.databinding.ContainerBinding
import app.rpg.ui.databinding.ItemBinding
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo

@Route(path = "/rpg/activity/container")
class RpgContainerActivity : ContainerActivity(){
    lateinit var binding: ContainerBinding

    override fun setupWindow(savedInstanceState: Bundle?) {
        super.setupWindow(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container)
    }

    override fun loadContainerFragment() {
        super.loadContainerFragment()
        // 沉浸式！
        RomHelper.setImmersive(this, true)
        // This runs after the parent has placed or declined the routed fragment, so the ad request
        // comes after that step.
        navigateToScreen()
    }

    override fun getContainerId(): Int {

        // This returns a view from this activity's layout, so the parent's fragment goes there
        // rather than into android.R.id.content.
        return binding.container.id
    }

    fun navigateToScreen() {
        val type = intent.getStringExtra(o000Oooo.o00OOO0(byteArrayOf(), 40))
        // The when uses equality, so a missing extra (null) or any unmatched value takes the else
        // branch.
        val unity= when(type){
            oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 221) -> o000Oooo.o00OOO0(byteArrayOf(), 25)

            o000Oooo.o00OOO0(byteArrayOf(), 122) -> oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 183)

            oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 239) -> o000Oooo.o00OOO0(byteArrayOf(), 136)

            else -> oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o00OOO0.o00OOO0(byteArrayOf(), 135)
        }
        //创建宿主
        AdManager.getInstance().requestAdWithOptions(unity,
            HostFactory.create(binding.frame),
            this,
            ItemHolder(), callback = DispatcherCallback)
    }



    /**
     * This is a single shared instance, and accept ignores every result it receives.
     */
    object DispatcherCallback :  AdCallback<AdResult<AdRequestInfo>> {
        override fun accept(result: AdResult<AdRequestInfo>) {

        }
    }
    /**
     * The ad library calls createView first, and only then are the getters safe. Each of them
     * reads the lateinit binding that createView assigns.
     */
    class ItemHolder : AdViewHolderBase() {
        lateinit var binding: ItemBinding

        override fun createView(context: Context, container: ViewGroup, data: NativeAdItem): View {
            binding = ItemBinding.inflate(LayoutInflater.from(context), container, false)
            return binding.root
        }



        override fun getIcon(): ImageView {
            return binding.icon
        }

        override fun getTitle(): TextView {
            return binding.title
        }

        override fun getSubtitle(): TextView {
            return binding.subtitle
        }

        override fun getFrame(): View {
            return binding.frame
        }
    }

}
