package app.ad.dao

import android.graphics.drawable.Drawable

/**
 * 表示应用程序数据项的类
 *
 * @param packageName 应用程序的包名
 * @param label 应用程序的标签
 * @param category 应用程序的类别
 * @param installTime 应用程序安装时间的时间戳，使用长整型表示
 * @param icon 应用程序的图标，使用 `Drawable` 对象表示，可为空
 * @param size 应用程序的大小
 * @param path 应用程序的路径
 */
data class AppItem(
        val packageName: String,
        val label: String,
        val category: String,
        val installTime: Long,
        val icon: Drawable?,
        val size: Long,
        val path: String
)
