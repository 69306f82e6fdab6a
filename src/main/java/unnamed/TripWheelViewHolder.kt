/*
 * Binds a trip tab row: a wheel of tabs plus a filter label that opens a popup of filter choices,
 * shown only for the KOR tab. The tab click, popup click and updateFilter paths share
 * defaultFilterId and selectedFilterId. updateFilter resets both to the default entry, a popup
 * choice overwrites the selection, and a KOR tab click reads it. The popup fragment is built once
 * per holder and refilled each time updateFilter shows the filter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.milelia.commonpopup.CommonPopupFragment
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import com.minolio.feature.nontemplate.trip.popular.viewmodel.TripPopularViewModel
import unnamed.TabClickListener as ItemClickListener
import unnamed.ListUtils as ComponentUtils

class TripWheelViewHolder(parent: ViewGroup, property: ViewHolderProperty) : ItemViewHolder3<FlightTabItemBinding, TripTabItemUiData>(
        FlightTabItemBinding.inflate(
            getInflater(parent), parent, false
        ), property
    ) {

    private var defaultFilterId : String = ""
    private var selectedFilterId : String = ""
    /**
     * Created with the holder; its title is set in init and its items in updateFilter.
     */
    private val popupFragment: CommonPopupFragment = CommonPopupFragment.newInstance(property.bridgeCallback.displayMall)

    init {
        popupFragment.setTitle(itemView.getContext().getString(StringResourceIds.filter))
        binding.vWheelList.setup(property, object : ItemClickListener {
            override fun onClick(selectedWheelTab: TripTabCornr) {
                // KOR의 경우에는 기호 선택의 저장되어 있던 값으로 넘긴다. 그 외에는 기본값으로 되돌린다.
                val filterId: String? =
                    if ("KOR" == selectedWheelTab.cornrSetId) {
                        selectedFilterId
                    } else {
                        selectedFilterId = defaultFilterId
                        null
                    }
                getIvm()?.onClickTripWheelTab(selectedWheelTab, requireIndexInfo(), filterId)

                updateFilter(selectedWheelTab, getItemData()?.filterData)
            }
        }, object : UnitTextCallback {
            override fun execute(unitId: String?, unitTextValue: String?) {
                // The corner set id is attached to the log data before the reacting event is sent,
                // so the event carries it.
                logData?.tarea_dtl_info = ReactingLogData.DtlInfo("cornr_set", unitId)
                sendReacting("t00014", UnitTextInfo("text", unitTextValue))
            }
        })
        setupListeners()
    }

    private fun setupListeners() {
        // 필터 클릭 시 팝업 표시
        binding.tvFilter.setOnClickListener { view ->
            popupFragment.show()
        }

        // 팝업 클릭 이벤트 처리
        popupFragment.setItemClickListener { position ->
            getItemData()?.filterData?.filterList?.let { ComponentUtils.safeGet(it, position) }?.let { selectItem ->
                // 리액팅 로그를 전송합니다.
                sendReacting("t00014", UnitTextInfo("text", selectItem.dataName))
                // 새로운 값으로 변경
                if (getIvm() is TripPopularViewModel) {
                    // Only a TripPopularViewModel with a selected tab re-requests with the chosen
                    // filter id; the label and selectedFilterId are updated either way.
                    getItemData()?.selectedItem?.let { selectedItem ->
                        (getIvm() as TripPopularViewModel).onClickTripWheelTab( selectedItem, requireIndexInfo(), selectItem.getDataId())
                    }
                }
                binding.tvFilter.text = selectItem.dataName
                selectedFilterId = selectItem.getDataId()
            }
        }
    }

    override fun onDataChanged(data: TripTabItemUiData, position: Int) {
        binding.vWheelList.setData(data.tabItemList, data.pType)
        updateFilter(data.selectedItem, data.filterData)
    }



    /**
     * 선택된 탭이 KOR이고 필터 데이터가 있으면 필터를 표시하고 세팅한다. 그 외에는 필터를 숨긴다.
     * @param selectedWheelTab
     */
    private fun updateFilter(selectedWheelTab: TripTabCornr?, filterData: TripStayTypeFilterUiData?) {
        if (selectedWheelTab?.cornrSetId == "KOR" && filterData != null) {
            binding.tvFilter.visibility = View.VISIBLE
            // 기본 선택 위치의 dataId를 기본 필터 값으로 사용
            defaultFilterId = ComponentUtils.safeGet(
                filterData.filterList,
                filterData.defaultSelectionPosition
            )?.getDataId() ?: ""

            // Each refresh discards the previous popup choice.
            selectedFilterId = defaultFilterId

            binding.tvFilter.text = filterData.firstFilterNm
            popupFragment.setItems(filterData.filterList)
            popupFragment.setDefaultSelectionPosition(filterData.defaultSelectionPosition)
        } else {
            binding.tvFilter.visibility = View.GONE
        }
    }
}
