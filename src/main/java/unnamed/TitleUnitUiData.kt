/*
 * Holds a single title string as an immutable value with data-class equality.
 */
package unnamed

data class TitleUnitUiData(val title: String)
