package app.media.model

/** One album row of the junk database: its id and its label and subtitle (stored encrypted). */
class Album(val id: String, var label: String?, var subtitle: String?)
