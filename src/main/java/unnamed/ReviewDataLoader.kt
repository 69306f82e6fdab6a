/*
 * Runs review requests as coroutines launched on Dispatchers.Default in a scope the caller
 * supplies, and turns the Resource flows from the repository into callback calls. Each request
 * first reads the display mall from the ScreenContext, then passes it with the params to the
 * repository and collects the returned flow. Callbacks are invoked through
 * MainDispatch.withContextMain rather than directly on the Default dispatcher. Each of the three
 * request kinds keeps its Job in its own field, and cancel() stops all three and then clears the
 * repository's tasks.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReviewDataLoader(private val repository: ReviewRequestService) {

    /**
     * Each call to getReviewData overwrites this reference, so cancel() reaches only the most
     * recently launched review job.
     */
    var reviewJob: Job? = null
    var photoReviewJob: Job? = null
    var filterReviewJob: Job? = null

    /**
     * Null jobs are skipped by the safe calls, so this works even if no request has been made yet.
     */
    fun cancel() {
        reviewJob?.cancel()
        photoReviewJob?.cancel()
        filterReviewJob?.cancel()
        repository.removeTasks()
    }

    /**
     * Only a Success whose data and itemImgComment are both non-null reaches the callback; Error,
     * Loading and empty results produce no callback.
     */
    fun getPhotoReviewData(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<in ImgReviewData, Unit>
    ) {
        photoReviewJob = viewModelScope.launch(Dispatchers.Default) {
            val displayMall = bridgeCallback.getDisplayMall()
            // If the repository returns null instead of a flow, ?.collect is skipped and the
            // coroutine ends without any callback.
            repository.requestPhotoReviewData(displayMall, params)
                ?.collect { resourceResult ->
                    when (resourceResult) {
                        is Resource.Success -> {
                            resourceResult.data?.itemImgComment?.let {
                                MainDispatch.withContextMain {
                                    success.invoke(it)
                                }
                            }
                        }
                        else -> {  }
                    }
                }

        }
    }

    /**
     * Every Resource state is forwarded: Success passes itemComment, which may be null, Error
     * passes its data, and Loading calls loading.
     */
    fun getReviewData(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<in ReviewData?, Unit>,
        fail: ParamFunction<in RQData?, Unit>,
        loading: Producer<Unit>
    ) {
        reviewJob = viewModelScope.launch(Dispatchers.Default) {
            val displayMall = bridgeCallback.getDisplayMall()
            repository.requestReviewData(displayMall, params)
                ?.collect { resourceResult ->
                    when (resourceResult) {
                        is Resource.Success -> {
                            MainDispatch.withContextMain {
                                success.invoke(resourceResult.data?.itemComment)
                            }
                        }
                        is Resource.Error -> {
                            MainDispatch.withContextMain {
                                // The Error's data is typed RQData?, so fail may receive null.
                                fail.invoke(resourceResult.data)
                            }
                        }
                        is Resource.Loading -> {
                            MainDispatch.withContextMain {
                                loading.invoke()
                            }
                        }
                    }
                }

        }
    }

    /**
     * This matches getReviewData but calls requestReviewFilterData and stores its job in
     * filterReviewJob, so a filtered request can run alongside an unfiltered one.
     */
    fun getReviewDataByFilter(
        viewModelScope: CoroutineScope,
        bridgeCallback: ScreenContext,
        params: RequestParams2,
        success: ParamFunction<in ReviewData?, Unit>,
        fail: ParamFunction<in RQData?, Unit>,
        loading: Producer<Unit>
    ) {
        filterReviewJob = viewModelScope.launch(Dispatchers.Default) {
            val displayMall = bridgeCallback.getDisplayMall()
            repository.requestReviewFilterData(displayMall, params)
                ?.collect { resourceResult ->
                    when (resourceResult) {
                        is Resource.Success -> {
                            MainDispatch.withContextMain {
                                success.invoke(resourceResult.data?.itemComment)
                            }
                        }
                        is Resource.Error -> {
                            MainDispatch.withContextMain {
                                fail.invoke(resourceResult.data)
                            }
                        }
                        is Resource.Loading -> {
                            MainDispatch.withContextMain {
                                loading.invoke()
                            }
                        }
                    }
                }

        }
    }
}
