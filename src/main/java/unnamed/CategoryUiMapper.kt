package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.CtgData

/**
 *
 * @param data ArrayList<CtgData>? 카테고리 목록
 * @return ArrayList<CategoryUiData2>? 카테고리 UI 데이터 목록, 목록이 없거나 비어 있으면 null
 */
fun getCategoryUiData(data: ArrayList<CtgData>?) = data?.run {
    // An empty list becomes null, so both null and empty input return null.
    if (this.size > 0) this else null
}?.let {
    val res = ArrayList<CategoryUiData2>()

    it.forEachIndexed { index, obj ->
        val name = obj.dispCtgNm ?: ""
        val link = obj.url ?: ""
        CategoryUiData2(name, link).apply {
            // Only the final entry is marked; with 3 categories, index 2.
            isLastItem = index == it.size - 1
        }.also { ctgUiData ->
            res.add(ctgUiData)
        }
    }

    res
}
