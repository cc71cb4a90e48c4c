/*
 * Abstract activity that hands intents to an IntentRouter. onCreate binds the router to this
 * activity and then finishes it. onNewIntent routes each later intent.
 */
package app.ui.base3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.navigation.intent.routing.IntentRouter

abstract class BaseActivity : Activity() {
    val router: IntentRouter = IntentRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.bind(this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        router.route(intent)
    }
}
