package unnamed

/** The array builders that name their base this way use the same [PrimitiveArrayBuilder]. */
typealias BaseArrayBuilder<Array> = PrimitiveArrayBuilder<Array>
