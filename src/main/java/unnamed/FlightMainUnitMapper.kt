/*
 * Turns a flight trip screen's list of typed data units into an ordered list of HolderInfo rows,
 * each pairing a view holder class with its UI data and, for most rows, reacting log data.
 * procFlightMainDiData walks the units in order and hands each one, by its dataType, to a private
 * add method that appends zero or more rows to one shared result list. The only state carried from
 * one unit to the next is the background image taken from a top info unit and applied to a later
 * top search unit. procFlightSpecialPlanShop and procFlightCornerDiData build rows outside that
 * walk, for a special plan shop page and for a single product corner. Log data for single
 * products, items and banners is set per index, through callbacks or loops, next to the rows they
 * belong to.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripUnitBaseDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.cityhome.TripCityHomeDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.item.TripItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.linebanner.TripSearchBoxLineBanrDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.myinfobtn.FlightMyInfoBtnDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.planshop.TripPlanShopDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.support.FlightTorcoDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.support.TripCustomBannerBtnDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopInfoDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.FlightTopSearchDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.MainBgImg
import com.minolio.feature.template.presentation.unit.content.item.TContentItemHolder
import unnamed.AdvertItem as ProductUnitData
import unnamed.ProdUnitImageSwipeHolder as SwipeProductHolder

/**
 * Maps trip data units to HolderInfo rows. bridgeCallback is passed only to the product and plan
 * shop UI data builders. reactingLogProvider builds every piece of log data attached here. Each
 * makeDefaultReactBuilder call in this class passes the same DtlInfo argument, so default unit
 * logs differ only in the tareaCd passed with them. When a builder comes back null, the safe call
 * ?.get() yields null and that null is passed on as the log data.
 */
class FlightMainUnitMapper(
    private val bridgeCallback: ScreenContext,
    private val reactingLogProvider: ReactingLogProvider
) {
    /**
     * Builds the main screen rows in the same order as data.dataList. A null dataList returns an
     * empty list. Units whose dataType matches no branch are skipped. So are units whose object is
     * not the subtype their branch casts to, because each as? cast gives null and the let block is
     * not run. Each branch appends to dataList directly, so the rows of one unit always come
     * before the rows of the units after it.
     */
    fun procFlightMainDiData(data: TripDataListDiData): ArrayList<HolderInfo> {
        val diDataList = data.dataList
        // Background image from the top info unit, handed on to the following top search unit
        var topMainBgImg: MainBgImg? = null
        val dataList = arrayListOf<HolderInfo>()
        diDataList?.forEach { diData ->
            when(diData.dataType) {
                // A top info unit adds no row of its own. Its only effect is to record the
                // background image for a later top search unit.
                FlightUnitType.FLIGHT_TOP_INFO.unitType -> {
                    val castedData = (diData as? FlightTopInfoDiData)
                    castedData?.let { flightTopInfoDiData ->
                        extractMainBgImg(flightTopInfoDiData) {
                            topMainBgImg = it
                        }
                    }
                }
                FlightUnitType.FLIGHT_TOP_SEARCH.unitType -> {
                    val castedData = (diData as? FlightTopSearchDiData)
                    castedData?.let { flightTopSearchDiData->
                        addTopSearchUnit(flightTopSearchDiData, dataList, topMainBgImg)
                    }
                }
                FlightUnitType.FLIGHT_MYINFO_BTN.unitType -> {
                    val castedData = (diData as? FlightMyInfoBtnDiData)
                    castedData?.let { flightMyInfoBtnDiData->
                        addMyInfoButtonUnits(flightMyInfoBtnDiData, dataList)
                    }
                }
                // No cast is made here: the unit is passed on as its base type and becomes the
                // recently-searched row's data itself.
                FlightUnitType.RECENTLY_SEARCH.unitType -> {
                    addRecentlySearchUnit(diData, dataList)
                }
                FlightUnitType.SEARCH_BOX_LINE_BANNER.unitType -> {
                    val castedData = (diData as? TripSearchBoxLineBanrDiData)
                    castedData?.let{
                        addSearchBoxLineBannerUnit(castedData, dataList)
                    }
                }
                FlightUnitType.TAB_ITEM.unitType -> {
                    val castedData = (diData as? TripTabItemDiData)
                    castedData?.let {
                        addTabItemUnits(it, dataList)
                    }
                }
                FlightUnitType.SPECIAL_PLANSHOP.unitType -> {
                    val castedData = (diData as? TripSpecialPlanShopDiData)
                    castedData?.let {
                        addSpecialPlanShopUnits(it, dataList)
                    }
                }
                FlightUnitType.ITEM.unitType -> {
                    val castedData = (diData as? TripItemDiData)
                    castedData?.let {
                        addItemUnits(it, dataList)
                    }
                }
                FlightUnitType.PLANSHOP.unitType -> {
                    val castedData = (diData as? TripPlanShopDiData)
                    castedData?.let {
                        addPlanShopUnits(it, dataList)
                    }
                }
                FlightUnitType.CITY_HOME.unitType -> {
                    val castedData = (diData as? TripCityHomeDiData)
                    castedData?.let {
                        addCityHomeUnits(it, dataList)
                    }
                }
                // Notice and question units share the TripCustomBannerBtnDiData type. They differ
                // only in which button field of the data is turned into a row, so both branches
                // cast the same way.
                FlightUnitType.NOTICE_BTN.unitType -> {
                    val castedData = (diData as? TripCustomBannerBtnDiData)
                    castedData?.let {
                        addNoticeButtonUnit(it, dataList)
                    }
                }
                FlightUnitType.QUESTION_BTN.unitType -> {
                    val castedData = (diData as? TripCustomBannerBtnDiData)
                    castedData?.let {
                        addQuestionButtonUnit(it, dataList)
                    }
                }
                FlightUnitType.FLIGHT_TORCO.unitType -> {
                    val castedData = (diData as? FlightTorcoDiData)
                    castedData?.let {
                        addTorcoUnits(it, dataList)
                    }
                }
            }
        }

        // The returned list is created fresh for this call, so callers may change it without
        // affecting later calls.
        return dataList
    }

    /**
     * The callback runs only when the unit has data and that data has a non-null mainBgImg. So a
     * top info unit without an image leaves any image recorded from an earlier unit unchanged,
     * instead of clearing it.
     */
    private fun extractMainBgImg(data: FlightTopInfoDiData, additionalLogic: (MainBgImg) -> Unit) {
        data.data?.let {
            val tempMainBgImg = it.mainBgImg
            if (tempMainBgImg != null) {
                additionalLogic(tempMainBgImg)
            }
        }
    }

    /**
     * Writes mainBgImg into the search unit's own data object before building the UI data, so the
     * incoming object is changed. A null mainBgImg also overwrites whatever image that data held.
     * No row is added when data is null or when getFlightTopInfoSearchUiData returns null.
     */
    private fun addTopSearchUnit(diData: FlightTopSearchDiData, dataList: ArrayList<HolderInfo>, mainBgImg: MainBgImg?) {
        val data = diData.data
        if (data != null) {
            data.mainBgImg = mainBgImg
            val uiData = getFlightTopInfoSearchUiData(data)
            uiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            MainBgViewHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * When the button list maps to UI data, this adds the button row and then a blank spacer of
     * height 60. The spacer is added only together with the button row, never on its own, and it
     * carries no reacting log data.
     */
    private fun addMyInfoButtonUnits(diData: FlightMyInfoBtnDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val uiData = data.flightMyInfoBtnList.getFlightMyInfoBtnUiData()
            uiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            MyInfoButtonViewHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
                dataList.add(
                    ItemViewFactory.create(
                        BlankUnitViewHolder::class.java,
                        BlankUnitUiData(
                            height = 60
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds one banner row built from the whole line banner list, or nothing when either data or
     * the mapped UI data is null.
     */
    private fun addSearchBoxLineBannerUnit(diData: TripSearchBoxLineBanrDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val uiData = getFlightSearchBoxLineBanrUiData(data.searchBoxLineBanrList)
            uiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            TripBannerViewHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Always adds exactly one row, whatever the unit contains. The unit object itself is the
     * holder's data, and its tareaCd keys the log.
     */
    private fun addRecentlySearchUnit(diData: TripUnitBaseDiData, dataList: ArrayList<HolderInfo>) {
        dataList.add(
            ItemViewFactory.setReacting(
                ItemViewFactory.create(
                    RecentlySearchViewHolder::class.java,
                    diData
                ),
                reactingLogProvider.makeDefaultReactBuilder(
                    diData.tareaCd,
                    ReactingLogData.DtlInfo("text")
                )?.get()
            )
        )
    }

    /**
     * Can add up to three rows in this order: an optional title, the tab wheel, and a swipe row of
     * products. The product row is built only inside the wheel block, so without wheel UI data the
     * title is the only row this unit can add.
     */
    private fun addTabItemUnits(diData: TripTabItemDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.tabItemTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerListHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }

            val uiData = getFlightTabItemUiData(data.tabItemCornrList)
            uiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            TripWheelViewHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
                // Products of the first tab are shown initially
                val items = it.tabItemList.safeGet(0)?.itemList
                // The swipe product data is built from the first tab's item list as it stands, and
                // the result is nullable. The callback receives a holder and its index and
                // attaches per-product log data under this unit's tareaCd. The same "COMPACT"
                // style, null argument and true flag are passed at every call of
                // getSwipeProductUnitData in this class.
                val productUiData = ProductUnitDataBuilder.getSwipeProductUnitData(
                    items,
                    bridgeCallback,
                    "COMPACT",
                    null,
                    { holderInfo, i ->
                        setTabItemLogData(diData, holderInfo, i)
                    },
                    true
                )
                productUiData?.let { productUnit ->
                    dataList.add(
                        ItemViewFactory.setReacting(
                            ItemViewFactory.create(
                                SwipeProductHolder::class.java,
                                productUnit
                            ),
                            reactingLogProvider.makeDefaultReactBuilder(
                                diData.tareaCd,
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets per-product log data only for holders whose data is an AdvertItem (imported here as
     * ProductUnitData). Holders of any other data type keep the logData they already had. For a
     * matching holder, logData is replaced, and it becomes null if the provider returns no
     * builder.
     */
    private fun setTabItemLogData(diData: TripTabItemDiData, holderInfo: HolderInfo, index: Int) {
        (holderInfo.data as? ProductUnitData)?.let {
            holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                diData.tareaCd,
                it,
                index
            )?.get()
        }
    }

    /**
     * Adds rows in a fixed order: an optional title, one BannerViewHolder17 row per banner
     * returned by getTripSpecialPlanShopUiData, then an optional more row. For example, three
     * banners plus more UI data give four rows, or five with a title. The banner list is iterated
     * directly with no null check, so an empty list just adds no banner rows.
     */
    private fun addSpecialPlanShopUnits(diData: TripSpecialPlanShopDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.specialPlanshopTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerListHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            val bannerItemList = getTripSpecialPlanShopUiData(data)
            bannerItemList.forEach { bannerItem ->
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerViewHolder17::class.java,
                            bannerItem
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }

            // The more row goes after the banners. procFlightSpecialPlanShop follows the same
            // order when it builds a later page.
            val moreUiData = getTripSpecialPlanShopMoreUiData(data)
            moreUiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            SpecialPlanMoreViewHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Adds an optional title row, then one swipe row built from the item corner list. Per-product
     * logs are set through setItemLogData with the index the builder passes in. The swipe row is
     * left out when getSwipeProductUnitData returns null, even when a title row has already been
     * added.
     */
    private fun addItemUnits(diData: TripItemDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.itemCornrTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerListHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }

            val productUiData = ProductUnitDataBuilder.getSwipeProductUnitData(
                data.itemCornrList,
                bridgeCallback,
                "COMPACT",
                null,
                { holderInfo, i ->
                    setItemLogData(diData, holderInfo, i)
                },
                true
            )
            productUiData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            SwipeProductHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Adds an optional title, the plan shop rows, and then a blank spacer of height 30. The spacer
     * depends only on data being non-null, so it is still added when getFlightPlanShopUiData
     * returns null. The rows this unit adds depend on which SwipeEvent subtype comes back. The
     * when has no else branch, so any other subtype adds no plan shop rows.
     */
    private fun addPlanShopUnits(diData: TripPlanShopDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.planshopTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerListHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            val uiData = getFlightPlanShopUiData(data.planshopList, bridgeCallback = bridgeCallback)
            uiData?.let { uiEvent ->
                when (uiEvent) {
                    is SwipeEvent.ItemListEvent -> {
                        // For a plain item list, each content item becomes its own
                        // TContentItemHolder row. Product log indexes restart at 0 inside each
                        // content item. For example, items with three and two products get indexes
                        // 0, 1, 2 and then 0, 1, in two rows.
                        uiEvent.itemList.forEach { contentItem ->
                            contentItem.productList.forEachIndexed { i, it ->
                                it.logData = reactingLogProvider.makeItemUnitReactBuilder(
                                    diData.tareaCd,
                                    it.itemUnit,
                                    i
                                )?.get()
                            }
                            dataList.add(
                                ItemViewFactory.setReacting(
                                    ItemViewFactory.create(
                                        TContentItemHolder::class.java,
                                        contentItem
                                    ),
                                    reactingLogProvider.makeDefaultReactBuilder(
                                        diData.tareaCd,
                                        ReactingLogData.DtlInfo("text")
                                    )?.get()
                                )
                            )
                        }
                    }
                    is SwipeEvent.SwipeDataEvent -> {
                        // For swipe data, all content items share one NestedListViewHolder row
                        // holding the whole swipeData. Each content item also gets a swipe log
                        // built from its banner's origin, using its position idx. With two content
                        // items of three and two products, the rows get banner indexes 0 and 1,
                        // and product indexes 0, 1, 2 and 0, 1.
                        val swipeData = uiEvent.swipeData
                        swipeData.dataList.forEachIndexed { idx, contentItem ->
                            contentItem.productList.forEachIndexed { i, it ->
                                it.logData = reactingLogProvider.makeItemUnitReactBuilder(
                                    diData.tareaCd,
                                    it.itemUnit,
                                    i
                                )?.get()
                            }
                            // The swipe log index idx counts content items across the whole swipe,
                            // while the product index i above counts only inside the current item.
                            contentItem.swipeLogData = reactingLogProvider.makeBannerListReactBuilder(
                                diData.tareaCd,
                                contentItem.banr.origin,
                                idx
                            )?.get()
                        }
                        dataList.add(
                            ItemViewFactory.setReacting(
                                ItemViewFactory.create(
                                    NestedListViewHolder::class.java,
                                    swipeData
                                ),
                                reactingLogProvider.makeDefaultReactBuilder(
                                    diData.tareaCd,
                                    ReactingLogData.DtlInfo("text")
                                )?.get()
                            )
                        )
                    }
                }

            }
            // The spacer has no reacting log data, like the blank row added after the my-info
            // buttons.
            dataList.add(
                ItemViewFactory.create(
                    BlankUnitViewHolder::class.java,
                    BlankUnitUiData(
                        height = 30
                    )
                )
            )
        }
    }

    /**
     * Adds an optional title and then one BannerViewHolder17 row for each banner from
     * getTripCityHomeUiData. Unlike the special plan shop, no more row follows these banners.
     */
    private fun addCityHomeUnits(diData: TripCityHomeDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.cityHomeTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerListHolder::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }

            val bannerItemList = getTripCityHomeUiData(data)
            bannerItemList.forEach { bannerItem ->
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerViewHolder17::class.java,
                            bannerItem
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * The title here uses BannerViewHolder18 rather than the BannerListHolder used for the other
     * unit titles. It is followed by one TripSupportViewHolder row per entry of flightTorcoList. A
     * null or empty list adds no entry rows, leaving at most the title.
     */
    private fun addTorcoUnits(diData: FlightTorcoDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            val titleData = data.flightTorcoTitle
            titleData?.let {
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            BannerViewHolder18::class.java,
                            it
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            data.flightTorcoList?.takeIf { it.size > 0 }?.forEach { torco ->
                dataList.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(
                            TripSupportViewHolder::class.java,
                            torco
                        ),
                        reactingLogProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Adds a row for the notice button field only. A null data or a null noticeBtnInfo adds
     * nothing.
     */
    private fun addNoticeButtonUnit(diData: TripCustomBannerBtnDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            addBannerButtonUnit(dataList, data.noticeBtnInfo, diData.tareaCd)
        }
    }

    /**
     * Same path as the notice button, but reads questionBtnInfo, so a unit of this type never
     * shows its notice field.
     */
    private fun addQuestionButtonUnit(diData: TripCustomBannerBtnDiData, dataList: ArrayList<HolderInfo>) {
        val data = diData.data
        if (data != null) {
            addBannerButtonUnit(dataList, data.questionBtnInfo, diData.tareaCd)
        }
    }

    /**
     * Shared by the notice and question units. A null BannerList adds no row. The nullable tareaCd
     * is passed to the log builder as given.
     */
    private fun addBannerButtonUnit(dataList: ArrayList<HolderInfo>, uiData: BannerList?, tareaCd: String?) {
        uiData?.let {
            dataList.add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(
                        BannerViewHolder13::class.java,
                        it
                    ),
                    reactingLogProvider.makeDefaultReactBuilder(
                        tareaCd,
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }

    }

    /**
     * Builds the rows for a special plan shop page loaded apart from the main walk: the banners
     * from this page and then, when available, another more row. No title row is added here.
     * cornrId and page are used only to build the more row, so the next page can be requested from
     * it. The result is a new list that the caller appends itself.
     */
    fun procFlightSpecialPlanShop(diData: TripSpecialPlanShopMoreDiData, cornrId: String, page: String): ArrayList<HolderInfo> {
        val diList = ArrayList<HolderInfo>()
        val bannerItemList = getTripSpecialPlanShopUiDataByMore(diData)
        bannerItemList.forEach { bannerItem ->
            diList.add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(
                        BannerViewHolder17::class.java,
                        bannerItem
                    ),
                    reactingLogProvider.makeDefaultReactBuilder(
                        diData.tareaCd,
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }
        // A null result means there is no further page, and no more row is added, so the list ends
        // with the last banner.
        val moreUiData = getTripSpecialPlanShopMoreUiDataByMore(diData, cornrId, page)
        moreUiData?.let {
            diList.add(
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(
                        SpecialPlanMoreViewHolder::class.java,
                        it
                    ),
                    reactingLogProvider.makeDefaultReactBuilder(
                        diData.tareaCd,
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }

        return diList
    }

    /**
     * Matches setTabItemLogData but takes its tareaCd from an item unit. Only AdvertItem holders
     * get log data set.
     */
    private fun setItemLogData(diData: TripItemDiData, holderInfo: HolderInfo, i: Int) {
        (holderInfo.data as? ProductUnitData)?.let {
            holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                diData.tareaCd,
                it,
                i
            )?.get()
        }
    }

    /**
     * Builds one row for a product corner, never null. When the swipe product data is non-null,
     * the return comes from inside let with the swipe row. Otherwise the code falls through to an
     * EmptyListViewHolder row that has no data and no log data.
     */
    fun procFlightCornerDiData(data: CornrItemList): HolderInfo {
        val productUiData = ProductUnitDataBuilder.getSwipeProductUnitData(
            data.itemList,
            bridgeCallback,
            "COMPACT",
            null,
            { holderInfo, i ->
                setCornrLogData(data, holderInfo, i)
            },
            true
        )
        productUiData?.let {
            return ItemViewFactory.setReacting(
                ItemViewFactory.create(
                    SwipeProductHolder::class.java,
                    it
                ),
                reactingLogProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("text")
                )?.get()
            )
        }
        // Reached only when getSwipeProductUnitData returned null, so callers always get a row
        // even for a corner with no products.
        return ItemViewFactory.create(EmptyListViewHolder::class.java)
    }

    /**
     * Matches the other log callbacks but reads tareaCd from the corner list itself. Holders whose
     * data is not an AdvertItem keep their existing logData.
     */
    private fun setCornrLogData(diData: CornrItemList, holderInfo: HolderInfo, i: Int) {
        (holderInfo.data as? ProductUnitData)?.let {
            holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                diData.tareaCd,
                it,
                i
            )?.get()
        }
    }
}
