/*
 * Declares the operations that remove a task and request dynamic message data for a given
 * DisplayMall.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageDiData

interface DynamicMessageService: TaskRemover {
    override fun removeTask()

    fun reqDynamicMessage(displayMall: DisplayMall): CollectableFlow<Resource<DynamicMessageDiData>>
}
