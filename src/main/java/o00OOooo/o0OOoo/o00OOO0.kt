package o00OOooo.o0OOoo

/** A map keyed by name, under its obfuscated name. */
open class o00OOO0<V> : HashMap<String, V>()
