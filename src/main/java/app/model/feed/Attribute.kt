package app.model.feed

import app.serialization.FieldAlias

data class Attribute(
    @FieldAlias("t") val type: Int = -1,
    @FieldAlias("n") val name: String? = null,
    @FieldAlias("a") val amount: Int = 0,
    @FieldAlias("v") val value: Int = 0,
)
