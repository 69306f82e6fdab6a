package unnamed

import com.admin.feature.debug.data.datastore.ReqCdnTestData
import com.admin.feature.debug.data.entity.GetCdnData
import com.api.abcmm.GetCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * CDN 테스트 데이터를 요청해 json 을 가져온다. 실패하면 null 을 돌려준다.
 */
private suspend fun <RES: Any> fetchCdnData(req: BaseApiRequest<*>): RES? {
    // Turns the callback request into a suspend call. Every callback resumes the coroutine, and
    // retry-cancel or error resume with null, so callers treat null as failure.
    return suspendCancellableCoroutine { cont ->
        LogUtil.warnDefault("[TEST_DATA][CDN] DEVUSER >>>>> getCdnData ${req.javaClass.name}")
        req.send(
            BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            object : RequestCallback<BaseApiRequest<*>, GetCdnData<RES>> {
                override fun onRetryCancel() {
                    cont.resume(null)
                }

                override fun onResultError(
                    request: BaseApiRequest<*>,
                    response: GetCdnData<RES>?
                ): Boolean {
                    cont.resume(null)
                    return true
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: BaseApiRequest<*>,
                    response: GetCdnData<RES>?
                ) {
                    // A success with a null response or a null json field also yields null.
                    cont.resume(response?.json)
                }
            }
        )
    }
}


/**
 * [GetCommonData.data] 를 테스트 json 데이터로 치환한다.
 *
 * @param response 치환 대상 응답
 * @param cdnJsonPath cdn 서버에 위치한 테스트 json
 * @param localJsonPath 로컬에 위치한 테스트 json
 * @param useLocalData true 이고 localJsonPath 가 지정되면 로컬 테스트 json 으로 치환하고,
 * 아니면 cdnJsonPath 에 지정된 json 으로 치환한다.
 * @return 치환을 수행했으면 true
 */
suspend fun replaceData(response: GetCommonData<*>, cdnJsonPath: String = "", localJsonPath: String = "", useLocalData: Boolean = false): Boolean {
    // Both the build check and the "ReplaceTestData" admin toggle must pass. Otherwise the
    // response is left untouched and false is returned.
    if (validBuildTypeForTest() && AdminMenuPrefs.getToggleState("ReplaceTestData")){
        var replaceData:Any? = null
        // The local asset is used only when requested and the path is non-empty. Otherwise the CDN
        // path is tried.
        if (useLocalData && localJsonPath.isNotEmpty()){
            LogUtil.warnDefault("[TEST_DATA][LOCAL] DEVUSER >>>>> getLocalData $localJsonPath")
            val assetData = readAssetFile(SsgApplication.getContext(), localJsonPath)
            // An empty asset gives null. Lenient Gson reads the file as GetCdnData and keeps only
            // its json field.
            replaceData = if (assetData.isEmpty()) null else GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
                .fromJson<GetCdnData<Any>?>(assetData, object : TypeToken<GetCdnData<Any>>() {}.type)
                ?.json
        } else if(cdnJsonPath.isNotEmpty()){
            replaceData = fetchCdnData<Any>(ReqCdnTestData().apply { jsonPath = cdnJsonPath })
        }
        // This runs even when replaceData is null (both paths empty, empty asset or failed fetch),
        // and true is still returned.
        unnamed.replaceData(response.data, replaceData)
        return true
    }
    return false
}

/**
 * 로컬 json 파일을 객체치환 한다.
 */
suspend fun replaceLocalData(response: GetCommonData<*>, localJsonPath: String = ""): Boolean {
    // This forces the local branch with no CDN path, so a blank localJsonPath passes null to the
    // replacement.
    return replaceData(response, "", localJsonPath,true)
}

/**
 * 테스트 데이터 치환이 허용되는 빌드인지 여부
 */
fun validBuildTypeForTest() = false

/**
 * cdn 데이터로 치환한다
 */
suspend fun replaceCdnData(response: GetCommonData<*>, cdnJsonPath: String = ""): Boolean {
    return replaceData(response, cdnJsonPath)
}
