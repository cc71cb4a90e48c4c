/*
 * Routed full-screen container page whose window setup step only hides the system UI through
 * WindowHelper; everything else is inherited.
 */
package app.container.full

import android.os.Bundle
import app.system.WindowHelper
import app.ui.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_full")
class FullContainerActivity : ContainerActivity() {
    override fun setupWindow(savedInstanceState: Bundle?) {
        WindowHelper.hideSystemUi(window)
    }

}
