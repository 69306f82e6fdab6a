package unnamed

/**
 * Implementers must supply a name in addition to the TypeParameterOwner contract.
 */
interface NamedItem : TypeParameterOwner {
    val name: Name
}
