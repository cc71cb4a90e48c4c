/*
 * Main page that shows a single routed fragment: loadContainerFragment sets the status bar color,
 * decrypts the route path, asks ARouter for the target and puts it in place of the window's
 * content view.
 */
package app.ui.scratchers

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.codec.ByteStringDecryptor
import app.device.R
import app.device.rom.RomHelper
import app.ui.tab.FragmentTabActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/scratchers/pages/main")
class MainPageActivity : FragmentTabActivity() {
    override fun loadContainerFragment() {
        RomHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.statusBarColor))
        val path = ByteStringDecryptor.decrypt(byteArrayOf(), 204)
        // The hard cast throws if navigation returns null or anything other than a Fragment.
        val fragment = ARouter.getInstance().build(path).navigation() as Fragment
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
