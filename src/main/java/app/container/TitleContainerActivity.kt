/*
 * Hosts fragments in a layout with a toolbar and keeps the toolbar title in step with the activity
 * title. setupWindow inflates the layout through data binding. It must run before getContainerId,
 * because the container id is read from that binding.
 */
package app.container

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.analytics.lifecycle.RewardDialogBinding
import app.system.WindowHelper
import app.ui.container.ContainerActivity
import androidx.databinding.DataBindingUtil
import app.settings.R

@Route(path = "/open/activity/container_title")
class TitleContainerActivity : ContainerActivity() {

    /**
     * Set only in setupWindow; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RewardDialogBinding

    override fun getContainerId(): Int = binding.frameLayout.id

    override fun setupWindow(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container_title) as RewardDialogBinding
        WindowHelper.transparentWindow(window)
        // The toolbar's navigation icon acts like the system back action.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Both setTitle overloads forward to the framework first, then copy the same title onto the
     * toolbar.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarBinding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarBinding.toolbar.setTitle(titleId)
    }

}
