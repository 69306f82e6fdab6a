/*
 * Delivers the talk-list result to the producer channel: a successful response becomes
 * Resource.Success, and an error response becomes Resource.Error.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.profile.data.datastore.ReqMyTalkList
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.channels.ProducerScope

class MyTalkListSuccessCallback(
    private val channel: ProducerScope<in Resource<GetFrontCommonData<MyTalkListDiData>>>,
) : RequestCallback.Adapter<ReqMyTalkList, GetFrontCommonData<MyTalkListDiData>>() {

    /**
     * bCacheData is ignored, so cached and fresh results are emitted the same way.
     */
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqMyTalkList,
        response: GetFrontCommonData<MyTalkListDiData>
    ) {
        channel.offerSsg(Resource.Success(response))
    }

    override fun onResultError(
        request: ReqMyTalkList,
        response: GetFrontCommonData<MyTalkListDiData>
    ): Boolean {
        // Unlike the network-error path, this error keeps the response so collectors can read its
        // body.
        channel.offerSsg(Resource.Error(response))
        return false
    }
}
