/*
 * Turns brand store menu entries into a three-column grid model, skipping null entries and padding
 * the list with empty cells; returns null when the input is null or empty.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

fun getMenuSubUiData(data : ArrayList<BrandStoreMenuItemDiData>?): MenuSubUiData?{

    val datas = data?.takeIf{ it.isNotEmpty() }?.let {

        val itemList = ArrayList<MenuSubItemUiData2>()
        for( d in it )
        {
            d ?: continue

            itemList.add(  MenuSubItemUiData2(
                menuId =  d.dispCtgId,
                menuNm = d.dispMenuNm,
                linkUrl = d.linkUrl
            ) )
        }

        // 3열 데이터임. 따라서, 아이템 수가 3의 배수가 되도록 빈 아이템을 추가함.
        val rest = itemList.size.rem(3)
        // For example, 7 items leave rest 1, so 2 blank items are added to make 9.
        if(rest > 0){
            repeat(3 - rest){
                itemList.add( MenuSubItemUiData2(null, null, null ) )
            }
        }

        // 데이터가 존재할 경우에 ui를 표현함.
        return@let itemList.takeIf{ it.isNotEmpty() }?.run{
            MenuSubUiData(
                dataList = this
            )
        }
    }

    return datas
}
