package app.ad.dao

/**
 * 数据项的数据访问接口，用于管理 {@link ItemEntity} 的读取、插入与删除
 */
interface ItemDao {
    /**
     * 查询自某一时间戳以来的所有数据项
     *
     * @param timestamp 起始时间戳，表示查询数据的起始时间点
     * @return 符合条件的 {@link ItemEntity} 列表
     */
    suspend fun getItemsSince(timestamp: Long): List<ItemEntity>

    /**
     * 删除多个数据项
     *
     * @param items 要删除的 {@link ItemEntity} 对象数组
     */
    suspend fun delete(vararg items: ItemEntity)

    /**
     * 获取存储的所有数据项
     *
     * @return 包含所有 {@link ItemEntity} 对象的列表
     */
    suspend fun getAllItems(): List<ItemEntity>

    /**
     * 清空所有数据项
     */
    suspend fun clearAll()

    /**
     * 插入多个数据项
     *
     * @param items 要插入的 {@link ItemEntity} 对象数组
     */
    suspend fun insertAll(vararg items: ItemEntity)
}
