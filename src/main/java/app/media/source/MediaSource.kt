package app.media.source

import app.media.model.CleanItem
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/** The cleanable files under [roots]: [load] hands each on, [accepts] deletes one. */
class MediaSource(private val roots: () -> List<File>) {

    fun load(block: Consumer<CleanItem>) {
        for (root in roots()) {
            root.walkTopDown().filter { it.isFile }.forEach { block.accept(CleanItem(it.length(), it.path)) }
        }
    }

    fun accepts(block: CleanItem): Boolean = File(block.path).delete()
}
