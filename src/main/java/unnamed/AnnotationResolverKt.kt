/*
 * Wraps the annotation owner in a JavaAnnotations view bound to this LazyContext.
 */
package unnamed

fun LazyContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations {
    return JavaAnnotations(this, annotationsOwner)
}
