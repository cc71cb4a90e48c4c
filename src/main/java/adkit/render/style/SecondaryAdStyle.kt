package adkit.render.style

/**
 * 次样式: the style of ads with the fallback view type.
 */
class SecondaryAdStyle : DefaultAdStyle()
