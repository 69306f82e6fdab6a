package unnamed

import com.melvetix.data.DisplayMall
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

/**
 * The app bar's dynamic message source. Its requests can be cancelled like any other repository's.
 */
interface DynamicMessageRepository : TaskController {
    /**
     * Requests the dynamic message of displayMall; each collection emits the request's states.
     */
    fun loadApi(displayMall: DisplayMall): Flow<ApiResult<DynamicMessageDiData>>
}
