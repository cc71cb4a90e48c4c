package app.video.fragment.state

import com.tz.gg.thrid.kuaishou.VideoState

/** One change of a video page's player state. */
class VideoStateEvent(val videoState: VideoState)
