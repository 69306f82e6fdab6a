/*
 * Forwards dynamic message loading and task cleanup to a DynamicMessageService. loadApi returns
 * the service's result flow for the given mall, and cancel and removeTasks both end in the
 * service's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

class DynamicMessageRepositoryImpl(private val dataSource: DynamicMessageService) : DynamicMessageRepository{

    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }

    override fun loadApi(displayMall: DisplayMall): Flow<ApiResult<DynamicMessageDiData>> {
        return dataSource.reqDynamicMessage(displayMall)
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

}
