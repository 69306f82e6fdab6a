/*
 * Loads one page of template areas by wrapping the callback-based ReqTemplateMainData request in a
 * cancellable coroutine. requestTemplateData points the shared request at the given url and sends
 * it with the mall's site number and the caller's params. It then suspends until one of the
 * request callbacks resumes it with the area list or a NetworkException. For the first page only,
 * a view that is a LoadingView is shown and hidden around the network call.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.variabletemplate.ReqTemplateMainData
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import com.minolio.base.presentation.AbstractPresenter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

/**
 * [VariableTemplateRepository] over the template main API ([ReqTemplateMainData]). One request
 * object serves all pages, so [ReqTemplateMainData.removeTask] cancels the one in flight.
 */
class TemplateRepositoryImpl : VariableTemplateRepository {

    val reqTemplateMain = ReqTemplateMainData()

    override suspend fun requestTemplateData(
        url: String,
        displayMall: DisplayMall,
        params: RequestParams,
        page: String,
        view: Any?
    ): VariableTemplateAreaList {
        // Only page "1" drives the loading view; later pages, and views that are not a
        // LoadingView, load without it.
        val loadingView = if (page == "1") view as? LoadingView else null
        // Cancelling the calling coroutine removes the pending task from the shared request
        // object.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { reqTemplateMain.removeTask() }
            reqTemplateMain.apiUrl = url
            reqTemplateMain.send(
                ApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                object : RequestCallback.Adapter<ReqTemplateMainData, GetCommonData<VariableTemplateAreaList>>() {
                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: ReqTemplateMainData,
                        response: GetCommonData<VariableTemplateAreaList>
                    ) {
                        // A response without data still succeeds, with an empty
                        // VariableTemplateAreaList. Every resume in these callbacks is guarded by
                        // isActive: once one callback has completed the call, or cancellation has
                        // run, later callbacks do nothing instead of resuming a second time.
                        if (continuation.isActive) continuation.resume(response.data ?: VariableTemplateAreaList())
                    }

                    override fun onResultError(
                        request: ReqTemplateMainData,
                        response: GetCommonData<VariableTemplateAreaList>?
                    ): Boolean {
                        if (continuation.isActive) {
                            continuation.resumeWithException(AbstractPresenter.NetworkException("template api error: $url"))
                        }
                        return false
                    }

                    override fun onRetryCancel() {
                        if (continuation.isActive) {
                            continuation.resumeWithException(AbstractPresenter.NetworkException("template api cancelled: $url"))
                        }
                    }
                },
                object : NetCallback<GetCommonData<VariableTemplateAreaList>> {
                    override fun onNetStart() {
                        loadingView?.showLoadingView()
                    }

                    override fun onNetFinish() {
                        loadingView?.hideLoadingView()
                    }

                    override fun onNetSuccess(response: GetCommonData<VariableTemplateAreaList>?) {
                    }

                    // Transport failures also end the call with a NetworkException, unless a
                    // result callback has already completed it.
                    override fun onNetError(msgId: Int, responseBody: Response<*>?) {
                        if (continuation.isActive) {
                            continuation.resumeWithException(AbstractPresenter.NetworkException("template api network error: $url"))
                        }
                    }
                }
            )
        }
    }
}
