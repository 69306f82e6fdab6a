/*
 * Routes three unit actions to three workers that share one repository, coroutine scope and screen
 * context. Each public method only forwards to its worker and passes the caller's callbacks along
 * unchanged. It does not filter, reorder or catch anything, so when each callback fires, and how
 * often, depends on the worker.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitItemDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureItemDiData
import kotlinx.coroutines.CoroutineScope
import unnamed.TvOnAirVideoApiWorker as TvOnAirVideoHandler

class UnitActionHandler(repository: CommunityRemoteSource, scope: CoroutineScope, apiProcess: TemplateProcessor, bridgeCallback: ScreenContext) {

    /**
     * The three workers are public fields, so callers may reach them directly instead of going
     * through the methods below.
     */
    @JvmField
    val tvOnAirHandler = TvOnAirVideoHandler(repository, scope, apiProcess, bridgeCallback)
    @JvmField
    val couponHandler = CouponUnitDownloader(repository, scope, bridgeCallback)
    @JvmField
    val voteHandler = TalkVoteWorker(repository, scope, bridgeCallback)

    fun onClickCouponDownload(data: TCouponUnitItemDiData, onSuccess: ParamFunction<TCouponUnitDownloadDiData?, Unit>, onError: ParamFunction<GetFrontCommonData<TCouponUnitDownloadDiData>?, Unit>) {
        // The `::invoke` references turn each ParamFunction into a plain Kotlin function type that
        // the worker accepts. The worker calls the same objects the caller passed in.
        couponHandler.downloadCoupon(data, onSuccess::invoke, onError::invoke)
    }

    fun onRegVote(childData: VoteItem, selectVoteData: VoteItem.SelectVoteData, onUpdate: ParamFunction<String?, Unit>, onRemove: BinaryFunction<VoteItem?, String?, Unit>, onLoading: ParamFunction<Boolean?, Unit>) {
        // The loading callback takes a nullable Boolean, so the worker may report loading on and
        // off around the vote request.
        voteHandler.regVote(childData, selectVoteData, onUpdate::invoke, onRemove::invoke, onLoading::invoke)
    }

    fun onTvOnAirFinished(
            data: TTvOnAirVideoDiData,
            convoySectionKey: Int,
            onUpdateTvOnAirVideo: ParamFunction<TTvOnAirVideoFutureItemDiData?, Unit>,
            onFinishTvOnAirVideo: ParamFunction<ArrayList<SectionData>, Unit>,
            onError: Producer<Unit?>
    ) {
        // onError is wrapped in a lambda that calls it and drops its `Unit?` result, so it fits
        // the worker's no-argument error hook.
        tvOnAirHandler.loadTvOnAirVideoFutureData(data, convoySectionKey, onUpdateTvOnAirVideo::invoke, onFinishTvOnAirVideo::invoke) { onError.invoke() }
    }
}
