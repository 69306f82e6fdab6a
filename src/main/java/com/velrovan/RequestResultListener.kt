package com.velrovan

import com.facebook.imagepipeline.request.ImageRequest as RequestInfo
import com.facebook.imagepipeline.listener.BaseRequestListener as RequestListenerBase

/**
 * Reports each finished request as a single boolean: true on success, false on failure.
 */
class RequestResultListener(private val callback: (result: Boolean) -> Unit) :
    RequestListenerBase() {

    /**
     * A cancellation calls nothing, so the callback may never run.
     */
    override fun onRequestCancellation(requestId: String) {
    }

    override fun onRequestFailure(
        request: RequestInfo,
        requestId: String,
        throwable: Throwable,
        isPrefetch: Boolean
    ) {
        callback(false)
    }

    override fun onRequestSuccess(request: RequestInfo, requestId: String, isPrefetch: Boolean) {
        callback(true)
    }


}
