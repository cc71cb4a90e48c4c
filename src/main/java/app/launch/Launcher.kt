package app.launch

import android.content.Context
import android.content.Intent

/** Opens the app from its start: the launcher activity, as the home screen would. */
object Launcher {

    fun launch(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
