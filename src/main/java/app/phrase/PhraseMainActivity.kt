/*
 * Shows a routed screen: it sets a white status bar, gets a fragment from the router and fills the
 * whole content view with it.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.device.rom.R
import app.device.rom.util.ui.statusbar.StatusBarHelper
import app.ui.base.core.view.activity.FragmentTabActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * <pre>
 *     desc  : 短语首页
 * </pre>
 */
@Route(path = "/phrase/main")
class PhraseMainActivity : FragmentTabActivity() {

    override fun onCreate() {
        // Fills in any arguments the router passed to this activity before the rest of setup runs.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.white))
        // The route path is decoded from a byte array, and the result of navigation() is cast, so
        // a route that does not give back a Fragment throws here.
        val fragment = ARouter.getInstance()
            .build(ByteStringDecryptor.decryptString(byteArrayOf(), 170))
            .navigation() as Fragment
        // Host the routed fragment in the activity's content view
        supportFragmentManager.beginTransaction().apply {
            // replace removes any fragment already in the content container and tags the new one
            // with its simple class name.
            replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        }.commit()
    }
}
