package app.startup

import app.main.R

/** View ids of the list rows these callers bind. */
object ViewIds {
    val thumbnail = R.id.thumbnail
    val caption = R.id.caption
    val title = R.id.title
    val icon = R.id.icon
    val progress_bar = R.id.progress_bar
    val containerId = R.id.scenes_ad_container
    val adContainer = R.id.scenes_ad_container
    val infoText = R.id.info_text
}
