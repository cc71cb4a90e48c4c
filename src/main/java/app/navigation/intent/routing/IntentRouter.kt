package app.navigation.intent.routing

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Routes the intents a page receives: an intent whose data is a link goes to the page ARouter
 * finds for it, started from the page [bind] gave.
 */
class IntentRouter {
    private var activity: Activity? = null

    fun bind(activity: Activity) {
        this.activity = activity
    }

    fun route(intent: Intent) {
        val link = intent.data ?: return
        ARouter.getInstance().build(link).navigation(activity)
    }
}
