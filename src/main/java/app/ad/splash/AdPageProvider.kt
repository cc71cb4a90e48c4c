/*
 * Decides how the ad page is placed and builds its fragment. navigate sets the navigation state's
 * range from config, refreshes it and centres it. createFragment sends splash statuses to
 * flow-path event logging and banner statuses to StatusLogger.
 */
package app.ad.splash

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.core.base.AppConfig2
import app.nav.route.Navigator
import app.nav.state.FlowPathSpec
import app.nav.state.NavState
import app.text.TextTable

/**
 * 广告页面导航提供者
 * 实现Navigator接口，负责创建和配置AdFragment
 */
internal class AdPageProvider : Navigator {
    override fun navigate(navState: NavState) {

        // getRangeValue is called once for each of the four arguments.
        AppConfig2.config.let {
            navState.setRange(
                it.getRangeValue(),
                it.getRangeValue(),
                it.getRangeValue(),
                it.getRangeValue()
            )
        }

        navState.refresh(true)
        navState.position = Gravity.CENTER

    }

    override fun createFragment(flowPathSpec: FlowPathSpec): Fragment =
        AdFragment.newInstance(
            splashAdUnitId = TextTable.getSplashAdUnitId(),
            bannerAdUnitId = TextTable.getBannerAdUnitId(),
            splashCallback = FlowPathStatusConsumer(flowPathSpec.toFlowPath()),
            bannerCallback = StatusLogger // Banner广告状态仅记录日志
        )
}
