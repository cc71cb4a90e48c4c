package app.feed.core.api.ad.listener

/** The ad style (builds a native ad item's view) under the name the feed renderer imports. */
typealias AdEventListener = app.ads.wrapper.events.AdEventListener
