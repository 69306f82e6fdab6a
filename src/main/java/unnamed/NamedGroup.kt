/*
 * A named item that also holds a list of nested named items.
 */
package unnamed

interface NamedGroup : NamedItem2 {
    override val name: ItemName?
    val elements: List<NamedItem2>
}
