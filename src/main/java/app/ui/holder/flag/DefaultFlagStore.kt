/*
 * Fixed FlagStore defaults: reports the flag set, encodes any flag as 1, ignores setFlag.
 */
package app.ui.holder.flag

/**
 * 默认标志存储器实现
 */
abstract class DefaultFlagStore : FlagStore {

    override fun isFlagSet(): Boolean = true

    override fun encodeFlag(flag: Boolean): Int = 1

    override fun setFlag(flag: Boolean) {}
}
