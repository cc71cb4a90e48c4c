package app.game.switchmap

internal interface TierMarker
