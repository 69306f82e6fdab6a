/*
 * Holds one title string, with value equality from the data class.
 */
package unnamed

data class ObsaNoTitleUiData(val title: String)
