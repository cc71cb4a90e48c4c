// Stands in for anko's TextView.textColor extension property (anko is not served): setting it sets
// the text colour.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
