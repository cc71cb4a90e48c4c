package app.base.core.lib.common.config

/** A value holder of any value type, as these callers name it. */
typealias ValueHolder = app.ui.holder.ValueHolder<*>
