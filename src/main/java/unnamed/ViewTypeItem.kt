/*
 * Exposes an integer view type for each implementing item.
 */
package unnamed

interface ViewTypeItem {
  val viewType: Int
}
