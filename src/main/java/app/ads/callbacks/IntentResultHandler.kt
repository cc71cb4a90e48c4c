/*
 * Intent contract in which canHandle and handle each take a context and an intent and return an
 * Int.
 */
package app.ads.callbacks

import android.content.Context
import android.content.Intent

interface IntentResultHandler {

    fun canHandle(context: Context, intent: Intent): Int
    fun handle(context: Context, intent: Intent): Int

}
