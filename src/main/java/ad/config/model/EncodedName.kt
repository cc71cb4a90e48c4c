package ad.config.model

/** A field's short key in the server's config (a–z, a1–t1); AnnotatedFieldNamingStrategy resolves it to the JSON name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EncodedName(val value: String)
