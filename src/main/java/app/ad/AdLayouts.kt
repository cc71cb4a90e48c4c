package app.ad

/**
 * 广告相关布局
 */
object AdLayouts {
    /** 广告展示成功时的提示 */
    val toastView: Int get() = R.layout.toast
}
