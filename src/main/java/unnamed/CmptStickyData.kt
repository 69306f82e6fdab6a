/*
 * Holds Int-keyed anchor entries plus a mutable open flag and anchor position.
 */
package unnamed

import androidx.core.util.Pair

data class CmptStickyData(
  val anchors: ArrayList<Pair<Int, PdAnchorUiData>>,
  var isOpen: Boolean = false,
  var anchorPosition: Int = 0
)
