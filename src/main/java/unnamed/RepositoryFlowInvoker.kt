package unnamed

import kotlinx.coroutines.flow.flow

class RepositoryFlowInvoker : CertCodeCall {

    /**
     * Each call returns a cold flow; the page-and-cert-code request runs on collection.
     */
    override fun invoke(param: CertCodeCall.Params) = flow {
        emit(ObservableResult.parseResponse(certCodeCoroutine(param.pcid, param.echoBridge)))
    }
}
