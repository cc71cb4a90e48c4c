/*
 * A single, lazily made instance keeps the level in memory, backed by MMKV's default store under
 * newsFont.
 */
package o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo

import com.tencent.mmkv.MMKV

/**
 * 新闻字号档位（0 小、1 中、2 大）：由配置 newsFont 写入，网页按它设置文字缩放；
 * o000Oooo 读取，o00OOooo 写入并保存，oooOOoOo 从存储载入
 */
class o000Oooo_3 private constructor() {

    /**
     * Stays 1 until oooOOoOo runs, so a read before that ignores the stored value.
     */
    private var size: Int = DEFAULT_SIZE

    fun oooOOoOo() {
        size = MMKV.defaultMMKV().decodeInt(KEY_SIZE, DEFAULT_SIZE)
    }

    fun o000Oooo(): Int = size

    fun o00OOooo(size: Int) {
        this.size = size
        MMKV.defaultMMKV().encode(KEY_SIZE, size)
    }

    companion object {
        private const val KEY_SIZE = "newsFont"
        private const val DEFAULT_SIZE = 1
        private val instance by lazy { o000Oooo_3() }

        fun o000Oooo(): o000Oooo_3 = instance
    }
}
