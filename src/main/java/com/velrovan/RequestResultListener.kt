/*
 * Turns a Fresco image request result into a Boolean callback: true on success and false on
 * failure.
 */
package com.velrovan

import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.listener.BaseRequestListener

class RequestResultListener(private val callback: (result: Boolean) -> Unit) :
    BaseRequestListener() {

    /**
     * Cancellation never invokes the callback, so a caller waiting on it gets no answer for a
     * cancelled request.
     */
    override fun onRequestCancellation(requestId: String) {
    }

    override fun onRequestFailure(
        request: ImageRequest,
        requestId: String,
        throwable: Throwable,
        isPrefetch: Boolean
    ) {
        callback(false)
    }

    override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {
        callback(true)
    }


}
