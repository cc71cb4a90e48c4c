package app.file.open

import app.main.R

/** The two page containers of the web pipe screen: the toolbar above, the web page below. */
object ContainerIds {
    val first = R.id.pipe_web_first
    val second = R.id.pipe_web_second
}
