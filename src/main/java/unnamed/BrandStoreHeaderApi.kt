package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

interface BrandStoreHeaderApi : TaskRemover {
    override fun removeTask()

    /**
     * The payload of each emitted resource may be null.
     */
    suspend fun reqHeader(
        displayMall: DisplayMall,
        params: RequestParams
    ): CollectableFlow<Resource<GetFrontCommonData<BrandStoreDiData>>>
}
