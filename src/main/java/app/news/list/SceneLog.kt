package app.news.list

import app.ad.scene.AdSceneTag

/** The news list's scene log: a debug line under the ad scene's tag. */
internal fun AdSceneTag.logScene(category: String, message: String) = debug(category, message)
