/*
 * Registers four route settings when the application is created, chaining each putSetting call
 * onto the previous result. Every key and value is produced at run time by StringDecoder or
 * ByteStringDecryptor from a byte array and an integer, so the pairs exist only after decoding.
 * The other lifecycle hooks do nothing and the priority is 0.
 */
package app.route

import android.app.Application
import android.content.Context
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.routing.RouteSettings
import com.dn.vi.app.base.app.callback.IAppCallback

class RouteAppCallback : IAppCallback {

    override fun onCreate(application: Application) {
        RouteSettings.getInstance().putSetting(StringDecoder.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 97))
            .putSetting(StringDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 240))
            .putSetting(StringDecoder.decode(byteArrayOf(), 151), ByteStringDecryptor.decrypt(byteArrayOf(), 51))
            .putSetting(ByteStringDecryptor.decrypt(byteArrayOf(), 131), ByteStringDecryptor.decrypt(byteArrayOf(), 214))
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun getPriority(): Int {
        return 0
    }
}
