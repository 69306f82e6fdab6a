/*
 * Adds an annotation and an optional descriptor name to a named item.
 */
package unnamed

interface AnnotatedNamedItem : NamedItem2 {
    val annotation: AnnotationUsage
    override val name: DescriptorName?
}
