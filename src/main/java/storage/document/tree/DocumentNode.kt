package storage.document.tree

/** A file or folder of a document tree (the Storage Access Framework's DocumentFile). */
typealias DocumentNode = androidx.documentfile.provider.DocumentFile
