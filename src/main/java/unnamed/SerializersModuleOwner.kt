/*
 * Gives access to a SerializersModule held by the implementer.
 */
package unnamed

interface SerializersModuleOwner {
    val serializersModule: SerializersModule
}
