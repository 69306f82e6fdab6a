/*
 * Holds the list of sibling category items for a grocery list.
 */
package unnamed

import java.util.ArrayList

data class SiblingsCtgListGroceryUiData(

    // 형제카테고리
    val dataList: ArrayList<SiblingsCtgGroceryItemUiData>

)
