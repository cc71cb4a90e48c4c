package app.cache.info

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/** Reads an app's label, package name and icon from its archive (an APK file) at a path. */
object AppInfoReader {

    private fun archiveInfo(context: Context, path: String): ApplicationInfo? =
        context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }

    /** The archive's label, or the file's name when it is no readable archive. */
    fun readLabel(context: Context, path: String): String =
        archiveInfo(context, path)?.loadLabel(context.packageManager)?.toString() ?: java.io.File(path).name

    fun readIcon(context: Context, path: String): Drawable? =
        archiveInfo(context, path)?.loadIcon(context.packageManager)

    /** The archive's package name, or "" when it is no readable archive. */
    fun readPackageName(context: Context, path: String): String =
        context.packageManager.getPackageArchiveInfo(path, 0)?.packageName ?: ""
}
