package unnamed

/**
 * The spacing tokens under the name the Compose units use.
 */
typealias SpaceToken = SpacerSize
