package app.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The debug console pages' base: a list of rows, each a title and a value worked out when the page
 * opens, shown as "title: value" in the page's [getRecyclerView]. The pages name the same steps in two
 * forms: CheckboxListFragment builds its binding in [createBinding] and its rows ([Section]s) in
 * [getSections]; WbVerConsoleFragment in [inflateBinding] and [buildConsoleItems] ([ConsoleItem]s);
 * ConsoleFragment2 in [onCreateBinding] and [buildItems] ([TextBuilder]s).
 * A page overrides one form; the others give nothing.
 */
abstract class BaseFragment : Fragment() {

    /** One row of the page: its title and how its value is worked out. */
    abstract class Row(val text: CharSequence) {
        open val title: CharSequence get() = text

        abstract suspend fun value(): CharSequence
    }

    abstract class Section(title: CharSequence) : Row(title)

    abstract class TitledSection(sectionTitle: CharSequence) : Section(sectionTitle) {
        abstract suspend fun evaluate(): CharSequence

        override suspend fun value(): CharSequence = evaluate()
    }

    abstract class ConsoleItem(text: CharSequence) : Row(text) {
        private var key: CharSequence? = null

        override val title: CharSequence get() = key ?: text

        abstract suspend fun resolve(): CharSequence

        override suspend fun value(): CharSequence = resolve()

        /** Shows [key] as the row's title. */
        fun storeKey(key: CharSequence) {
            this.key = key
        }

        /** The value of a row that has nothing else to show: its own text. */
        fun fallback(): CharSequence = text
    }

    /** A row of the third form: [TextBuilder]. */
    abstract class Item(text: CharSequence) : Row(text)

    abstract class TextBuilder(name: CharSequence) : Item(name) {
        abstract suspend fun runBuild(): CharSequence

        override suspend fun value(): CharSequence = runBuild()
    }

    abstract fun getRecyclerView(): RecyclerView

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw IllegalStateException("${javaClass.simpleName} builds no binding")

    open suspend fun getSections(): ArrayList<Section> = ArrayList()

    open suspend fun buildConsoleItems(): ArrayList<ConsoleItem> = ArrayList()

    open suspend fun buildItems(): ArrayList<Item> = ArrayList()

    /** Drops the views a page keeps; the page's own. */
    open fun clearViewCache() {
    }

    fun ArrayList<Section>.addSection(section: Section) {
        add(section)
    }

    fun addItem(items: ArrayList<ConsoleItem>, item: ConsoleItem) {
        items.add(item)
    }

    fun ArrayList<Item>.addBuilder(builder: TextBuilder) {
        add(builder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RowAdapter()
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        getRecyclerView().adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val rows: List<Row> = getSections() + buildConsoleItems() + buildItems()
            adapter.lines = rows.map { row ->
                val value = row.value()
                "${row.title}: $value"
            }
        }
    }

    private class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var lines: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position]
        }

        override fun getItemCount(): Int = lines.size
    }
}
