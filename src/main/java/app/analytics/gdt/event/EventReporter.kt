/*
 * Sends each analytics event to TJManager with device info freshly collected by
 * DeviceInfo.collectInfo(false). Caller params are merged on top and replace device keys of the
 * same name.
 */
package app.analytics.gdt.event

import android.content.Context
import app.device.DeviceInfo
import app.file.open.EventSink
import com.vimedia.tj.TJManager

class EventReporter : EventSink {

    /**
     * Resolved through ApplicationProvider on first use, then reused for every later event.
     */
    private val context: Context by lazy(ApplicationProvider)

    override fun logEvent(eventName: String, params: Map<String, String>) {
        val deviceInfo = DeviceInfo.collectInfo(false)
        if (!params.isNullOrEmpty()) {
            deviceInfo.putAll(params)
        }
        TJManager.getInstance()
            .event(context, eventName, deviceInfo)
    }

    override fun logMessage(eventName: String) {
        val deviceInfo = DeviceInfo.collectInfo(false)
        TJManager.getInstance()
            .event(context, eventName, deviceInfo)
    }

}
