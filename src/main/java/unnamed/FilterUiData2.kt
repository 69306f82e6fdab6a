package unnamed

/**
 * Filter bar data of the frequently-bought screens. The view model tells the kinds apart by their
 * concrete type when it sets up the request fields.
 */
interface FilterUiData2
