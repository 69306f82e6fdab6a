/*
 * Requests the event page for the display mall's site and turns the response into an ordered list
 * of typed ListItem rows for the adapter. In loadListData, a request carries siteNo, and on
 * success getItemList builds the rows, which addDataANDUpdateView appends. Row order is fixed: top
 * banners, one fixed row, a row only for logged-out users, the two coupon rows, the coupon book,
 * the winner and entry rows, then the ongoing-event section. The event-group rows always come
 * last. That is why updateEventGroupItemList can swap them on a tab change by trimming everything
 * after the tab row.
 */
package com.minolio.base.presentation.malltemplate.common.event.presenter

import com.environs.SsgApplication
import com.minolio.base.data.datastore.base.event.ReqEventBaseItem
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.event.Event
import com.minolio.base.data.entity.common.event.EventList
import com.minolio.base.presentation.BaseListPresenter
import unnamed.BridgeCallback
import unnamed.CouponUtil
import unnamed.DataRequest
import unnamed.EndlessResultCallback
import unnamed.EventGroup
import unnamed.EventTabGroupUiData as EventGroupUiData
import unnamed.EventGroupUtil
import unnamed.EventPresenter
import unnamed.EventUiUtil
import unnamed.EventView
import unnamed.GridSpanItem
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.ListModel
import unnamed.LoginChecker
import unnamed.RequestParams
import kr.co.minolio.R

class EventBasePresenter(view: EventView, listModel: ListModel?, bridgeCallback: BridgeCallback?) : BaseListPresenter<EventView>(view, listModel, bridgeCallback), EventPresenter {
    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        // The loading flag is cleared on error and on success, with or without data.
        setLoading(true)
        val params = RequestParams.create().apply {
            put("siteNo", displayMall.siteNo)
        }
        // The site-info request and a params map holding only siteNo go out; the result is routed
        // through EndlessResultCallback with the view and intCurrentPage.
        ReqEventBaseItem().sendWithMallBottomInspection(ApiRequest.MallSiteInfo(displayMall.siteNo), params, EndlessResultCallback(view, intCurrentPage,
            object : DataRequest.Callback<ReqEventBaseItem, GetCommonData<Event>>() {
                override fun onResultError(request: ReqEventBaseItem, response: GetCommonData<Event>?): Boolean {
                    setLoading(false)
                    return super.onResultError(request, response)
                }

                override fun onResultSuccess(flag: Boolean, request: ReqEventBaseItem, response: GetCommonData<Event>?) {
                    // A null response or null data adds no rows but still clears loading.
                    // hasNext() from the base presenter tells the view whether more pages follow.
                    response?.data?.let {
                        addDataANDUpdateView(getItemList(it), hasNext())
                    }
                    setLoading(false)
                }
            }
        ))
    }

    private fun getItemList(event: Event): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()

        // Each banner's reactingDepth1 is set before the banners are wrapped into a row. A null or
        // empty list adds no banner row.
        event.topbannerList?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    item.reactingDepth1 = "이벤트|메인_테마|"
                }

                ListItemBuilder.setBaseItem(list, 13, event.topbannerList, "이벤트", "메인_테마")
            }
        }

        // This row is added on every load, with an empty payload.
        ListItemBuilder.setBaseItem(list, 21, "")

        if (!LoginChecker.isLogin()) {
            ListItemBuilder.setBaseItem(list, 20, "", "이벤트", "My혜택")
        }

        // A null result from getCouponUiData skips that row, so each of the two coupon rows is
        // optional.
        CouponUtil.getCouponUiData(event.usePsblCpn, R.string.available_coupon)?.let {
            ListItemBuilder.setBaseItem(list, 14, it, "이벤트", "My혜택", GridSpanItem.NarrowGridSpan(false))
        }

        CouponUtil.getCouponUiData(event.downPsblCpn, R.string.download_coupon)?.let {
            ListItemBuilder.setBaseItem(list, 14, it, "이벤트", "My혜택", GridSpanItem.NarrowGridSpan(false))
        }

        event.eventIndexList?.let {
            ListItemBuilder.setBaseItem(list, 15, CouponUtil.getCouponUiDataList(it), "이벤트", "쿠폰북")
        }

        // These two rows are added without a null check, carrying whatever getEventUiData returns.
        ListItemBuilder.setBaseItem(list, 16, EventUiUtil.getEventUiData(event.winnerPageLnkd, R.string.event_winner), "이벤트", "My혜택", GridSpanItem.NarrowGridSpan(false))
        ListItemBuilder.setBaseItem(list, 16, EventUiUtil.getEventUiData(event.myEntryEvntList, R.string.event_apply), "이벤트", "My혜택", GridSpanItem.NarrowGridSpan(false))

        setEventList(list, event.eventList)

        return list
    }

    private fun setEventList(list: ArrayList<ListItem>, eventList: ArrayList<EventList>?) {
        // The site number "6300" picks both the title resource and the row layout below.
        val id = if (displayMall.siteNo == "6300") R.string.siv_event_text_ing else R.string.ssg_event_text_ing
        val siteNm = SsgApplication.getContext().getString(id)
        // If getEventGroupUiData returns null, the whole ongoing-event section is omitted.
        EventGroupUtil.getEventGroupUiData(siteNm, eventList)?.let {
            if (displayMall.siteNo == "6300") {
                ListItemBuilder.setBaseItem(list, 23, it.title)
                // The empty check is on the raw eventList, not on selectedGroupList. Other sites
                // put the whole ui data in a header row, then group rows from
                // getEventGroupItemList.
                if (eventList.isNullOrEmpty()) {
                    ListItemBuilder.setBaseItem(list, 22, "")
                } else {
                    ListItemBuilder.setBaseItemList(list, 19, it.selectedGroupList, "이벤트", "진행중인_이벤트")
                }
            } else {
                ListItemBuilder.setBaseItem(list, 17, it, "이벤트", "진행중인_이벤트")
                list.addAll(getEventGroupItemList(it.selectedGroupList))
            }
        }
    }

    private fun getEventGroupItemList(dataList: List<EventGroup>?): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        // A null or empty group list yields one empty-state row; otherwise each group becomes a
        // narrow-grid row.
        if (dataList.isNullOrEmpty()) {
            ListItemBuilder.setBaseItem(list, 22, "")
        } else {
            ListItemBuilder.setBaseItemList(list, 18, dataList, "이벤트", "진행중인_이벤트", GridSpanItem.NarrowGridSpan(false))
        }
        return list
    }

    override fun updateEventGroupItemList(tabIndex: Int, dataUi: EventGroupUiData) {
        // The group rows are assumed to fill the list from tabIndex + 1 to the end. Example: tab
        // row at 8 and count 15 removes positions 9 through the end before the new groups are
        // appended. Passing false as hasNext stops further paging after the swap.
        removeData_fromTo(tabIndex + 1, model.count)
        val eventGroupItemList = getEventGroupItemList(dataUi.selectedGroupList)
        addDataANDUpdateView(eventGroupItemList, false)
    }
}
