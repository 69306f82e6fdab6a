package unnamed

import com.minolio.login.data.entity.MemberResponse
import com.minolio.login.data.entity.auth.Token
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ProductCarouselInvoker(
    val repository: ProductRepository = DefaultRepository()
) : FlowInteractor {

    /**
     * Each collection sends one token refresh with the stored tokens and emits its result.
     */
    override operator fun invoke(params: FlowInteractor.AutoLoginParams) = flow<ObservableResult<MemberResponse<Token?>?>> {
        @Suppress("UNCHECKED_CAST")
        RefreshTokenCollector(params, this@ProductCarouselInvoker)(this as FlowCollector<ObservableResult<MemberResponse<Token>>>)
    }
}
