package app.install.popup.scenes

import app.common.context.AppContextHolder

/** A text of the scenes written for this build, from the app's resources. */
internal fun sceneText(id: Int, vararg args: Any): String = AppContextHolder.appContext().getString(id, *args)
