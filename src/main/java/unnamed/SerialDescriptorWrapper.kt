/*
 * Wraps a wjg descriptor under a new serialName and forwards every other property and element
 * lookup unchanged to the wrapped original.
 */
package unnamed

class SerialDescriptorWrapper(
    override val serialName: String,
    private val original: wjg
) : wjg {
    /**
     * Indices and names pass through untouched, so an out-of-range index behaves exactly as it
     * does on the original.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = original.annotations

    override val elementsCount: Int
        get() = original.elementsCount

    override val kind: gkg
        get() = original.kind

    override val isInline: Boolean
        get() = original.isInline

    override val isNullable: Boolean
        get() = original.isNullable

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override fun getElementDescriptor(index: Int): wjg = original.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementName(index: Int): String = original.getElementName(index)
}
