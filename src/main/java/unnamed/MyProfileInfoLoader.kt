/*
 * Starts the profile-info request on the given scope and routes every emission through a new
 * MyProfileInfoCollector to the caller's callbacks. Each call launches its own coroutine and reads
 * the display mall from the screen context at that moment.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 내 프로필 정보 조회 API 호출을 처리하는 역할
 */
class MyProfileInfoLoader(
    val viewModelScope: CoroutineScope,
    val repository: MyProfileDataSource,
    val bridgeCallback: ScreenContext,
    val logProvider: ReactingLogProvider
) {

    fun loadMyProfileInfo(
        unitAction: MutableLiveData<DataState>,
        onSuccess: (sectionList: ArrayList<SectionData>, data: MyProfileInfoDiData) -> Unit,
        onLoading: () -> Unit,
        onError: (resultMsg: String?) -> Unit,
    ) {
        // The collector's callbacks run inside this coroutine, so they are invoked on
        // Dispatchers.Default rather than the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            repository.reqMyProfileInfo(
                displayMall = bridgeCallback.displayMall,
                params = RequestParams2.create()
            ).collect(
                MyProfileInfoCollector(
                    onError = onError,
                    onLoading = onLoading,
                    onSuccess = onSuccess,
                    loader = this@MyProfileInfoLoader,
                    unitAction = unitAction,
                )
            )
        }
    }
}
