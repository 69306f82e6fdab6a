/*
 * Builds the GET request for a brand store's plain header. The shop id from the request parameters
 * fills the path segment, and a query map carries a fixed media code plus a site number taken from
 * optional URLs. The base request drives the calls, and createCall assembles the Retrofit call
 * from getReqHost, getSpcShopId and buildQueryMap.
 */
package com.minolio.feature.brandstore.template.abcmm.data.datastore

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import unnamed.BaseApiRequest
import unnamed.AppConfig as DomainConfig

class ReqBrandStore : BaseApiRequest<ReqBrandStore>() {

    //*// ====================================================================================================================== //
    //* Interface...
    //*// ====================================================================================================================== //
    interface Service {
        /**
         * Retrofit substitutes the district argument into the {spcshopId} placeholder of PATH and
         * appends every queryMap entry as a query parameter.
         */
        @GET(PATH)
        fun call(
                @Path(DISTRICT) district: String,
                @QueryMap queryMap: MutableMap<String, String>
        ): Call<GetFrontCommonData<BrandStoreDiData>>?
    }

    //*// ====================================================================================================================== //
    //* Method...
    //*// ====================================================================================================================== //

    override fun createCall(): Call<GetFrontCommonData<BrandStoreDiData>>? {
        // The parameters are read each time this runs, so values set before createCall decide the
        // shop id and the query.
        return buildSsgNetApi(getReqHost()).service(Service::class.java).call(getSpcShopId(), buildQueryMap())
    }

    override fun getReqHost(): String {
        return DomainConfig.getInstance().frontDomain
    }

    override fun getReqPath(): String {
        return PATH
    }

    override fun isFrontApi(): Boolean {
        return true
    }

    override fun getFrontApiVersion(): Int {
        return 2
    }

    fun getSpcShopId(): String {
        // Reads the same key that names the path placeholder, and returns an empty string when the
        // parameter is absent.
        return mParameters.getString(SPCSHOP_ID, "")
    }

    fun buildQueryMap(): MutableMap<String, String> {
        val queryMap = hashMapOf<String, String>()

        // Added on every call, whether or not any URL parameters are present.
        queryMap["aplTgtMediaCd"] = "20"

        // 메인 URL Parsing..
        var mainUrl = mParameters.getString("mainUrl", "")
        if (mainUrl.isNotEmpty()) {
            queryMap["inflowSiteNo"] = DomainConfig.getInstance().getSiteNoFromUrl(mainUrl)
        }

        // Sub URL Parsing..
        var subUrl = mParameters.getString("subUrl", "")
        // This is checked after mainUrl, so a subUrl site number overwrites one parsed from
        // mainUrl. For example, with both URLs set the map ends with aplTgtMediaCd, subUrl and an
        // inflowSiteNo taken from subUrl.
        if (subUrl.isNotEmpty()) {
            // subUrl
            queryMap["subUrl"] = subUrl
            //inflowSiteNo
            queryMap["inflowSiteNo"] = DomainConfig.getInstance().getSiteNoFromUrl(subUrl)
        }
        return queryMap
    }

    //*// ====================================================================================================================== //
    //* Static...
    //*// ====================================================================================================================== //
    companion object {
        private const val SPCSHOP_ID = "spcshopId"
        private const val DISTRICT = SPCSHOP_ID
        /**
         * Resolves to /specialbrand/plain/header/{spcshopId}.
         */
        const val PATH = "/specialbrand/plain/header/" + "{" + DISTRICT + "}"
    }
}
