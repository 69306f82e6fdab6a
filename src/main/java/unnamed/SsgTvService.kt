/*
 * Each SSG TV API gets a suspend call that builds its RequestParams and awaits the answer through
 * send. Every load takes the DisplayMall first, which is the shape SsgTvApiWorker.request gives
 * its load lambda. The request objects are made once with the service and reused by every later
 * call to the same API.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvCampaignBanner
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvEndless
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvLive
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvLiveCategory
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvLivePushList
import com.minolio.base.data.datastore.ssgtv.ReqSsgTvMain
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgtv.SsgTvDiData
import com.minolio.base.data.entity.ssgtv.SsgTvLiveCategoryData
import com.minolio.base.data.entity.ssgtv.SsgTvLiveUnit
import com.minolio.base.data.entity.ssgtv.SsgTvMain
import javax.inject.Inject

/**
 * The SSG TV screen's APIs. Each call gives the response's data, or null when the request fails,
 * is cancelled on the retry dialog or comes back without data. One request object serves each
 * API, so removeTasks stops whatever is running.
 */
class SsgTvService @Inject constructor() {

    /**
     * Six request fields match the six loads, and removeTasks stops all six.
     */
    private val mainRequest = ReqSsgTvMain()
    private val endlessRequest = ReqSsgTvEndless()
    private val liveRequest = ReqSsgTvLive()
    private val liveCategoryRequest = ReqSsgTvLiveCategory()
    private val livePushListRequest = ReqSsgTvLivePushList()
    private val campaignBannerRequest = ReqSsgTvCampaignBanner()

    /**
     * dispVodcBrocId may be null; it is put into the params under the same name.
     */
    suspend fun loadMain(displayMall: DisplayMall, dispVodcBrocId: String?): SsgTvMain? =
        send(mainRequest, displayMall, RequestParams.create().apply { put("dispVodcBrocId", dispVodcBrocId) })

    suspend fun loadEndless(displayMall: DisplayMall, params: RequestParams): SsgTvDiData? =
        send(endlessRequest, displayMall, params)

    /**
     * The excluded category id goes under the key excludeBrocDispCtgId.
     */
    suspend fun loadLive(displayMall: DisplayMall, excludeBrocDispCtgId: String?): SsgTvLiveUnit? =
        send(liveRequest, displayMall, RequestParams.create().apply { put("excludeBrocDispCtgId", excludeBrocDispCtgId) })

    /**
     * The category id and the Int vodInfoIndex are sent together in one params object.
     */
    suspend fun loadLiveCategory(displayMall: DisplayMall, brocDispCtgId: String?, vodInfoIndex: Int): SsgTvLiveCategoryData? =
        send(liveCategoryRequest, displayMall, RequestParams.create().apply {
            put("brocDispCtgId", brocDispCtgId)
            put("vodInfoIndex", vodInfoIndex)
        })

    /**
     * No parameters are put; the answer is a list of strings.
     */
    suspend fun loadLivePushList(displayMall: DisplayMall): ArrayList<String>? =
        send(livePushListRequest, displayMall, RequestParams.create())

    /**
     * subTabCatgId is the only parameter here declared non-null.
     */
    suspend fun loadCampaignBanner(displayMall: DisplayMall, subTabCatgId: String): ArrayList<BannerList>? =
        send(campaignBannerRequest, displayMall, RequestParams.create().apply { put("subTabCatgId", subTabCatgId) })

    /**
     * After this, a new call to any load reuses the same request object.
     */
    fun removeTasks() {
        mainRequest.removeTask()
        endlessRequest.removeTask()
        liveRequest.removeTask()
        liveCategoryRequest.removeTask()
        livePushListRequest.removeTask()
        campaignBannerRequest.removeTask()
    }

    /**
     * D comes from each caller's return type; for example, loadMain gets SsgTvMain. A null
     * response gives null, and otherwise the response's data is returned, which may itself be
     * null.
     */
    private suspend fun <D> send(request: ApiRequest<*>, displayMall: DisplayMall, params: RequestParams): D? =
        request.awaitData(displayMall, params) { response: GetCommonData<D>? -> response?.data }
}
