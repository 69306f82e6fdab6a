/*
 * Holds checked and edit-mode flags alongside a wrapped ItemUnit.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

abstract class SelectableItemBase {
    var isChecked = false
    var isEditMode = false

    abstract val origin: ItemUnit
}
