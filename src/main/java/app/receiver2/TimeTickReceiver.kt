/*
 * Reacts to broadcasts by matching the intent action against two decoded action strings. The first
 * match logs a message and looks up a Callback through Router, running it if one is found. The
 * second reads the current date and time fields from Calendar.
 */
package app.receiver2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.session.model.Callback
import app.log.Logger
import app.file.open.Router
import java.util.Calendar

class TimeTickReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Every call builds a fresh tagged logger; none is kept between broadcasts.
         */
        private fun createWorker() = Logger.tag(ByteStringDecryptor.decrypt(byteArrayOf(), 108))

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The constant is on the left, so a null intent or action just fails the match instead of
        // throwing.
        if (StringDecoder.decode(byteArrayOf(), 91) == intent?.action) {
            val cache = createWorker()
            cache.log(ByteStringDecryptor.decrypt(byteArrayOf(), 86))
            // A null result skips execute, but a non-null object that is not a Callback throws
            // ClassCastException.
            val handler = Router.navigate(ByteStringDecryptor.decrypt(byteArrayOf(), 61)) as Callback?
            handler?.execute()
        }

        // This check is independent of the first one, so an action that matched both strings would
        // run both branches.
        if (ByteStringDecryptor.decrypt(byteArrayOf(), 68) == intent?.action) {
            val calendar = Calendar.getInstance()

            val year = calendar.get(Calendar.YEAR);
            val month = calendar.get(Calendar.MONTH);
            val day = calendar.get(Calendar.DAY_OF_MONTH);
            val hour = calendar.get(Calendar.HOUR_OF_DAY);
            val minute = calendar.get(Calendar.MINUTE);
            val second = calendar.get(Calendar.SECOND);
        }
    }
}
