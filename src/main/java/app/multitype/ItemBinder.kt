package app.multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 用来绑定T类型的item
 *
 * @param T 项目类型
 * @param VH 支持的[RecyclerView.ViewHolder]
 */
abstract class ItemBinder<T, VH : RecyclerView.ViewHolder> {

    /** [DelegateAdapter] */
    private var registry: DelegateAdapter? = null

    /**
     * 返回已关联的[registry]，尚未关联时抛出异常
     */
    fun getRegistry(): DelegateAdapter = checkNotNull(registry) {
        "This $this has not been attached to MultiTypeAdapter yet. " +
                "You should not call the method before registering the delegate."
    }

    /** 设置[registry] */
    fun setRegistry(registry: DelegateAdapter?) {
        this.registry = registry
    }

    /**
     * 绑定数据到[holder]
     *
     * @param holder [VH]
     * @param item 数据源
     * @param payloads 此将忽略局部更新
     */
    open fun bindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        onBindItem(holder, item)
    }

    /** 将[item]绑定到[holder] */
    abstract fun onBindItem(holder: VH, item: T)

    /** 意味着你的holder处于一个不正确的状态，然后它将被清理并且永远不会被回收。 */
    open fun onFailedToRecycleView(holder: VH): Boolean = false

    /**
     * 要求此适配器的每个项目具有稳定的唯一键，您可以启用项目动画。 这不需要处理项目的布局位置，因为这个ID是用于项目而不是当前在适配器中的哪个位置。
     * @param item 项目
     * @return 项目的唯一ID
     */
    open fun getItemId(item: T): Long = RecyclerView.NO_ID

    /** 在[VH]即将变得可见时，调用此方法。 使用它来启动任何昂贵或者资源密集型的条目 */
    open fun onViewAttachedToWindow(holder: VH) {}

    /** 当[VH]被创建时调用 */
    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    /** 在[VH]不再可见时，调用此方法。 要求停止所有挂起的异步工作 */
    open fun onViewDetachedFromWindow(holder: VH) {}

    /** 当[VH]被抛弃时调用 */
    open fun onViewRecycled(holder: VH) {}

}
