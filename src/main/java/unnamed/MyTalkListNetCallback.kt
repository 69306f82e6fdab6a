/*
 * Turns the talk-list request's network lifecycle into Resource values on the producer channel:
 * Loading(true) at start, Loading(false) at finish, and an Error with no body on failure.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class MyTalkListNetCallback(
    private val channel: ProducerScope<in Resource<GetFrontCommonData<MyTalkListDiData>>>,
) : NetCallback<Any?> {


    override fun onNetStart() {
        channel.offerSsg(Resource.Loading(true))
    }

    override fun onNetFinish() {
        channel.offerSsg(Resource.Loading(false))
    }

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        channel.offerSsg(Resource.Error(null))
    }

    /**
     * Success data reaches the channel through MyTalkListSuccessCallback instead.
     */
    override fun onNetSuccess(response: Any?) {
        // Do nothing
    }
}
