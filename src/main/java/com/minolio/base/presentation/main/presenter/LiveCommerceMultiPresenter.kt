/*
 * Fetches a multi-entry live-commerce notice list for the presenter's url and shows it in the view
 * as list items. loadData sends the request scoped to the display mall's site number, and its
 * success callback passes a non-null payload to setData. setData turns each live entry into a
 * banner plus thumbnail video data, wraps each as a type-0 list item and hands the whole list to
 * the view in one call.
 */
package com.minolio.base.presentation.main.presenter

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ReqSsgLivecommerceMultiNoti
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.LiveCommerceMultiDataList
import com.api.abcmm.GetCommonData
import com.minolio.base.presentation.AbstractPresenter
import unnamed.BridgeCallback
import unnamed.DataRequest
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.LiveCommerceMultiContract
import unnamed.LiveCommerceMultiView
import unnamed.RequestParams
import unnamed.VideoData
import unnamed.VideoBuilderFactory as VideoDataBuilder
import unnamed.VideoEntry
import unnamed.VideoOptions

class LiveCommerceMultiPresenter(
    view: LiveCommerceMultiView,
    bridgeCallback: BridgeCallback,
    val url: String
) : AbstractPresenter<LiveCommerceMultiView>(view, bridgeCallback),
    LiveCommerceMultiContract {
    override fun loadData(vararg reqParams: String) {
        val ah = RequestParams.create()

        val reqData = ReqSsgLivecommerceMultiNoti(url)
        // The response arrives only through the anonymous callback, so any view update happens
        // there.
        reqData.send<DataRequest<ReqSsgLivecommerceMultiNoti>>(
            ApiRequest.MallSiteInfo(
                displayMall.siteNo
            ), ah,
            object :
                DataRequest.ResultCallback<ReqSsgLivecommerceMultiNoti?, GetCommonData<LiveCommerceMultiDataList?>?>() {
                override fun onResultSuccess(
                    isCache: Boolean,
                    request: ReqSsgLivecommerceMultiNoti?,
                    data: GetCommonData<LiveCommerceMultiDataList?>?
                ) {
                    super.onResultSuccess(isCache, request, data)
                    // A success with a null response or null payload leaves the view untouched.
                    if (data != null && data.data != null) {
                        setData(data.data!! as LiveCommerceMultiDataList)
                    }
                }
            }
        )
    }

    /**
     * A new list is built on every call, so earlier results are never mixed in.
     */
    fun setData(dataList: LiveCommerceMultiDataList) {
        val list = ArrayList<ListItem>()
        // A null liveInfoList skips the loop, and the view still receives an empty list.
        if (dataList.liveInfoList != null) {
            for (data in dataList.liveInfoList!!) {
                val bannerList = BannerList()
                bannerList.maiTitleNm1 = data.brocTitleNm
                bannerList.subtitlNm1 = data.subtitlNm1
                bannerList.subtitlNm2 = data.subtitlNm2
                bannerList.imgFileNm = data.repImgUrl
                bannerList.setLnkdUrl(data.livePageLinkUrl)
                // Only the thumbnail is set, reusing the representative image that the banner also
                // shows.
                val livedata: VideoData = VideoDataBuilder.createBuilder("").setThumbnailUrl(data.repImgUrl).videoData
                val liveoption = VideoOptions("")
                // Each live entry is shown as a video item of view type 0
                list.add(
                    ItemCreator.Companion.setReacting(
                        ListItem(0, VideoEntry(bannerList, livedata, liveoption)),
                        "라이브커머스",
                        "레이어"
                    )
                )
            }
        }
        // Items keep the source order, so three live entries yield three items in the same order.
        view.updateMultiView(list)
    }
}
