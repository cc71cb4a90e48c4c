package app.ad.toast

import adkit.render.style.DefaultAdStyle

/**
 * 信息流广告的视图样式
 */
class ToastAdView : DefaultAdStyle()
