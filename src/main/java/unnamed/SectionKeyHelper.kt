package unnamed

/**
 * Section keys of the real-time keyword layer. [initialSectionKey] is the key of the keyword
 * section the layer opens on (the keyword of the requested rank).
 */
class SectionKeyHelper {
    var initialSectionKey: Int = 0
}
