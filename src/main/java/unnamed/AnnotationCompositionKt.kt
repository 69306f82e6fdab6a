/*
 * Combines two annotation sets, returning the other one unchanged when either is empty.
 */
package unnamed

fun composeAnnotations(first: Annotations, second: Annotations): Annotations = when {
    first.isEmpty() -> second
    second.isEmpty() -> first
    else -> ProtoMessageUtils(first, second)
}
