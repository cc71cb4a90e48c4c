package app.media.source

import app.menu.model.MediaEntry
import app.menu.model.Section
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * The cache folders under [roots], one [Section] a folder (title: the folder's owner, entries: its
 * files, each file's size as the entry's duration): [load] hands each on, [accepts] deletes one's files.
 */
class JunkSource(private val roots: () -> List<File>) {

    fun load(block: Consumer<Section>) {
        for (root in roots()) {
            val files = root.walkTopDown().filter { it.isFile }.toList()
            if (files.isEmpty()) continue
            val entries = files.map { MediaEntry(title = it.name, duration = it.length(), path = it.path) }
            block.accept(Section(title = root.parentFile?.name ?: root.name, entries = entries))
        }
    }

    fun accepts(section: Section) {
        section.entries?.forEach { File(it.path).delete() }
    }
}
