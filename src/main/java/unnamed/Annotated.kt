/*
 * Requires implementers to supply the annotations property inherited from HasAnnotations.
 */
package unnamed

interface Annotated : HasAnnotations {
    override val annotations: Annotations
}
