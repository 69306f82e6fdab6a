/*
 * Loads the products of one trip-category corner. It builds request parameters from the given
 * corner's set id and the bridge callback's display mall, asks the repository for a flow of
 * resources, and turns each resource into a FlowResult of HolderInfo. The mapper is built once per
 * wrapper from the same callback, screen-type flag and log provider. The screen-type flag is also
 * passed on to the repository call.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import unnamed.TripApi as TripCategoryRepository
import unnamed.TripUnitMapper as CategoryDataProcessor

/**
 * 트립 카테고리 코너 상품 조회를 위한 객체
 */
class CornerItemRepositoryWrapper(
    private val repository: TripCategoryRepository,
    private val fragmentBridgeCallback: BridgeCallback,
    private val isScreenTypePackage: Boolean,
    reactingLogProvider: ReactingLogProvider,

) {
    private val cornerMapper = CategoryDataProcessor(fragmentBridgeCallback, isScreenTypePackage, reactingLogProvider)

    suspend fun loadCornerItem(data: TripTabCornr): Flow<FlowResult<HolderInfo>> {
        // The mall number is read from the callback on each call, not when the wrapper is built.
        val mallNo = fragmentBridgeCallback.displayMall
        val params = RequestParams.create().apply {
            this.put("siteNo", "7013")
            this.put("cornrSetId", data.cornrSetId)
        }
        // Each emitted resource maps to one FlowResult, applied lazily as the caller collects.
        // A repository that gives no flow yields an empty one.
        return repository.reqTripCornerItemApi(mallNo, params, isScreenTypePackage)
            ?.map {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // 성공시 데이터 처리
                        val cornrItemList = it.data
                        // A SUCCESS resource whose data is null is reported as a Failure, not as
                        // an empty success.
                        if (cornrItemList != null) {
                            FlowResult.Success<HolderInfo>(cornerMapper.procCategoryCornerDiData(cornrItemList))
                        } else {
                            FlowResult.Failure<HolderInfo>(EmptyError())
                        }
                    }
                    // The resource's isLoading flag is passed through so the caller can show or
                    // hide progress.
                    ResourceStatus.LOADING -> {
                        // 프로그레스바 처리
                        FlowResult.Loading<HolderInfo>(it.isLoading)
                    }
                    // The resource's error detail is not forwarded, so the caller gets the same
                    // EmptyError as for null success data.
                    ResourceStatus.ERROR -> {
                        // 오류 처리
                        FlowResult.Failure<HolderInfo>(EmptyError())
                    }
                }

            } ?: emptyFlow()

    }
}
