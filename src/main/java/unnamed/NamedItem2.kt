package unnamed

/**
 * The name may be null, so callers must handle its absence.
 */
interface NamedItem2 {
    val name: Name?
}
