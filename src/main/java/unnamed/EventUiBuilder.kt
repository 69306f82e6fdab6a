/*
 * Builds ordered lists of view-holder entries, grouped by section, from event API entities for the
 * event screens. procEventMain builds the whole main screen: a header with the coupon and an
 * optional birthday banner, then card, ongoing and experience sections made by
 * buildEventGroupItems and buildExperienceItems. These helpers share addEventGroupItems, which
 * makes one holder per non-null event, and addEventMoreBox, which appends a show-all button. Both
 * reuse one log object per section. procEventList builds a single paged section, and
 * procEventException builds a fallback section with the coupon and the ongoing empty state.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.event.data.entity.EventGroup
import com.minolio.feature.nontemplate.event.data.entity.EventGroupList
import com.minolio.feature.nontemplate.event.data.entity.EventMain
import com.minolio.feature.nontemplate.event.data.entity.EventPage
import unnamed.GradationBannerHolder as EventBirthdayBannerViewHolder

fun EventMain?.procEventMain(
    bridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider,
): ArrayList<EventMainContentUiData>? {
    // A null receiver returns null instead of an empty list.
    val eventMain = this ?: return null
    val contentUiDataList = ArrayList<EventMainContentUiData>()
    // 01. Header
    ArrayList<HolderInfo>().also {
        val eventCouponUi = EventCouponHelper.getEventCouponUiData(bridgeCallback)
        // The coupon entry always comes first in the header, whatever the birthday flag says.
        it.add(
            ItemViewFactory.create(
                holderType = CouponViewHolder::class.java,
                data = eventCouponUi,
                logData = reactingLogProvider.makeDefaultReactBuilder("00105_000000556")?.get()
            )
        )
        // Member name is only shown when valid and the birthday flag is set
        val name = MainMenuRepository.userInfo?.mbrNm
            .takeIf { mbrNm -> StringUtils2.isValid(mbrNm) && StringUtils2.isTrueY(eventMain.birthdayYn) }
        // When the name is null, because it is invalid or the flag is not set, the header holds
        // only the coupon entry.
        if (name != null) {
            it.add(
                ItemViewFactory.create(
                    holderType = EventBirthdayBannerViewHolder::class.java,
                    data = getEventBirthdayBannerUiData(bridgeCallback, name),
                    logData = reactingLogProvider.makeDefaultReactBuilder(
                        "00105_000000556",
                        ReactingLogData.DtlInfo("banr")
                            .setUnitText(
                                UnitTextInfo("tarea_addt_val", "생일쿠폰")
                            )
                    )?.get()
                )
            )
        }
        contentUiDataList.add(EventMainContentUiData(it, EventSection.EVENT_HEADER))
    }

    // 02. 카드 이벤트
    contentUiDataList.add(
        EventMainContentUiData(
            buildEventGroupItems(
                EventGroupType.CARD,
                eventMain.card,
                reactingLogProvider,
                bridgeCallback
            ),
            EventSection.EVENT_CARD
        )
    )

    // 03. 진행 이벤트
    contentUiDataList.add(
        EventMainContentUiData(
            buildEventGroupItems(
                EventGroupType.ONGOING,
                eventMain.ongoing,
                reactingLogProvider,
                bridgeCallback
            ),
            EventSection.EVENT_ONGOING
        )
    )

    // 04. 체험형 이벤트
    contentUiDataList.add(
        EventMainContentUiData(
            buildExperienceItems(
                eventMain.experience,
                contentUiDataList,
                reactingLogProvider,
            ),
            EventSection.EVENT_EXPERIENCE
        )
    )
    // Sections are appended even when their holder lists are empty. The category tab section goes
    // in before the experience section, because buildExperienceItems adds it to this same list
    // while its own section's arguments are still being built. With events in every group the
    // order is header, card, ongoing, category tab, experience.
    return contentUiDataList
}

fun EventPage?.procEventList(
    reactingLogProvider: ReactingLogProvider, nevntTypeCds: String, eventGroupType: EventGroupType,
    selectedCtgId: String? = null
): EventMainContentUiData? {
    // A null page returns null; otherwise the result is one section typed by
    // eventGroupType.eventSection.
    this?.let { page ->
        val logData = reactingLogProvider.makeDefaultReactBuilder(eventGroupType.tareaCd)?.get()
        val holderInfoList = ArrayList<HolderInfo>()
        addEventGroupItems(holderInfoList, page, eventGroupType, logData)
        // Only this caller passes selectedCtgId; the other calls to addEventMoreBox leave it null.
        addEventMoreBox(holderInfoList, page, nevntTypeCds, eventGroupType, selectedCtgId, logData)
        return EventMainContentUiData(holderInfoList, eventGroupType.eventSection)
    }
    return null
}

fun procEventException(
    fragmentBridgeCallback: ScreenContext, reactingLogProvider: ReactingLogProvider,
): EventMainContentUiData {
    val holderInfoList = ArrayList<HolderInfo>()
    val eventCouponUi = EventCouponHelper.getEventCouponUiData(fragmentBridgeCallback)
    // This coupon entry has no log data, unlike the one in procEventMain.
    holderInfoList.add(
        ItemViewFactory.create(
            holderType = CouponViewHolder::class.java,
            data = eventCouponUi
        )
    )
    // A null group forces the no-events branch, so for ONGOING this adds the title banner and then
    // the empty-state item.
    holderInfoList.addAll(buildEventGroupItems(EventGroupType.ONGOING, null, reactingLogProvider, fragmentBridgeCallback))
    return EventMainContentUiData(holderInfoList, EventSection.EVENT_ERROR)
}

fun buildEventGroupItems(
    eventGroupType: EventGroupType,
    eventGroup: EventGroup?,
    reactingLogProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext,
): ArrayList<HolderInfo> {
    // One log object serves the whole section: the title banner, the per-item copies and the more
    // button.
    val logData = reactingLogProvider.makeDefaultReactBuilder(eventGroupType.tareaCd)?.get()
    val holderInfoList = ArrayList<HolderInfo>()
    // True only when the group, its page and resultList are all non-null and the list has at least
    // one entry.
    val isEventExist = !eventGroup?.event?.resultList.isNullOrEmpty()
    if (isEventExist) {
        // 01. 당첨작 배너
        holderInfoList.add(
            ItemViewFactory.create(
                holderType = WinnerBannerViewHolder::class.java,
                data = getEventTitleUiData(eventGroupType),
                logData = logData,
            )
        )
        // Card events go into a single holder that carries the whole list, copied into a new
        // ArrayList. Each banner builds its own log entry through makeBannerLogData, and cards get
        // no more button.
        if (EventGroupType.CARD == eventGroupType) {
            // 02. 카드 리스트
            holderInfoList.add(
                ItemViewFactory.create(
                    holderType = EventGroupType.CARD.holder,
                    data = getEventCardUiData(
                        dataList = eventGroup?.event?.resultList?.let { ArrayList<EventGroupList?>(it) },
                        bridgeCallback = bridgeCallback,
                        getLogData = {
                            makeBannerLogData(reactingLogProvider, it)
                        },
                    )
                )
            )
        } else {
            //02. 이벤트 아이템 리스트
            addEventGroupItems(
                holderInfoList = holderInfoList,
                eventPage = eventGroup?.event,
                eventGroupType = eventGroupType,
                logData = logData
            )
            addEventMoreBox(
                holderInfoList,
                eventGroup?.event,
                eventGroup?.nevntTypeCds,
                eventGroupType,
                logData = logData
            )
        }
    } else if (EventGroupType.ONGOING == eventGroupType) {
        //no item content
        holderInfoList.add(
            ItemViewFactory.create(
                holderType = WinnerBannerViewHolder::class.java,
                data = getEventTitleUiData(eventGroupType),
            )
        )
        // This empty-state item has no data and follows the title banner only for ONGOING. For
        // CARD or any other type without events, the returned list stays empty.
        holderInfoList.add(ItemViewFactory.create(UnitItemViewHolder::class.java))
    }

    return holderInfoList
}

/**
 * Tags the card log code with a banner detail keyed by the item's nevntId, which is null when the
 * item is null.
 */
private fun makeBannerLogData(reactingLogProvider: ReactingLogProvider, item: EventGroupList?) =
    reactingLogProvider.makeDefaultReactBuilder(
        EventGroupType.CARD.tareaCd,
        ReactingLogData.DtlInfo("banr", item?.nevntId)
    )?.get()


private fun addEventGroupItems(
    holderInfoList: ArrayList<HolderInfo>,
    eventPage: EventPage?,
    eventGroupType: EventGroupType,
    logData: ReactingLogData?
) {
    // Null pages, null lists and null entries are skipped, so there can be fewer holders than
    // resultList has entries.
    eventPage?.resultList?.forEach { groupItem ->
        groupItem?.let {
            // Types with no mapper here, such as CARD, get Unit as their data.
            val itemUiData = when (eventGroupType) {
                EventGroupType.ONGOING -> EventGroupUiMapper.getEventGroupUiData(it, eventGroupType)
                EventGroupType.EXPERIENCE -> getEventExperienceUiData(it, eventGroupType)
                EventGroupType.EXPERIENCE_EM -> getEventEmTesterZoneContentUiData(it, eventGroupType)
                else -> Unit
            }
            // Each item gets a deep copy, so setting tarea_dtl_info leaves the shared section log
            // unchanged, since that log is also given to the more button.
            val itemLogData = logData?.deepCopy()?.apply {
                tarea_dtl_info = ReactingLogData.DtlInfo(
                    unit_type = when (eventGroupType) {
                        // Example: an ONGOING item with nevntId E1 is logged with unit_type prom
                        // and unit_id E1, while both experience types use banr.
                        EventGroupType.ONGOING -> "prom"
                        EventGroupType.EXPERIENCE, EventGroupType.EXPERIENCE_EM -> "banr"
                        else -> "text"
                    },
                    unit_id = groupItem.nevntId
                )
            }
            holderInfoList.add(
                ItemViewFactory.create(
                    holderType = eventGroupType.holder,
                    data = itemUiData,
                    logData = itemLogData
                )
            )
        }
    }
}

private fun addEventMoreBox(
    holderInfoList: ArrayList<HolderInfo>,
    eventPage: EventPage?,
    nevntTypeCds: String?,
    eventGroupType: EventGroupType,
    selectedCtgId: String? = null,
    logData: ReactingLogData?
) {
    // Card sections never get the show-all button.
    if (EventGroupType.CARD == eventGroupType) return
    // 03. 모두 보러가기
    val moreBoxUiData = getEventMoreBoxUiData(
        nevntTypeCds = nevntTypeCds,
        eventPage = eventPage,
        eventGroupType = eventGroupType,
        selectedCtgId = selectedCtgId,
    )
    // The button is added only when mapping returns data and its nevntTypeCds is valid, so a group
    // without type codes gets no button.
    if (moreBoxUiData != null && StringUtils2.isValid(moreBoxUiData.moreData.nevntTypeCds)) {
        holderInfoList.add(
            ItemViewFactory.create(
                holderType = ShowAllButtonViewHolder::class.java,
                data = moreBoxUiData,
                logData = logData
            )
        )
    }
}

private fun buildExperienceItems(
    eventExperience: EventGroup?,
    eventEmMain: ArrayList<EventMainContentUiData>?,
    reactingLogProvider: ReactingLogProvider,
): ArrayList<HolderInfo> {
    // The top display mall picks one of the two experience variants. That choice changes the log
    // code, the holder type and the item mapper used in addEventGroupItems.
    val eventGroupType = if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) EventGroupType.EXPERIENCE_EM else EventGroupType.EXPERIENCE

    val logData = reactingLogProvider.makeDefaultReactBuilder(eventGroupType.tareaCd)?.get()

    val holderInfoList = ArrayList<HolderInfo>()
    // With no experience events, no category tab section is added and the returned list is empty.
    val isEventExist = !eventExperience?.event?.resultList.isNullOrEmpty()
    if (isEventExist) {
        // 01. 당첨작 배너
        val eventEmHolderInfoList = arrayListOf(
            ItemViewFactory.create(
                holderType = WinnerBannerViewHolder::class.java,
                data = getEventTitleUiData(eventGroupType),
            )
        )
        // Each tab item gets its own log object from makeCategoryReactBuilder, while the tab
        // holder itself uses the section log.
        eventExperience.getEventCategoryTabUiData(eventGroupType)?.let { contentUiData ->
            //logData
            contentUiData.tabUiData.tabList.forEach { itemUiData ->
                itemUiData.logData =
                    reactingLogProvider.makeCategoryReactBuilder(eventGroupType.tareaCd, itemUiData)?.get()
            }
            eventEmHolderInfoList.add(
                ItemViewFactory.create(
                    holderType = StoreTabViewHolder2::class.java,
                    data = contentUiData,
                    logData = logData
                )
            )
        }
        // The title banner and tab holder form a separate EVENT_CATEGORY_TAB section added
        // straight to the caller's list, not to the returned list. A null list drops them.
        eventEmMain?.add(EventMainContentUiData(eventEmHolderInfoList, EventSection.EVENT_CATEGORY_TAB))

        //02. 이벤트 아이템 리스트
        addEventGroupItems(
            holderInfoList = holderInfoList,
            eventPage = eventExperience?.event,
            eventGroupType = eventGroupType,
            logData = logData
        )
        // 03. 모두 보러가기
        addEventMoreBox(
            holderInfoList = holderInfoList,
            eventPage = eventExperience?.event,
            nevntTypeCds = eventExperience?.nevntTypeCds,
            eventGroupType = eventGroupType,
            logData = logData
        )

    }
    return holderInfoList
}
