package unnamed

/**
 * The product unit data that unit types such as [DealItemViewUnit] build on: [ProductUnit].
 */
typealias ProductUnitData2 = ProductUnit
