/*
 * Holds a classifier descriptor, its type arguments and an optional outer type.
 */
package unnamed

private class ClassifierType2(
    val classifierDescriptor: ContainingClassDescriptor,
    val arguments: List<TypeProjection>,
    val outerType: ClassifierType2?,
)
