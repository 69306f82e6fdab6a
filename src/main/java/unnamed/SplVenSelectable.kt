/*
 * Lets an implementer receive the selected splVenId string.
 */
package unnamed

interface SplVenSelectable {
    fun setSelectSplVenId(splVenId: String)
}
