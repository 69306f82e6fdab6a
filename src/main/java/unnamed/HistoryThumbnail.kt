/*
 * Requests one entry of the browsing history for a mall's site and hands its image URL and item id
 * to HistoryProductInfoStore. The callback chooses which image field to read from the entry's
 * srchDivCd.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.datastore.ReqHistoryListPaginated
import com.minolio.feature.nontemplate.history.data.entity.HistoryPaginatedData
import com.minolio.base.data.datastore.ApiRequest as RequestListener
import com.minolio.base.data.datastore.BaseRequest

/**
 * 최근 본 상품 이미지 정보를 업데이트합니다.
 *
 * [키워드] 최근본 상품 이미지
 */
fun updateHistoryThumbnail(displayMall: DisplayMall) {

    ReqHistoryListPaginated().send(BaseRequest.SiteParam(displayMall.siteNo),
            RequestParams.create().apply {
                put("infloSiteNo", displayMall.siteNo)
                put("page", "1")
                // Page 1 with a page size of 1 returns just the first entry, the only one the
                // callback reads.
                put("pageSize", "1")
                put("itemImgSize", ImageUrls.itemImageWidth)
            },
            false,
            object : RequestListener.RequestCallback<ReqHistoryListPaginated, GetFrontCommonData<HistoryPaginatedData>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqHistoryListPaginated,
                                             data: GetFrontCommonData<HistoryPaginatedData>?) {

                    // Empty defaults mean the store still gets blank values when data, the list or
                    // its first entry is null.
                    var itemImgUrl: String? = ""
                    var itemId = ""

                    data?.data?.historyList?.firstOrNull()?.let {

                        // For 70 and 71 the URL becomes null if tripInfo is null.
                        when (it.srchDivCd) {
                            "70" -> // 여행 상품 코드
                                itemImgUrl = it.tripInfo?.tcityImgUrl
                            "71" -> // 호텔 상품 코드
                                itemImgUrl = it.tripInfo?.hotelTcityImgUrl
                            else -> itemImgUrl = it.itemImgUrl
                        }

                        itemId = it.itemId
                    }
                    HistoryProductInfoStore.setHistoryProductImageInfo(itemImgUrl, itemId)
                }
            })
}
