package app.ad.fallback.view

import adkit.render.style.DefaultAdStyle

/**
 * 广告没有自带样式时使用的视图样式
 */
class FallbackView : DefaultAdStyle()
