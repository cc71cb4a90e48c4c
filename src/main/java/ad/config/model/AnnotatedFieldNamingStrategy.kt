package ad.config.model

import ad.config.Resolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    // Fields marked with EncodedName use the resolved name when one exists, others keep their own.
    override fun translateName(field: Field): String {
        field.declaredAnnotations.forEach { annotation ->
            if (annotation is EncodedName) {
                Resolver.resolve(annotation.value)?.let { return it }
            }
        }
        return field.name
    }
}
