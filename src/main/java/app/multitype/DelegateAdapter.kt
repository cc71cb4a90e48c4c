/*
 * Routes each item of a RecyclerView to a binder chosen by the item's class. Registrations are
 * kept as ItemDispatch entries in one list, and an item's view type is its entry's index plus the
 * linker's offset. Every create, bind, id, attach, detach and recycle call looks the binder up
 * again by that view type.
 */
package app.multitype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * 按项目类型把视图交给注册的[ItemBinder]的多类型适配器
 */
class DelegateAdapter(
    var items: List<Any> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TypeRouter {

    /**
     * Order matters here: a view type is a position in this list, and indexOf returns the first
     * match.
     */
    private val types = ArrayList<ItemDispatch<*>>()

    /**
     * The var items already produces a JVM setter named setItems(List), so this function needs
     * another JVM name to avoid the clash.
     */
    @JvmName("setItemList")
    fun setItems(dates: List<Any>) {
        // Replaces the list without notifying RecyclerView; submitList does notify.
        this.items = dates
    }

    /** The items shown, in the call form the news lists use */
    fun items(): List<Any> = items

    /** Appends [more] after the items shown */
    fun addItems(more: List<Any>) {
        // For example, three items plus two more notifies an insert at position 3 with a count of
        // 2.
        val start = items.size
        items = items + more
        notifyItemRangeInserted(start, more.size)
    }

    fun <T : Any> register(clazz: Class<T>, binder: ItemBinder<T, *>) {
        // Drops any entry for exactly this class first, so registering it again replaces the
        // binder; later entries move down one position.
        unregister(clazz)
        registerType(ItemDispatch(clazz, binder, object : DispatchLinker<T> {
            override fun index(position: Int, item: T) = 0
        }))
    }

    fun <T : Any> register(clazz: KClass<T>, binder: ItemBinder<T, *>) = register(clazz.java, binder)

    fun <T : Any> addDelegate(clazz: KClass<T>, binder: ItemBinder<T, *>) = register(clazz.java, binder)

    /** Shows [list] in place of the items. */
    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    /** 为一个类型注册多个[ItemBinder] */
    fun <T : Any> forType(clazz: KClass<T>): RegistryFactory<T> {
        unregister(clazz.java)
        return MultiTypeRegistry(this, clazz.java)
    }

    private fun unregister(clazz: Class<*>) {
        types.removeAll { it.clazz == clazz }
    }

    override fun <T : Any> registerType(itemDispatch: ItemDispatch<T>) {
        types.add(itemDispatch)
        itemDispatch.binder.setRegistry(this)
    }

    /**
     * Unlike binderOf, this gives null for an out-of-range position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(position: Int): ItemDispatch<T>? = types.getOrNull(position) as ItemDispatch<T>?

    override fun indexOf(clazz: Class<*>): Int {
        // The exact class wins; otherwise the first registered supertype does, so a String item
        // finds a String entry before an earlier Any entry.
        val index = types.indexOfFirst { it.clazz == clazz }
        if (index != -1) return index
        return types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
    }

    override fun containsType(clazz: Class<*>): Boolean = indexOf(clazz) != -1

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = indexOf(item.javaClass)
        if (index == -1) throw IllegalStateException("Have you registered the ${item.javaClass.name} type and its binder?")
        val linker = types[index].linker as DispatchLinker<Any>
        // The class's index plus the linker's offset; register's linker adds 0, and any offset
        // must stay inside types or binderOf throws.
        return index + linker.index(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binderOf(viewType).onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The binder comes from the view type recorded when this holder was created.
        binderOf(holder.itemViewType).bindViewHolder(holder, items[position], payloads)
    }

    override fun getItemId(position: Int): Long =
        binderOf(getItemViewType(position)).getItemId(items[position])

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        binderOf(holder.itemViewType).onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        binderOf(holder.itemViewType).onViewRecycled(holder)
    }

    @Suppress("UNCHECKED_CAST")
    private fun binderOf(viewType: Int): ItemBinder<Any, RecyclerView.ViewHolder> =
        types[viewType].binder as ItemBinder<Any, RecyclerView.ViewHolder>
}
