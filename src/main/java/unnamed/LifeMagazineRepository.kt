package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.magazine.ReqMagazineBanr
import com.minolio.base.data.datastore.magazine.ReqMagazineCode
import com.minolio.base.data.entity.DispCtgList
import com.minolio.base.data.entity.common.magazine.MagazineBanr
import com.minolio.base.data.entity.common.magazine.MagazineCode
import javax.inject.Inject

/**
 * The life magazine's requests: its category tabs (ReqMagazineCode) and its banner pages
 * (ReqMagazineBanr), with the parameters the magazine screen sends. Cancelling stops the running
 * requests.
 */
class LifeMagazineRepository @Inject constructor() : TaskCanceller {
    private var codeRequest: ReqMagazineCode? = null
    private var bannerRequest: ReqMagazineBanr? = null

    /** The category tabs of the magazine of site [siteNo]; [onFail] on an error. */
    fun loadTabs(siteNo: String?, onTabs: (ArrayList<DispCtgList>?) -> Unit, onFail: () -> Unit) {
        val params = RequestParams.create().apply { put("dataIndex", "1") }
        codeRequest = ReqMagazineCode().also {
            it.send(ApiRequest.MallSiteInfo(siteNo), params, object : DataRequest.ResultCallback<ReqMagazineCode, GetCommonData<MagazineCode>>() {
                override fun onResultSuccess(isCacheData: Boolean, request: ReqMagazineCode?, response: GetCommonData<MagazineCode>?) {
                    onTabs(response?.data?.dispCtgList)
                }

                override fun onResultError(request: ReqMagazineCode?, response: GetCommonData<MagazineCode>?): Boolean {
                    onFail()
                    return super.onResultError(request, response)
                }
            })
        }
    }

    /**
     * Page [page] (20 banners) of the magazine banners of category [dispCtgId] ("" for all) of
     * site [siteNo]; [onFail] on an error.
     */
    fun loadBanners(siteNo: String?, dispCtgId: String, page: Int, onPage: (MagazineBanr?) -> Unit, onFail: () -> Unit) {
        val params = RequestParams.create().apply {
            put("shpgMgzDispGrpDtlCd", "10")
            put("shpgMgzTypeCd", "10")
            put("dispCtgId", dispCtgId)
            put("page", page.toString())
            put("pageSize", "20")
        }
        bannerRequest = ReqMagazineBanr().also {
            it.send(ApiRequest.MallSiteInfo(siteNo), params, object : DataRequest.ResultCallback<ReqMagazineBanr, GetCommonData<MagazineBanr>>() {
                override fun onResultSuccess(isCacheData: Boolean, request: ReqMagazineBanr?, response: GetCommonData<MagazineBanr>?) {
                    onPage(response?.data)
                }

                override fun onResultError(request: ReqMagazineBanr?, response: GetCommonData<MagazineBanr>?): Boolean {
                    onFail()
                    return super.onResultError(request, response)
                }
            })
        }
    }

    /** Both kinds of request are stopped, whatever the tag. */
    override fun cancel(tag: String) {
        removeTasks()
    }

    override fun removeTasks() {
        codeRequest?.removeTask()
        bannerRequest?.removeTask()
    }
}
