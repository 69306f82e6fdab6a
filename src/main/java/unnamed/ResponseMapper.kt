package unnamed

import kotlinx.coroutines.flow.Flow

interface ResponseMapper : UseCase<MemberLoginApi.Params, ObservableResult<*>> {
    /**
     * The returned Flow may be null, so callers must handle a missing result.
     */
    override fun invoke(params: MemberLoginApi.Params): Flow<ObservableResult<*>>?
}
