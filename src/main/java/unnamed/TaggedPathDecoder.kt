/*
 * Derives each element's tag by joining the value of g() with the element's name, so nested
 * elements get dotted names, and renders the tag stack as a path for messages.
 */
package unnamed

internal abstract class TaggedPathDecoder : q5j<String>() {
    /**
     * An empty parent yields the child alone: ("", "id") gives "id" and ("user", "id") gives
     * "user.id".
     */
    open fun joinPath(parentName: String, childName: String): String =
        if (parentName.isEmpty()) childName
        else "$parentName.$childName"

    open fun getElementNameAt(descriptor: wjg, index: Int): String = descriptor.getElementName(index)

    final override fun wjg.getTag(index: Int): String =
        nestTag(getElementNameAt(this, index))

    fun nestTag(nestedName: String): String {
        val rawTag = g()
        return joinPath(rawTag ?: "", nestedName)
    }

    /**
     * An empty stack gives "$", and a stack of a then b gives "$.a.b".
     */
    fun getCurrentPath(): String {
        val tagStack = tagStack
        return if (tagStack.isEmpty()) "$" else tagStack.joinToString(separator = ".", prefix = "$.")
    }

    abstract override fun decodeElementIndex(descriptor: wjg): Int
}
