/*
 * Turns request parameters into a flow that emits the dismiss-by-app result only when the flag is
 * set; otherwise it completes empty.
 */
package unnamed

class RepositoryFlowInvoker2 : RequestInvoker {
    private val repository : MemberRepository = MemberRepositoryImpl()
    override fun invoke(param : Any?) : CollectableFlow {
        val requestParams = param as RequestParams
        // The repository call runs only once the flow is collected.
        return flow {
            if (requestParams.baseReqParams.dismissByApp) {
                emit(repository.dismissByApp(requestParams.reqParams as DismissAppRequest))
            }
        }
    }
}
