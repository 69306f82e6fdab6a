/*
 * Tracks marketing push consent for the top display mall and reports readiness through a shared
 * LiveData. A successful request stores the result and posts true. Logout turns off the local push
 * flags and sets false.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.api.abcmm.GetOCommonData
import com.api.push.ReqCheckMktInfoRcvPush
import com.api.push.data.entity.MktInfoRcv as MktInfoRcvDiData
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.BaseApiRequest.ViewSiteParam

object PushSettingManager{

    /**
     * Starts as null, so observers can tell "not yet known" from true or false.
     */
    private val readyLiveData = MutableLiveData<Boolean>(null)

    @JvmStatic
    fun reqUpdateMktInfoRcvPush() {
        ReqCheckMktInfoRcvPush().send(
            ViewSiteParam(MallManager.getTopDisplayMall().siteNo),null,
            object: RequestCallback<ReqCheckMktInfoRcvPush, GetOCommonData<MktInfoRcvDiData>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqCheckMktInfoRcvPush,
                    response: GetOCommonData<MktInfoRcvDiData>?
                ) {
                    ReqCheckMktInfoRcvPush.setSuccessSetting(
                        response?.data
                    )

                    // postValue can be called from any thread, and delivery happens on the main
                    // thread. Only the success path posts, so a failed request leaves the value
                    // unchanged.
                    isReady.postValue(true)
                }

            }
        )
    }

    @JvmStatic
    fun logout(){
        SsgPrefs.setPrivatePushEnable(false)
        SsgPrefs.setPushAdEnable(false)
        BrazeManager.setAttributes("20", "N")
        BrazeManager.setAttributes("10", "N")
        // Assigning value directly must happen on the main thread, unlike the postValue call in
        // the request callback.
        readyLiveData.value = false
    }

    /**
     * Returns the same mutable instance that is stored privately, so callers can also write to it.
     */
    val isReady : MutableLiveData<Boolean>
    get() = readyLiveData

}
