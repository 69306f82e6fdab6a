/*
 * Adds a nullable Java reflection Type to the Kotlin type model's classifier, arguments,
 * nullability and annotations.
 */
package unnamed

import java.lang.reflect.Type

internal interface KTypeInfo : KotlinTypeModel {
    override val classifier: ClassifierRef?

    override val arguments: MutableList<KTypeProjectionWrapper>

    override val isMarkedNullable: Boolean

    override val annotations: MutableList<Annotation>

    val javaType: Type?
}
