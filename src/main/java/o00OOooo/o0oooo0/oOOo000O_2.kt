package o00OOooo.o0oooo0

/** 生命周期持有者 */
typealias oOOo000O_2 = androidx.lifecycle.LifecycleOwner
