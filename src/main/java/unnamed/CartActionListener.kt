/*
 * Callback run after a cart action succeeds, with the item, its position and index info.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.HolderInfo.IndexInfo

/**
 * 장바구니 리스너
 */
interface CartActionListener {
    fun successCartAction(data: ItemUnit, position: Int, indexInfo: IndexInfo)
}
