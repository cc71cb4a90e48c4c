/*
 * Subclasses FileProvider without changes, giving the ads module its own provider class.
 */
package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider

class AdsFileProvider : FileProvider()
