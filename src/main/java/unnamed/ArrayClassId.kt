/*
 * Pairs a class id with an array depth and prints it as nested kotlin/Array generics.
 */
package unnamed

data class ArrayClassId(
    val classId: ClassId,
    val arrayNestedness: Int
) {
    override fun toString(): String = buildString {
        repeat(arrayNestedness) { append("kotlin/Array<") }
        append(classId)
        repeat(arrayNestedness) { append(">") }
    }
}
