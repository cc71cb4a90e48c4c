package app.video.fragment.host

/** The news channel page of a content SDK, as its provider hands it out to be built. */
interface VideoFragmentHost
