/*
 * Checks that the manifest declares LogBroadcastReceiver and TimeTickReceiver: an explicit Intent
 * for each class resolves through the package manager to exactly that receiver.
 */
package app.receiver2

import android.content.Intent
import app.receiver.LogBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    @Test
    fun theManifestRegistersBothReceivers() {
        val app = RuntimeEnvironment.getApplication()
        for (receiver in listOf(LogBroadcastReceiver::class.java, TimeTickReceiver::class.java)) {
            // An explicit component Intent matches only the named receiver, so the list holds that
            // one name when it is declared and nothing otherwise.
            val found = app.packageManager.queryBroadcastReceivers(Intent(app, receiver), 0).map { it.activityInfo.name }
            assertEquals(listOf(receiver.name), found)
        }
    }
}
