/*
 * Fronts app-launch work, with advertising-id and pc-id storage going through the pref helper and
 * launch and setup network calls going through the remote request object. Both cancel entry points
 * stop that remote object. requestAppStart gathers voice-over state, the stored referrer, the
 * given gaid and ckwhere into one parameter set. It lets CheckerManager inspect that set, sends
 * it, then rewrites the referrer and ckwhere state.
 */
package unnamed

import com.admin.feature.checker.CheckerManager
import com.api.abcmm.GetFrontCommonData
import com.api.launch.setup.data.SetupInfoDiData
import com.environs.SsgApplication

class AppDataRepository : TaskCanceller {
    val pref: AdvertisingIdHelper = AdvertisingIdHelper()
    val remote: AppLaunchRequests = AppLaunchRequests()

    fun getAdvertisingId(): String {
        return pref.getAdvertisingId()
    }

    fun setAdvertisingId(advertisingId: String) {
        pref.setAdvertisingId(advertisingId)
    }

    override fun removeTasks() {
        remote.cancel()
    }

    /**
     * apiType is not consulted, so this cancels through remote exactly as removeTasks does.
     */
    override fun cancel(apiType: String) {
        remote.cancel()
    }

    fun isVoiceOverEnabled(): Boolean {
        // Any nonzero SEVER_MODE or DEBUG being true skips the accessibility query; only
        // SEVER_MODE 0 with DEBUG false reaches it.
        val skipVoiceOverCheck = AppConfig.SEVER_MODE != 0 || AppConfig.DEBUG
        return !skipVoiceOverCheck && AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.getContext())
    }

    fun resetInvalidPcId() {
        pref.resetInvalidPcId()
    }

    suspend fun requestAppStart(gaid: String) {
        val params: RequestParams2 = RequestParams2.create()
        params.put("bVoiceOver", isVoiceOverEnabled())
        params.put("referrer", SsgPrefs.getReferrer())
        params.put("gaid", gaid)
        params.put("ckwhere", CkwhereResolver.getSsgCkwhere(SsgApplication.getContext()))

        // CheckerManager sees the full params before they are sent; if the request below throws,
        // the referrer write and default ckwhere check are skipped.
        CheckerManager.checkAppStartCkWhere(params)

        remote.requestAppStart(params)

        SsgPrefs.setReferrer("")
        CheckerManager.checkDefaultCkWhere()
    }

    // realtime ad id
    suspend fun setRealtimeAdvertisingId() {
        remote.setRealtimeAdvertisingId()
    }

    // 초기 구동 setup 정보
    suspend fun getSetupInfo(): GetFrontCommonData<SetupInfoDiData>? {
        // Passes true only when the stored first flag equals "Y"; a null flag gives false, and
        // this always runs before the setup request.
        AppLoginFacade.releaseDvicTable("Y" == SsgPrefs.getFirstYn())
        return remote.requestSetupInfo()
    }

    suspend fun getAdvertisingIdFromServer(): String {
        return remote.getAdvertisingId()
    }
}
