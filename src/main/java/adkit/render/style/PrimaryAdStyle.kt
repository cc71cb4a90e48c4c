package adkit.render.style

/**
 * 主样式: the style of ads whose type is configured for the pool.
 */
class PrimaryAdStyle : DefaultAdStyle()
