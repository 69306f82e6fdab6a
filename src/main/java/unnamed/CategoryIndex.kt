package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

/**
 * Order of choice: the item flagged selected, then the item matching currentCtgId, then index 0 if
 * its dispCtgId is empty. Otherwise null.
 */
fun ArrayList<DisplayCategoryItemDiData?>?.getSelectedIndex(currentCtgId:String?): Int? {
    if (this.isNullOrEmpty()) return null

    //selected 값을 찾음
    val index = this.indexOfFirst {
        it?.selected == true
    }
    if (index != -1) return index

    //액티비티에 조회하고자하는 카테고리 아이디가 있는경우 해당 카테고리 아이디로 선택
    if (!currentCtgId.isNullOrEmpty()){

        val index = this.indexOfFirst {
            it?.dispCtgId == currentCtgId
        }

        if (index != -1){
            return index
        }
    }

    //그래도 못찾으면 0번째 항목의 카테고리 아이디가 비어 있는 경우 0 선택
    this.getOrNull(0)?.let {
        if (it.dispCtgId.isNullOrEmpty()){
            return 0
        }
    }

    return null
}
