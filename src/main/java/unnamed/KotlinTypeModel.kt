/*
 * Describes a type by its classifier, argument projections, annotations and nullability.
 */
package unnamed

interface KotlinTypeModel : AnnotationSource {


    val arguments: List<KTypeProjectionRef>

    val classifier: KClassifierRef?

    override val annotations: List<*>

    val isMarkedNullable: Boolean
}
