package unnamed

import com.minolio.base.data.entity.category.SiblingCtg

/**
 * Events of the category selection layer: the parent category was picked, a sibling category was
 * picked (its index in the sibling list), or the layer closed.
 */
interface CategorySelectListener {
    fun selectParentCategory()

    fun selectSiblingCategory(siblingCtgLst: ArrayList<SiblingCtg>, i: Int)

    fun onClose()
}
