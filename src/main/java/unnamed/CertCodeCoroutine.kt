package unnamed

import com.minolio.login.data.api.TokenApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A new Retrofit instance and client are built on every call, using the Moshi instance from
 * HttpClientFactory.
 */
suspend fun certCodeCoroutine(pcid: String, echoBridge: String) =
    Retrofit.Builder()
        .baseUrl( ServerUrls.memberUrl )
        .client( HttpClientFactory.createHttpClient(4L) )
        .addConverterFactory( MoshiConverterFactory.create( HttpClientFactory.createConverterFactory() ) )
        .build()
        .create( TokenApi::class.java )
        .getPageAndCertCode(pcid, echoBridge)
