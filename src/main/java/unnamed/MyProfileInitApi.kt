/*
 * A removable task that requests initial profile data for a display mall, returning a nullable
 * flow of resource-wrapped responses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData

interface MyProfileInitApi : TaskRemover {
    override fun removeTask()

    suspend fun reqMyProfileInit(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetFrontCommonData<MyProfileInfoDiData>>>?
}
