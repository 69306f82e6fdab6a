/*
 * Resolves indexes in a qualified-name table into class names by following parent links and
 * looking up each short name in a string table. splitQualifiedName does the walk.
 * getQualifiedClassName joins package names with slashes and class names with dots.
 * isLocalClassName reports whether any step of the walk was LOCAL.
 */
package unnamed

import java.util.LinkedList

class QualifiedNameResolver(
    private val strings: NameStrings,
    private val qualifiedNames: QualifiedNameTable,
) : StringTable {
    /**
     * Walks from index up to the root, which is marked by a parent of -1, and adds each name at
     * the front so both lists end up outermost first. For example, the chain D, C, b, a (classes D
     * and C, packages b and a) gives packages [a, b] and classes [C, D].
     */
    private fun splitQualifiedName(index: Int): ProcResult<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var localClassName = false
        var next = index
        while (next != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(next)
            val name = strings.getString(qualifiedName.shortName)
            // The kind must be non-null; a null kind throws.
            when (qualifiedName.kind!!) {
                QualifiedNameTable.QualifiedName.Kind.CLASS -> classNames.addFirst(name)
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packageNames.addFirst(name)
                // Local names also go into the class list and set the flag.
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    localClassName = true
                    classNames.addFirst(name)
                }
            }
            next = qualifiedName.parentQualifiedName
        }
        return ProcResult(packageNames, classNames, localClassName)
    }

    override fun getQualifiedClassName(index: Int): String {
        val (packages, classNames) = splitQualifiedName(index)
        val className = classNames.joinToString(".")
        // For example, packages [a, b] and classes [C, D] give a/b/C.D; with no packages the
        // result is C.D alone.
        return if (packages.isNotEmpty()) {
            packages.joinToString("/") + "/" + className
        } else {
            className
        }
    }

    override fun getString(index: Int): String = strings.getString(index)

    /**
     * Walks the whole chain again on each call; nothing is cached.
     */
    override fun isLocalClassName(index: Int): Boolean = splitQualifiedName(index).third
}
