/*
 * Collects the profile-info request flow and turns each Resource emission into exactly one
 * callback. The possible callbacks are loading, success with the section list built by
 * procMyProfileInit, or error with the server's detail message. The loader supplies the log
 * provider, and the LiveData is passed through unchanged to section building.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Api 호출 결과 콜렉터
 */
internal class MyProfileInfoCollector(
    private val onError: (resultMsg: String?) -> Unit,
    private val onLoading: () -> Unit,
    private val onSuccess: (sectionList: ArrayList<SectionData>, data: MyProfileInfoDiData) -> Unit,
    private val loader: MyProfileInfoLoader,
    private val unitAction: MutableLiveData<DataState>,
) : FlowCollector<Resource<GetFrontCommonData<MyProfileInfoDiData>>> {
    override suspend fun emit(value: Resource<GetFrontCommonData<MyProfileInfoDiData>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {

                // A non-empty dtlCode counts as a failure even under SUCCESS status, so it is
                // checked before the payload is used.
                value.data?.takeUnless { it.dtlCode.isNullOrEmpty() }?.let {
                    onError.invoke(it.dtlMsg)
                    return
                }

                value.data?.data?.let { data ->
                    onSuccess.invoke(
                        procMyProfileInit(data,
                            loader.logProvider, unitAction),
                        data
                    )
                    return
                }

                // Reached when the response or its payload is null; the message passed on may then
                // be null as well.
                onError.invoke(value.data?.dtlMsg)
            }

            ResourceStatus.ERROR -> {
                onError.invoke(value.data?.dtlMsg)
            }

            ResourceStatus.LOADING -> {
                onLoading.invoke()
            }
        }
    }
}
