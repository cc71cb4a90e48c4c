package app.ui.holder.flag

/**
 * 标志存储器
 */
interface FlagStore {

    /**
     * 标志是否已设置
     */
    fun isFlagSet(): Boolean

    /**
     * 读取标志值
     */
    suspend fun fetchFlag(): Boolean

    /**
     * 编码标志
     */
    fun encodeFlag(flag: Boolean): Int

    /**
     * 设置标志值
     */
    fun setFlag(flag: Boolean)

    /**
     * 转为时长
     */
    fun toDuration(direction: Int): Long
}
