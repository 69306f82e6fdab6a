package unnamed

import kotlinx.coroutines.flow.flow

class ProductCarouselInvoker(
    val repository: ProductRepository = DefaultRepository()
) : FlowInteractor {

    /**
     * The flow completes immediately without emitting any value.
     */
    override operator fun invoke(params: FlowInteractor.AutoLoginParams) = flow<Nothing> {
    }
}
