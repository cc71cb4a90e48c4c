package app.file.open

import app.main.R

/** Layouts of the pages these callers show. */
object LayoutIds {
    val MODEL_28 = R.layout.pipe_web_activity
}
