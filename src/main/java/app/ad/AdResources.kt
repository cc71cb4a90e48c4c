package app.ad

/**
 * 广告模板用到的资源
 */
object AdResources {
    /** 横幅广告标题的颜色 */
    val title: Int get() = R.color.ad_screens_title
}
