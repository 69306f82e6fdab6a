/*
 * Requests memo search data for a display mall, wrapped in common front data, as a collectable
 * flow, and can remove its task.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData

interface MemoSearchTask : TaskRemover {

    suspend fun reqMemoSearch(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<GetFrontCommonData<MemoSearchData>>>
    override fun removeTask()

}
