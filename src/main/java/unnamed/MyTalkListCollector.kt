/*
 * Turns each status update from the talk-list request flow into a call to one of three callbacks.
 * A success is first checked for a server detail code. Otherwise its result list goes through
 * procTalkList, and a non-null list moves the loader's paging cursor forward before onSuccess
 * receives the holders and the has-next flag. Error statuses and null processed lists both go to
 * onError with the response's detail code and message.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.flow.FlowCollector

internal class MyTalkListCollector(
    private val owner: MyTalkListLoader,
    private val onError: (String?, String?) -> Unit,
    private val onLoading: () -> Unit,
    private val onSuccess: (ArrayList<HolderInfo>, Boolean) -> Unit,
) : FlowCollector<Resource<GetFrontCommonData<MyTalkListDiData>>> {
    override suspend fun emit(value: Resource<GetFrontCommonData<MyTalkListDiData>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // A non-empty detail code means the server reported an error.
                value.data?.takeIf {
                    it.dtlCode?.isNotEmpty() ?: false
                }?.let {
                    onError(it.dtlCode, it.dtlMsg)
                    // Returning here skips list processing, so the loader's cursor stays unchanged
                    // for a retry.
                    return
                }

                val talkList = value.data?.data?.result

                val curTalkList = procTalkList(
                    data = talkList,
                    bridgeCallback = owner.bridgeCallback,
                    logProvider = owner.logProvider,
                )

                if (curTalkList != null) {
                    // The cursor comes from the last raw talk, not the processed holders, and
                    // becomes empty when the raw list is null or empty.
                    owner.lastDispTalkId = talkList?.lastOrNull()?.dispTalkId ?: ""

                    val hasNext = value.data
                        ?.data
                        ?.hasNext
                        .isTrueY()

                    onSuccess(
                        curTalkList,
                        hasNext,
                    )
                } else {
                    // This path sends the response's detail fields, which may both be null.
                    onError(value.data?.dtlCode, value.data?.dtlMsg)
                }
            }
            ResourceStatus.ERROR -> onError(value.data?.dtlCode, value.data?.dtlMsg)
            ResourceStatus.LOADING -> onLoading()
        }
    }
}
