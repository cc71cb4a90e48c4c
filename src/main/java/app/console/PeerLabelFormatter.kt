/*
 * Renders an ad slot as its label and max-shows text, joined by a colon.
 */
package app.console

import ad.config.model.RemoteConfig.AdSlot

object PeerLabelFormatter : (AdSlot) -> CharSequence {
    override fun invoke(item: AdSlot) = "${item.label}:${item.maxShowsText}"
}
