/*
 * Shows one routed fragment on a full-screen page. The activity is reachable via ARouter at
 * /lottery/main. onCreate injects route fields, tints the status bar and then swaps the resolved
 * fragment into the content view.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.ui.FragmentTabActivity
import app.codec.ByteStringDecryptor
import app.ui.common.R
import app.device.rom.util.ui.statusbar.StatusBarHelper as StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/lottery/main")
class LotteryMainActivity : FragmentTabActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Uses the shared status_bar color from the common UI resources.
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.status_bar))
        showFragment()
    }

    override fun initViews() {

    }

    fun showFragment() {
        // navigation() returns an untyped result for the built route.
        val navi = ARouter.getInstance().build(ByteStringDecryptor.decode(byteArrayOf(), 105)).navigation()
        // If the route does not resolve to a Fragment instance, this cast throws.
        val fr = navi as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The tag is the fragment's simple class name, so it can be found later with
        // findFragmentByTag.
        transaction.replace(android.R.id.content, fr, fr.javaClass.simpleName)
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
