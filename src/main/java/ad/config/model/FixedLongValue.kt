package ad.config.model

/** A fixed Long default for a Limiter: ValueCallable under the name the callers use. */
typealias FixedLongValue = ValueCallable<Long>
