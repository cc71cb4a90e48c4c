package common.params

/** 由键值对组成的参数表（保持加入顺序）。 */
fun paramMapOf(vararg pairs: Pair<String, String>): Map<String, String> = linkedMapOf(*pairs)
