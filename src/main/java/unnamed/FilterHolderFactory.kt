/*
 * Builds view holders for a tree of filter items, one level at a time. procInit turns the
 * top-level list into depth-1 holders, and procChildren turns a node's child list into holders one
 * level deeper. Both append through addHolders, which skips items that getSelectFilterUiData maps
 * to null, records the parent origin and the depth, and attaches a reacting log builder read from
 * logProvider on each call.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.shpp.FilterDetailFrontShppDiData
import kotlin.reflect.KProperty0

/**
 * 깊이형 필터 아이템 리스트의 홀더 목록을 생성한다
 */
class FilterHolderFactory(
    private val logProvider: KProperty0<ReactingBridgeHandler?>
) {

    private fun addHolders(
        holderList: ArrayList<HolderInfo>,
        data: FilterUnitItemDiData,
        prior: FilterUnitNode?,
        depth: Int
    ) {
        getSelectFilterUiData(data)?.let {
            // 부가적으로 필요한 데이터 세팅
            it.prior = prior?.origin
            it.depth = depth

            val originHolder = ItemViewFactory.create(FilterUnitViewHolder3::class.java, it)
            // 로그 빌더 설정
            val newBuilder = logProvider.get()?.getReactBuilder(data)
            holderList.add(ItemViewFactory.setReacting(originHolder, newBuilder?.get()))
        }
    }

    fun procInit(diData: FilterDetailFrontShppDiData, holderList: ArrayList<HolderInfo>) {
        // A null data list leaves holderList unchanged.
        val dataList = diData.dataList ?: return
        dataList.forEach { data ->
            addHolders(holderList, data, null, 1)
        }
    }

    fun procChildren(data: FilterUnitNode): ArrayList<HolderInfo> {
        val holderList = ArrayList<HolderInfo>()
        // Children sit one level below their parent, so a node at depth 1 yields depth-2 holders.
        val newDepth = data.depth + 1

        data.origin.childList?.forEach {
            addHolders(holderList, it, data, newDepth)
        }

        return holderList
    }

}
