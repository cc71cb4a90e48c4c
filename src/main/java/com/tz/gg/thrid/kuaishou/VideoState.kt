package com.tz.gg.thrid.kuaishou

/** Where a content SDK's video player is: the states the red-packet pages follow. */
enum class VideoState {
    START,
    RESUME,
    PAUSED,
    ERROR,
}
