package ad.config.model

/** A fixed Int default for a Limiter: IntCallable under the name the callers use. */
typealias FixedValue = IntCallable<Int>
