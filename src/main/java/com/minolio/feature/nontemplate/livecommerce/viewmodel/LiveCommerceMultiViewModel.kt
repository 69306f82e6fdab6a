/*
 * Asks the repository for broadcast entries and publishes them as swipe-list UI items through
 * liveListLiveData. loadInit collects the repository flow with a LiveDataCollector, which calls
 * processLiveData and posts the result. processLiveData combines a banner, a thumbnail-only video
 * and an impression log into one item per entry.
 */
package com.minolio.feature.nontemplate.livecommerce.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.LiveCommerceMultiRepository
import unnamed.ReactingBuilders
import unnamed.LiveSwipeInnerUiData as RankingItem
import unnamed.TaskController
import unnamed.VideoBuilderFactory as VideoDataBuilder
import unnamed.getTSsgLiveSwipe01InnerUiData

class LiveCommerceMultiViewModel(
    bridgeCallback: BridgeCallback,
    private val repository: LiveCommerceMultiRepository,
    private val liveUrl: String
) : GlobalViewModel(bridgeCallback) {

    override val iRepository: TaskController get() = repository

    private val _liveListLiveData = MutableLiveData<ArrayList<RankingItem>>()

    val liveListLiveData: MutableLiveData<ArrayList<RankingItem>>
        get() = _liveListLiveData


    override fun loadInit() {
        // Collection runs on Dispatchers.Default, off the main thread, so the LiveData must be
        // updated with postValue.
        viewModelScope.launch(Dispatchers.Default) {
            val result = repository.reqLiveCommerceMulti(displayMall, liveUrl)
            result.collect(LiveDataCollector(viewModel = this@LiveCommerceMultiViewModel))
        }
    }

    internal fun processLiveData(liveDataList: ArrayList<LiveCommerceMultiData>?): ArrayList<RankingItem> {
        val list = arrayListOf<RankingItem>()
        // A null input list yields an empty result. The index is recorded as the log's unit index.
        liveDataList?.forEachIndexed { index, data ->
            val banner = BannerList().apply {
                itemId = data?.scomBrocOrgaId ?: ""
                maiTitleNm1 = data?.brocTitleNm ?: ""
                // The broadcast start and end strings are carried in the two subtitle fields.
                subtitlNm1 = data?.brocStrtDts ?: ""
                subtitlNm2 = data?.brocEndDts ?: ""
                imgFileNm = data?.repFullImgUrl ?: ""
                lnkdUrl = data?.linkUrl ?: ""
            }
            val video = VideoDataBuilder.createBuilder("").setThumbnailUrl(data?.repFullImgUrl).videoData

            // The log area id depends only on the isEmartMallOrGrocery check of the bridge's
            // display mall.
            val areaProps = if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
                "00224_000000816"
            } else {
                "00226_000000816"
            }
            val example1LogData = ReactingBuilders.createBuilder(bridgeCallback, areaProps)
                .setDtlInfo(ReactingLogData.DtlInfo("ssg_live", data?.scomBrocOrgaId).setUnitIndex(index))
                .setImpression(isAlwaysSend = true)
                .get()

            // A new formatter is built for each entry, so no SimpleDateFormat instance is shared
            // between items.
            val model = getTSsgLiveSwipe01InnerUiData(
                banner,
                video,
                example1LogData,
                dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.KOREA)
            )
            list.add(model)
        }
        return list
    }

    /**
     * Left empty; loading happens only in loadInit.
     */
    override fun loadApi() {
    }
}
