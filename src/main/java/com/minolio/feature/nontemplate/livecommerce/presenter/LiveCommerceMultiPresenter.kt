/*
 * Fetches a list of live entries for the given url and turns each one into a swipe-card UI item
 * for the view. loadData sends ReqLiveCommerceMulti with the display mall's site number and empty
 * params. On success, and when data is present, it calls setData. setData maps each entry to
 * banner fields, thumbnail video data and a reacting log builder, then hands the finished list to
 * the view in one call. The success listener does not check bCacheData, so cached and fresh
 * responses go through the same path.
 */
package com.minolio.feature.nontemplate.livecommerce.presenter

import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.GetCommonData
import com.api.banner.data.entity.BannerList
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.feature.nontemplate.livecommerce.data.datastore.ReqLiveCommerceMulti
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiDataList
import unnamed.BridgeCallback
import unnamed.LiveCommerceMultiView
import unnamed.Presenter
import unnamed.ReactingBuilders as ReactingBuilder
import unnamed.RequestCallbacks
import unnamed.RequestParams
import unnamed.SsgFrontRequest
import unnamed.UiData
import unnamed.VideoBuilderFactory as VideoDataBuilder
import unnamed.getTSsgLiveSwipe01InnerUiData

class LiveCommerceMultiPresenter(
    view: LiveCommerceMultiView,
    bridgeCallback: BridgeCallback,
    val url: String
) :
    AbstractPresenter<LiveCommerceMultiView>(view, bridgeCallback),
    Presenter<LiveCommerceMultiView> {

    override fun loadData(vararg reqParams: String) {
        val params = RequestParams.create()
        val req = ReqLiveCommerceMulti(url)
        req.send(
            SsgFrontRequest.SiteParams(displayMall.siteNo),
            params,
            object :
                RequestCallbacks.SuccessListener<ReqLiveCommerceMulti, GetCommonData<LiveCommerceMultiDataList>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqLiveCommerceMulti?,
                    response: GetCommonData<LiveCommerceMultiDataList>?
                ) {
                    super.onResultSuccess(bCacheData, request, response)
                    // A null response or null data leaves the view as it was, and no empty update
                    // is sent.
                    response?.data?.let { setData(it) }
                }
            })
    }

    /**
     * Builds one UiData per liveInfoList entry, keeping list order; an empty list still reaches
     * updateMultiView as an empty list.
     */
    fun setData(dataList : LiveCommerceMultiDataList) {
        val uiDataGroup = ArrayList<UiData>()
        dataList.liveInfoList.forEachIndexed { index, liveCommerceMultiData ->
            val bannerData = BannerList()
            // Null source fields become empty strings, so none of these six banner fields is left
            // null.
            bannerData.itemId = liveCommerceMultiData.scomBrocOrgaId ?: ""
            bannerData.maiTitleNm1 = liveCommerceMultiData.brocTitleNm ?: ""
            bannerData.subtitlNm1 = liveCommerceMultiData.subtitlNm1 ?: ""
            bannerData.subtitlNm2 = liveCommerceMultiData.subtitlNm2 ?: ""
            bannerData.imgFileNm = liveCommerceMultiData.repImgUrl ?: ""
            bannerData.lnkdUrl = liveCommerceMultiData.livePageLinkUrl ?: ""

            // The video data carries only the entry's representative image as its thumbnail, the
            // same URL stored in imgFileNm.
            val urlData =
                VideoDataBuilder.createBuilder("").setThumbnailUrl(liveCommerceMultiData?.repImgUrl).videoData
            // The log builder picks one of two unit codes from the bridge's display-mall flag. It
            // uses the entry's scomBrocOrgaId as its detail id and the entry's list position as
            // the unit index, so the third entry logs index 2.
            val ata = getTSsgLiveSwipe01InnerUiData(
                bannerData,
                urlData,
                ReactingBuilder.createBuilder(bridgeCallback,
                    if (bridgeCallback!!.displayMall.isEmartMall) "00224_000000816" else "00226_000000816")
                    .setDtlInfo(ReactingLogData.Builder("ssg_live",liveCommerceMultiData.scomBrocOrgaId)
                        .setUnitIndex(index))
                    .setImpression(false, true, null)
                    .get()
            )
            uiDataGroup.add(ata)
        }
        // Called once, only after every entry has been mapped.
        view.updateMultiView(uiDataGroup)

    }
}
