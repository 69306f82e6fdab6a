package unnamed

import com.minolio.login.data.api.TokenApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A new Retrofit instance and client are built on every call, using the Moshi instance from
 * ApiClients.
 */
suspend fun certCodeCoroutine(userId: String, certCode: String) =
    Retrofit.Builder()
        .baseUrl( ServerUrls.getMemberUrl() )
        .client( ApiClients.createClient(4L) )
        .addConverterFactory( MoshiConverterFactory.create( ApiClients.createMoshi() ) )
        .build()
        .create( TokenApi::class.java )
        .getPageAndCertCode(userId, certCode)
