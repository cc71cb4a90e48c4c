package app.scaffold.core.base.common.holder

/** The values handed between pages by key, under the name the red-packet page imports: the value bus. */
typealias ArgsHolder = com.base.common.core.ext.bus.LiveBus
