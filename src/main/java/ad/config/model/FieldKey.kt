package ad.config.model

/** The short config key of a field, the same as EncodedName. */
typealias FieldKey = EncodedName
