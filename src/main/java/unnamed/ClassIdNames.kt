/*
 * Turns a ClassId into its binary name, for example pkg.Outer$Inner.
 */
package unnamed

fun ClassId.toBinaryName(): String {
    val relativeName = relativeClassName.asString().replace('.', '$')
    return if (!packageFqName.isRoot) "$packageFqName.$relativeName" else relativeName
}
