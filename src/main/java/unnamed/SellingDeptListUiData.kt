/*
 * Pairs a current position with a mutable ArrayList of item UI data.
 */
package unnamed

import java.util.ArrayList

data class SellingDeptListUiData(
        val currentPosition: Int,
        val dataList : ArrayList<SellingDeptItemUiData>
)
