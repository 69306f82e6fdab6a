/*
 * Builds data sources, repositories and use cases, and picks which source to use at the moment of
 * creation. Several factories switch to a full-case or test source only when
 * validBuildTypeForTest() is true and a flag or test data asks for it; otherwise they fall back to
 * the other source. Two helpers wrap network callbacks so that callers pass only lambdas.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest as NetTask
import unnamed.AdUnitRepository as AdUnitRepositoryImpl
import unnamed.FullCaseQnADataSource as FullCaseQnaDataSource
import unnamed.QnAUseCase as QnaUseCase

fun getAdUnitUseCase(
    isFullCaseTest: Boolean = false,
) : AdUnitUseCase {
    val dataSource = when{
        // Both conditions are needed, e.g. isFullCaseTest true in a build where
        // validBuildTypeForTest() is false still gets AssoItemRepository2.
        validBuildTypeForTest() && isFullCaseTest -> {
            AssoItemRepository()
        }
        else -> {
            AssoItemRepository2()
        }
    }
    return AdUnitUseCase(AdUnitRepositoryImpl(dataSource))
}

fun getCmptDetailDataSource(
    displayMall: DisplayMall
) : CmptDetailDataSource {
    return CouponRepositoryImpl(displayMall)
}

fun getCmptItemViewRepository(
) : ItemViewRepository2 {
    return ItemViewRepository2(ItemViewRequester2())
}

fun getCommonNetCallback(
    error: () -> Unit,
) : NetCallback<Any>? {
    // Only onNetError does anything, calling error whatever the HTTP code; start, finish and
    // success are ignored.
    return object: NetCallback<Any> {

        override fun onNetError(
            httpCode: Int,
            response: Response<*>
        ) {
            error.invoke()
        }

        override fun onNetFinish() {

        }

        override fun onNetStart() {

        }

        override fun onNetSuccess(response: Any) {

        }
    }
}

fun <REQ:BaseApiRequest<*>, RES>getCommonNetTaskListener(
    success: (RES) -> Unit,
    error: (RES) -> Unit
) : NetTask.RequestCallback<REQ, RES>? {
    return object: NetTask.RequestCallback<REQ, RES>() {
        override fun onResultSuccess(bCacheData: Boolean, request: REQ, response: RES) {
            success.invoke(response)
        }

        /**
         * error runs first, and the handler then always returns false.
         */
        override fun onResultError(request: REQ, response: RES): Boolean {
            error.invoke(response)
            return false
        }
    }
}

fun getDealItemViewRepository(testData: TestCaseUiData? = null) : DealItemViewRepository {
    return DealItemViewRepository(
        when {
            // A null testData makes the safe call yield null, which never equals the type string,
            // so the other branch is taken.
            validBuildTypeForTest() && testData?.type == "PROD_DETAIL_FULL_CASE" -> {
                DealItemViewDataSource()
            }
            else -> {
                DealItemRepositoryImpl()
            }
        }
    )
}

fun getItemViewDataSource(
    testData: TestCaseUiData? = null
) : ItemViewRequester {
    // Checks run in order: the full-case type, then non-empty testConfigs, then the
    // ReplaceTestData admin toggle; e.g. a test build with an unrelated type, empty configs and
    // the toggle off gets ProductItemViewRequester, just as other builds do.
    return when {
        validBuildTypeForTest() -> {
            // Comparing with true makes a null testData count as false.
            if (testData?.run { type == "PROD_DETAIL_FULL_CASE" } == true) {
                ProductDetailFetcher()
            } else{
                val testConfigs = testData?.testConfigs
                if (testConfigs != null && testConfigs.isNotEmpty()) {
                    ProdDetailTestDataSource(testConfigs)
                } else {
                    if(AdminMenuPrefs.getToggleState("ReplaceTestData")) ProdDetailDataSource() else ProductItemViewRequester()
                }
            }
        }
        else -> {
            ProductItemViewRequester()
        }
    }
}

internal fun getProdDetailDataSource(
    displayMall: DisplayMall
) : CmmProductRepository {
    return ProductApiRepository(displayMall)
}

fun getProdItemViewRepository(testData: TestCaseUiData? = null) : ItemViewRepository {
    // testData is passed through unchanged, so this repository gets the same source choice as
    // getItemViewDataSource.
    return ItemViewRepository(getItemViewDataSource(testData))
}

fun getQnAUseCase(
    isDeal: Boolean = false,
    isFullCaseTest: Boolean = false,
) : QnaUseCase {
    val dataSrc = when{
        validBuildTypeForTest() && isFullCaseTest -> {
            // isDeal reaches only the full-case source; RemoteQnaDataSource is built without it.
            FullCaseQnaDataSource(isDeal)
        }
        else -> {
            RemoteQnaDataSource()
        }
    }
    return QnaUseCase(QnaRepositoryImpl(dataSrc))
}

fun getRecomItemRepository(
    isFullCaseTest: Boolean = false
) : RecomItemRepositoryImpl {
    return RecomItemRepositoryImpl(
        when {
            validBuildTypeForTest() && isFullCaseTest -> {
                // Only a test build with isFullCaseTest set gets the full-case repository.
                FullCaseRecomItemRepository()
            }
            else -> {
                RemoteRecomItemDataSource()
            }
        }
    )
}

fun getReviewUseCase(
    isDeal: Boolean = false,
    isFullCaseTest: Boolean = false,
) : ReviewDataLoader{
    val dataSrc = when{
        validBuildTypeForTest() && isFullCaseTest -> {
            // As with Q&A, isDeal is passed only to the full-case review source.
            FullCaseReviewDataSource(isDeal)
        }
        else -> {
            RemoteReviewDataSource()
        }
    }

    return ReviewDataLoader(ReviewRepositoryImpl(dataSrc))
}
