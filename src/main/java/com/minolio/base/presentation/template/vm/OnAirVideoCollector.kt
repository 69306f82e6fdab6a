/*
 * Collects OnAir results for one section item and chooses which model update to queue through
 * processVM. A success with video data fills in the item's broadcast times and video data and then
 * refreshes it. A success with only a banner holder swaps in the banner. Any other success removes
 * the item. An error whose exception is an ApiException also removes it, and every other value is
 * ignored.
 */
package com.minolio.base.presentation.template.vm

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiException
import unnamed.Resource as ApiResult
import unnamed.HolderInfo
import unnamed.OnAirResult
import unnamed.OnAirTvItem
import unnamed.getTOnAirVideoDataBuilder

class OnAirVideoCollector(
    private val onAirItem: OnAirTvItem,
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo
): FlowCollector<ApiResult<OnAirResult>> {
    override suspend fun emit(value: ApiResult<OnAirResult>) {
        if (value is ApiResult.Success) {

            value.data.let { onAir ->
                if (onAir.onAirVideo != null) {
                    // Null start and end times are stored as empty strings.
                    onAirItem.brocStrtDts = onAir.onAirVideo.brocStrtDts.orEmpty()
                    onAirItem.brocEndDts = onAir.onAirVideo.brocEndDts.orEmpty()
                    // Video data combines the result's URL and image name with the item's own name
                    // and site number.
                    onAirItem.videoData =
                        getTOnAirVideoDataBuilder(
                            onAir.onAirVideo.brocUrl,
                            onAir.onAirVideo.imgFileNm,
                            onAirItem.brocNm,
                            onAirItem.siteNo
                        )
                            .getVideoData()

                    with(model) { processVM(OnAirVideoUpdate(model = model, indexInfo = indexInfo)) }
                } else if(onAir.bannerHolderInfo != null) {
                    with(model) { processVM(BannerHolderUpdate(model = model, indexInfo = indexInfo, onAir = onAir)) }
                } else {
                    with(model) { processVM(RemoveFirstBodyItem(model = model, indexInfo = indexInfo)) }
                }
            }
        }

        if (value is ApiResult.Error){
            if (value.exception is ApiException){
                //API 오류 시 해당 항목 제거.
                with(model) { processVM(RemoveFirstBodyItemOnError(model = model, indexInfo = indexInfo)) }
            }
        }
    }
}
