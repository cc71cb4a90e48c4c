/*
 * Adds a new EventReporter to LogDispatcher when ARouter loads this analytics module by its route
 * path. Each init call adds one more reporter.
 */
package app.analytics.gdt.init

import android.content.Context
import app.analytics.gdt.event.EventReporter
import app.bootstrap.LogDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

/**
 * 事件分析，采用gdt事件
 */
@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyseInitializer : SdkAnalyse {

    override fun init(context: Context) {
        LogDispatcher.addListener(EventReporter())
    }

}
