package ui.icon.style

/** The grid's icon styler: the same as the candidate list's. */
typealias IconStyler = ui.image.style.ViewStyler
