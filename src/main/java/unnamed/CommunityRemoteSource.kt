package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureDiData
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a Flow of Resource; the vote and coupon flows may emit null items. cancel and
 * removeTasks come from TaskCanceller.
 */
interface CommunityRemoteSource : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<SurveyDiData>>?>
    suspend fun downloadCoupon(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>?>

    suspend fun loadTvOnAirVideoData(
        apiUrl: String?,
        displayMall: DisplayMall
    ): Flow<Resource<TTvOnAirVideoFutureDiData>>

}
