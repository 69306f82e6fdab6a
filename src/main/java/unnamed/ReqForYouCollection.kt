package unnamed

import com.api.abcmm.GetFrontCommonData
import com.google.gson.JsonObject
import com.minolio.feature.abcmm.data.entity.foryou.ForYouCollectionLayerDiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends netJsonObject as the body to PATH on the front domain. The reply is read as
 * GetFrontCommonData wrapping the ForYou collection layer's sections.
 */
class ReqForYouCollection : ApiRequestSender<ReqForYouCollection>() {

    companion object {
        private const val PATH = "/foryou/collection-layer"
    }

    interface Service {
        @POST(PATH)
        fun call(@Body jsonObject: JsonObject?): Call<GetFrontCommonData<ForYouCollectionLayerDiData>>
    }

    override fun isFrontApi(): Boolean = true

    override fun getFrontApiVersion(): Int = 1

    override fun getReqHost(): String = AppConfig.getInstance().frontDomain

    override fun getReqPath(): String = PATH

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(netJsonObject)
    }
}
