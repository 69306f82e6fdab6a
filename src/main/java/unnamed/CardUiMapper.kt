package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.IPrdInfoRoot

/**
 * Turns the card benefit infos of a product's card layer into the UI data of its rows.
 */
object CardUiMapper {

    /**
     * One row per info, in the given order; infos that PrdInfoUiMapper cannot convert (no items)
     * are left out. Null when nothing is left, so the caller shows no list.
     */
    fun getUiDatas(infoList: List<IPrdInfoRoot>?): ArrayList<PrdInfoRootUiData>? {
        val uiDatas = arrayListOf<PrdInfoRootUiData>()
        infoList?.forEach { info ->
            PrdInfoUiMapper.getPrdInfoRootUiData(info)?.let { uiDatas.add(it) }
        }
        return uiDatas.takeIf { it.isNotEmpty() }
    }
}
