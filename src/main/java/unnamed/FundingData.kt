package unnamed

/** A running funding item of the funding list (row 22), drawn as its product unit. */
class FundingData(@JvmField val productUnit: ProductUnit)
