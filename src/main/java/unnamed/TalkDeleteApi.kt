package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow

/**
 * Deletes a talk; each collection of the returned flow sends the request.
 */
interface TalkDeleteApi : TaskRemover {
    override fun removeTask()

    //톡 삭제 요청
    suspend fun reqTalkDelete(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<String>>>
}
