package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

interface BrandStoreHeaderApi : TaskRemover {
    override fun removeTask()

    /**
     * Both the flow and its payload may be null, and callers must handle each.
     */
    suspend fun reqHeader(
        displayMall: DisplayMall,
        params: RequestParams
    ): CollectableFlow<Resource<GetFrontCommonData<BrandStoreDiData>?>>?
}
