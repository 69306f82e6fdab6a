/*
 * Wraps a KType. Every KType property, hashCode and toString read from origin, but equality has
 * its own stricter rule.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

internal class KTypeWrapper(private val origin: KType) : KType {
    override val annotations: List<Annotation> get() = origin.annotations
    override val classifier: KClassifier? get() = origin.classifier
    override val arguments: List<KTypeProjection> get() = origin.arguments
    override val isMarkedNullable: Boolean get() = origin.isMarkedNullable

    /**
     * Returns true only for another KTypeWrapper with an equal origin where both classifiers are
     * KClass with the same Java class. Any other KType, or a classifier that is not a KClass,
     * gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (origin != (other as? KTypeWrapper)?.origin) return false
        val classifier = classifier
        if (classifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier is KClass<*>) {
                return classifier.java == otherClassifier.java
            }
        }
        return false
    }

    override fun hashCode(): Int = origin.hashCode()

    override fun toString() = "KTypeWrapper: $origin"
}
