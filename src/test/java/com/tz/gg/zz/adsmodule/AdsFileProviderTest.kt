/*
 * Checks the AdsFileProvider declared in the merged manifest under the authority
 * "app.main.adsfileprovider". It must turn a file in the external files directory into a content
 * URI and serve that file's bytes back through the ContentResolver.
 */
package com.tz.gg.zz.adsmodule

import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsFileProviderTest {

    @Test
    fun theManifestsAdFileProviderSharesADownloadedApk() {
        val context = RuntimeEnvironment.getApplication()
        // GET_META_DATA makes the provider info carry its meta-data, from which FileProvider reads
        // its path configuration.
        val info = context.packageManager.resolveContentProvider("app.main.adsfileprovider", PackageManager.GET_META_DATA)!!
        // create(info) attaches the provider under its authority, so openInputStream below reaches
        // it.
        Robolectric.buildContentProvider(AdsFileProvider::class.java).create(info)
        val apk = File(context.getExternalFilesDir(null), "ad.apk").apply { writeText("apk") }

        val uri = FileProvider.getUriForFile(context, "app.main.adsfileprovider", apk)

        // "downloads" is the name under which the provider's path configuration exposes the file's
        // directory.
        assertEquals("content://app.main.adsfileprovider/downloads/ad.apk", uri.toString())
        assertEquals("apk", context.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
