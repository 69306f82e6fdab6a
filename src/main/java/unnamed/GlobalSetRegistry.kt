/*
 * Maps a string key to a GlobalSet name and GridInfo. It includes a "default" entry, and two keys
 * map to equal values.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.GlobalSet
import com.minolio.feature.product.unit.data.entity.GridInfo

val globalSetData = hashMapOf(
        "default" to GlobalSet("basic", GridInfo(16, 6)),
        "6009" to GlobalSet("non_food", GridInfo(0, 6)),
        "6004" to GlobalSet("non_food", GridInfo(0, 6)),
        "7018" to GlobalSet("food", GridInfo(16, 6))
)
