/*
 * Forwards coupon download, TV on-air video and talk vote requests to their data sources and
 * cancels their pending tasks. Each request method wraps the data source flow in a new flow. The
 * data source is therefore called only when the returned flow is collected, once per collection.
 */
package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TemplateUnitRepositoryImpl(
    private val tvOnAirVideoFutureDataSource: TvOnAirVideoFutureRequester,
    private val couponUnitDownloadDataSource: CouponDownloadApi,
    private val talkVoteDataSource: TalkVoteDataSource,
) : CommunityRemoteSource {
    override fun cancel(apiType: String) {
        // Matches apiType against the unit type strings; any other value cancels nothing.
        when (apiType) {
            PmUnitType.TV_ON_AIR_VIDEO.unitType -> tvOnAirVideoFutureDataSource.removeTask()
            PmUnitType.COUPON_UNIT.unitType -> couponUnitDownloadDataSource.removeTask()
            PmUnitType.TALK_VOTE_SWIPE.unitType -> talkVoteDataSource.removeTask()
        }
    }

    override suspend fun downloadCoupon(
        trGrpCd: String?,
        displayMall: DisplayMall,
        requestParams: RequestParams
    ) = flow {
        emitAll(couponUnitDownloadDataSource.reqCouponDownload(trGrpCd, displayMall, requestParams))
    }

    override suspend fun loadTvOnAirVideoData(trGrpCd: String?, displayMall: DisplayMall) = flow {
        emitAll(tvOnAirVideoFutureDataSource.reqTvOnAirVideoFuture(trGrpCd, displayMall))
    }

    /**
     * Unlike cancel, this clears the pending tasks of all three data sources at once.
     */
    override fun removeTasks() {
        tvOnAirVideoFutureDataSource.removeTask()
        couponUnitDownloadDataSource.removeTask()
        talkVoteDataSource.removeTask()
    }

    override suspend fun reqTalkVote(displayMall: DisplayMall, requestParams: RequestParams) =
            flow { emitAll(talkVoteDataSource.reqTalkVote(displayMall, requestParams)) }
}
