package unnamed

/**
 * The blank (spacer) unit's size and background colour: [SpaceUnitConfig].
 */
typealias BlankUnitUiData = SpaceUnitConfig
