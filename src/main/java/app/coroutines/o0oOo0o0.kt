package app.coroutines

/** 协程作用域 */
typealias o0oOo0o0 = kotlinx.coroutines.CoroutineScope
