/*
 * Handles the reply to an on-air video request for one list row, holding the shared
 * OnAirVideoData, the presenter whose model and view it changes, and the row position fixed at
 * construction. When the reply carries an OnAirVideo, the row is either filled and redrawn or
 * removed, depending on whether its broadcast URL is valid.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.datastore.variabletemplate.ReqHomeTvVideo
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.template.HomeTvVideo
import com.minolio.base.data.entity.template.OnAirVideo
import unnamed.StringUtils as ColorUtils
import unnamed.DataRequest
import unnamed.OnAirVideoBuilder
import unnamed.OnAirVideoData

class OnAirVideoResultCallback(
    private val onAirVideoData: OnAirVideoData,
    private val presenter: VariableTemplatePresenter<*>,
    private val position: Int
) : DataRequest.ResultCallback<ReqHomeTvVideo, GetCommonData>() {
    override fun onResultSuccess(
        isBlocked: Boolean,
        reqData: ReqHomeTvVideo?,
        result: GetCommonData?
    ) {
        // A null result, null data or null onAirVideo leaves the row untouched and skips the video
        // scroll.
        if (result != null && result.data != null) {
            val videoData: OnAirVideo? = (result.data as HomeTvVideo).onAirVideo
            if (videoData != null) {
                // Without a broadcast URL the video row is dropped from the list
                if (ColorUtils.isValid(videoData.brocUrl)) {
                    // Null start and end times are stored as empty strings rather than null.
                    this.onAirVideoData.setBrocStrtDts(if (videoData.brocStrtDts != null) videoData.brocStrtDts else "")
                    this.onAirVideoData.setBrocEndDts(if (videoData.brocEndDts != null) videoData.brocEndDts else "")
                    this.onAirVideoData.setVideoData(
                        OnAirVideoBuilder.makeOnAirVideoDataBuilder(
                            videoData.brocUrl, videoData.imgFileNm, onAirVideoData.brocNm, onAirVideoData.siteNo
                        )
                            .videoData
                    )
                    // Only the one row at position is redrawn, and the row count stays the same.
                    presenter.getView().updateListViewRangeChanged(this.position, 1)
                } else {
                    presenter.getModel().removeAtDataArea(this.position)
                    presenter.getView().updateListViewRangeRemoved(this.position, 1)
                }
                // Runs after both the refresh and the removal, so the scroll follows the updated
                // list.
                presenter.getView().forceVideoViewScroll()
            }
        }
    }
}
