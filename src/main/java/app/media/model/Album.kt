package app.media.model

/**
 * One album row of the junk database: its id and its label and subtitle (stored encrypted). A document
 * scan also reads the folder it lies in and its track count and position, when known.
 */
class Album(val id: String, var label: String?, var subtitle: String?) {
    var folder: String? = null
    var trackCount: Int? = null
    var position: Int? = null
}
