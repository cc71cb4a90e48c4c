/*
 * Writes one fixed log line for each broadcast it receives; context and intent are not read.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.Logger

class LogBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("MyBroadcastReceiver")
    }
}
