package unnamed

/**
 * A product's membership label (image url, label text and its style): [PUSsgMembership].
 */
typealias ProductLabel = PUSsgMembership
