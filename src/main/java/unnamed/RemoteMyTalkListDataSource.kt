/*
 * Exposes the remote talk-list request as a cold Flow of Resource values. Each collection builds a
 * callbackFlow whose producer sends the request through the shared ReqMyTalkList store. It passes
 * two callbacks that push loading, success and error states into the same channel, then suspends
 * in awaitClose until the channel closes. The whole chain runs on Dispatchers.IO. removeTask
 * delegates to the same store, so it affects whatever request that store holds.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.datastore.ReqMyTalkList
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoteMyTalkListDataSource : MyTalkDataSource {

    /**
     * One store per data source, shared by every collection of reqMyTalkList and by removeTask.
     */
    private val dataStore = ReqMyTalkList()

    override fun removeTask() = dataStore.removeTask()

    override suspend fun reqMyTalkList(mall: DisplayMall, params: RequestParams2): Flow<Resource<GetFrontCommonData<MyTalkListDiData>>> =
        flow {
            emitAll(callbackFlow<Resource<GetFrontCommonData<MyTalkListDiData>>> {
                sendMyTalkRequest(this, mall, params)
            })
        }.flowOn(Dispatchers.IO)

    private suspend fun sendMyTalkRequest(
        channel: ProducerScope<in Resource<GetFrontCommonData<MyTalkListDiData>>>,
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        var mRequestSuccess: RequestCallback<ReqMyTalkList, GetFrontCommonData<MyTalkListDiData>>? = MyTalkListSuccessCallback(channel)
        var mRequestNet: NetCallback<Any?>? = MyTalkListNetCallback(channel)

        BaseApiRequest.ViewSiteParam(displayMall.siteNo).apply {
            if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                dataStore.send(
                    this, params,
                    false, true,
                    mRequestSuccess, mRequestNet
                )
            } else {
                dataStore.send(
                    this, params,
                    false, true,
                    mRequestSuccess, mRequestNet
                )
            }
        }?.also {
            // callbackFlow requires the producer to suspend here; on close or cancellation the
            // block drops the local callback references.
            channel.awaitClose {
                mRequestSuccess = null
                mRequestNet = null
            }
        }
    }

}
