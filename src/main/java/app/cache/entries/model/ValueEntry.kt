package app.cache.entries.model

import app.activity.ApiResponse3

/** The coin server's answer with a text payload. */
typealias ValueEntry = ApiResponse3<String>
