package app.ads.request

import adkit.render.style.DefaultAdStyle

/** The native-ad look of the plaque page: the default style (title, ad view, description, button). */
class AdOptions : DefaultAdStyle()
