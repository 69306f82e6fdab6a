package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelLineBannerDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPlanshopDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPopularHotelDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelPopularTripDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelRewdDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchBannerDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSpecialPriceDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelTopDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMorePopularDiData

/**
 * Maps the hotel tab's units to holder rows: the main page unit by unit (one section per unit
 * that gives rows), and the pages loaded later (more hotels or plan shops, another wheel tab,
 * another popular hotel tab, more popular cities). Hotel rows are numbered on from the shared
 * state's hotel (popular hotels) and special (special price) indexes, which it advances by the
 * rows added. The reacting area of a unit is kept by its data type, so the rows of its later
 * pages log under the same area.
 */
class HotelSectionMapper(
    private val bridgeCallback: ScreenContext,
    private val reactingLogProvider: ReactingLogProvider,
    private val sectionCounter: SectionCounter,
    private val state: DisplayParamState
) {
    private val tareaCdByType = HashMap<String, String?>()

    /** One section per unit of the main page, in the units' order; units without rows give none. */
    fun processHotelMain(data: TripDataListDiData?): ArrayList<SectionData> {
        val sections = arrayListOf<SectionData>()
        data?.dataList?.forEach { diData ->
            val rows = arrayListOf<HolderInfo>()
            val dataType = diData.dataType.orEmpty()
            tareaCdByType[dataType] = diData.tareaCd
            when (dataType) {
                FlightUnitType.HOTEL_TOP.unitType ->
                    getHotelTopUiData((diData as? HotelTopDiData)?.data)?.let {
                        rows.add(createRow(CityBannerViewHolder::class.java, it, diData.tareaCd))
                    }
                FlightUnitType.HOTEL_SEARCH_BANNER.unitType ->
                    addLineBanner((diData as? HotelSearchBannerDiData)?.data?.banrList, diData.tareaCd, rows)
                FlightUnitType.HOTEL_LINE_BANNER.unitType ->
                    addLineBanner((diData as? HotelLineBannerDiData)?.data?.hotelBanrList, diData.tareaCd, rows)
                FlightUnitType.HOTEL_REWD.unitType ->
                    (diData as? HotelRewdDiData)?.data?.let {
                        rows.add(createRow(StampSaveListViewHolder::class.java, getHotelSaveListUiData(it), diData.tareaCd))
                    }
                FlightUnitType.POPULAR_HOTEL.unitType ->
                    (diData as? HotelPopularHotelDiData)?.data?.let {
                        addTitle(it.banrTitle, diData.tareaCd, rows)
                        addWheel(it.areaCornrList, POPULAR_HOTEL_TYPE, it.typeId ?: dataType, dataType, rows)
                    }
                FlightUnitType.SPECIAL_PRICE_HOTEL.unitType ->
                    (diData as? HotelSpecialPriceDiData)?.data?.let {
                        addTitle(it.banrTitle, diData.tareaCd, rows)
                        addWheel(it.areaCornrList, SPECIAL_PRICE_TYPE, it.typeId ?: dataType, dataType, rows)
                    }
                FlightUnitType.HOTEL_PLANSHOP.unitType ->
                    (diData as? HotelPlanshopDiData)?.data?.let {
                        addTitle(it.banrTitle, diData.tareaCd, rows)
                        addPlanshopBanners(it.banrList, diData.tareaCd, rows)
                        if (it.hasNext.isTrue()) {
                            getHotelMoreUiData(it, dataType, false)?.let { more ->
                                rows.add(createRow(TripMoreViewHolder::class.java, more, diData.tareaCd))
                            }
                        }
                    }
                FlightUnitType.HOTEL_POPULAR_TRIP.unitType ->
                    (diData as? HotelPopularTripDiData)?.data?.let { inner ->
                        addTitle(inner.banrTitle, diData.tareaCd, rows)
                        getHotelPopularTripUiData(inner) { defaultLog(diData.tareaCd) }?.let {
                            rows.add(createRow(PopularTripViewHolder::class.java, it, diData.tareaCd))
                        }
                    }
            }
            sectionCounter.getSectionInfo(rows)?.let { sections.add(it) }
        }
        return sections
    }

    /**
     * The rows of a popular hotel tab: its wheel of areas and the hotels of the chosen area. Null
     * when the tab has no areas.
     */
    fun processPopularHotel(data: HotelMorePopularDiData): ArrayList<HolderInfo>? {
        val dataType = FlightUnitType.POPULAR_HOTEL.unitType
        val rows = arrayListOf<HolderInfo>()
        addWheel(data.areaCornrList, POPULAR_HOTEL_TYPE, data.typeId ?: dataType, dataType, rows)
        return rows.takeIf { it.isNotEmpty() }
    }

    /**
     * The rows of the next page of a unit: plan shop banners, or hotels, each followed by a more
     * button while the unit has further pages.
     */
    fun processHotelMore(data: HotelMoreDiData, page: String, type: String): ArrayList<HolderInfo> {
        val rows = arrayListOf<HolderInfo>()
        val tareaCd = tareaCdByType[type]
        if (type == FlightUnitType.HOTEL_PLANSHOP.unitType) {
            addPlanshopBanners(data.banrList, tareaCd, rows)
        } else {
            addHotels(data.hotelItemList, type, tareaCd, rows)
        }
        if (data.hasNext.isTrue()) {
            val cornerSetId = when (type) {
                FlightUnitType.SPECIAL_PRICE_HOTEL.unitType -> data.cityId
                FlightUnitType.POPULAR_HOTEL.unitType -> data.indexId
                else -> data.cornrSetId
            }
            rows.add(
                createRow(
                    TripMoreViewHolder::class.java,
                    getItemMoreUiData(type, data.page ?: page, data.pageSize.orEmpty(), cornerSetId.orEmpty(), false),
                    tareaCd
                )
            )
        }
        return rows
    }

    /** The next cities of the popular trip unit. */
    fun processPopularMore(data: HotelMoreDiData): HotelPopularTripUiData {
        val tareaCd = tareaCdByType[FlightUnitType.HOTEL_POPULAR_TRIP.unitType]
        return getHotelPopularTripUiData(data.tripIndexList, data.hasNext) { defaultLog(tareaCd) }
    }

    /**
     * The rows of another wheel tab: its hotels from the start of the unit's numbering (building
     * the wheel request reset it), then a more button while there are further pages.
     */
    fun processWheelMore(data: HotelMoreDiData, type: String): ArrayList<HolderInfo> =
        processHotelMore(data, data.page.orEmpty(), type)

    private fun addLineBanner(banners: ArrayList<BannerList>?, tareaCd: String?, rows: ArrayList<HolderInfo>) {
        getFlightSearchBoxLineBanrUiData(banners)?.let {
            rows.add(createRow(TripBannerViewHolder::class.java, it, tareaCd))
        }
    }

    private fun addTitle(title: BannerList?, tareaCd: String?, rows: ArrayList<HolderInfo>) {
        title?.let { rows.add(createRow(BannerListHolder::class.java, it, tareaCd)) }
    }

    private fun addPlanshopBanners(banners: ArrayList<BannerList>?, tareaCd: String?, rows: ArrayList<HolderInfo>) {
        getHotelThemeUiData(banners)?.forEach { banner ->
            rows.add(createRow(BannerViewHolder17::class.java, banner, tareaCd))
        }
    }

    /**
     * The wheel of areas, then the hotels of the chosen area (the first when none is marked) and
     * a more button while the area has further pages.
     */
    private fun addWheel(
        areas: ArrayList<TripTabCornr>?,
        pType: Int,
        serverTypeId: String,
        dataType: String,
        rows: ArrayList<HolderInfo>
    ) {
        val tareaCd = tareaCdByType[dataType]
        val wheel = getHotelWheelTabItem(areas, pType, serverTypeId) ?: return
        rows.add(createRow(TripWheelViewHolder::class.java, wheel, tareaCd))
        val area = wheel.selectedItem ?: wheel.tabItemList.firstOrNull() ?: return
        addHotels(area.hotelItemList, dataType, tareaCd, rows)
        if (area.hasNext.isTrue()) {
            rows.add(
                createRow(
                    TripMoreViewHolder::class.java,
                    getItemMoreUiData(dataType, area.page.orEmpty(), area.pageSize.orEmpty(), area.cornrSetId.orEmpty(), false),
                    tareaCd
                )
            )
        }
    }

    /** One row per hotel, numbered on from the unit's index in the state, which is advanced. */
    private fun addHotels(hotels: ArrayList<TripHotelItemDiData>?, dataType: String, tareaCd: String?, rows: ArrayList<HolderInfo>) {
        val isSpecial = dataType == FlightUnitType.SPECIAL_PRICE_HOTEL.unitType
        val startIndex = if (isSpecial) state.getSpecialIndex() else state.getHotelIndex()
        val uiData = getTripHotelItemUiData(hotels, bridgeCallback, null, { item, position ->
            reactingLogProvider.makeProductUnitReactBuilder(tareaCd, item.productUnit, startIndex + position)?.get()
        }, startIndex) ?: return
        uiData.hotelItemList.forEach { item ->
            rows.add(ItemViewFactory.create(HotelProductViewHolder::class.java, item, logData = item.reactingLogData))
        }
        if (isSpecial) {
            state.updateSpecialIndex(uiData.hotelItemList.size)
        } else {
            state.updateHotelIndex(uiData.hotelItemList.size)
        }
    }

    private fun createRow(holderType: Class<out BaseUnitViewHolder>, data: Any, tareaCd: String?): HolderInfo =
        ItemViewFactory.setReacting(ItemViewFactory.create(holderType, data), defaultLog(tareaCd))

    private fun defaultLog(tareaCd: String?): ReactingLogData? =
        reactingLogProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo("text"))?.get()

    private companion object {
        /** The wheel kinds DisplayParamState sends as indexId (popular hotels) and cityId (special price). */
        const val POPULAR_HOTEL_TYPE = 200
        const val SPECIAL_PRICE_TYPE = 400
    }
}
