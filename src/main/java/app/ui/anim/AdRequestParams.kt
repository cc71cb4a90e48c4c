package app.ui.anim

/** Which animation to load: its asset path and the key it is cached under (none when empty). */
class AdRequestParams(val assetPath: String, val cacheKey: String)
