package app.feature.main.home.module.reward

import android.content.Context
import android.content.Intent
import app.ui.container.ContainerActivity

/**
 * The reward hub that the step card's coin pill opens: the user's coins and their withdrawal (the
 * wallet page), in the full-screen container. The container reads the route under its hidden
 * (undecoded, empty) extra name.
 */
class RewardHubActivity : ContainerActivity() {

    companion object {
        const val ROUTE = "/rpg/fragment/wallet"

        fun launch(context: Context) {
            context.startActivity(
                Intent(context, RewardHubActivity::class.java)
                    .putExtra("", ROUTE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
