package app.base.android.core.ui.icon.loader

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** The icon of a scanned folder: a folder named for an installed app's package shows that app's icon, else none. */
object FolderIcons {

    fun getIcon(context: Context, folder: String): Drawable? = try {
        context.packageManager.getApplicationIcon(folder)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
