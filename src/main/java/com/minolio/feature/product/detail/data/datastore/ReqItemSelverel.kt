/*
 * Requests related items for a list of vendor item ids from the itemSelverel route on the apps
 * domain. Instead of the generic body, createCall sends a JsonObject built by getRequestParam from
 * two entries in mParameters. That object adds dispSiteNo and the id list only when they are
 * present and then passes through addCommonParam.
 */
package com.minolio.feature.product.detail.data.datastore

import android.text.TextUtils
import com.api.abcmm.GetCommonData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.BaseApiRequest

class ReqItemSelverel : BaseApiRequest<ReqItemSelverel>() {
    companion object

    interface Service {
        @POST("/appApi/itemSelverel.ssg")
        fun call(@Body body: JsonObject?): Call<GetCommonData<Selverel>>
    }

    override fun createCall(): Call<*> {
        return buildSsgNetApi(getReqHost()).service(Service::class.java)
            .call(getRequestParam())
    }

    override fun getReqPath(): String {
        return "/appApi/itemSelverel.ssg"
    }

    override fun getReqHost(): String {
        return AppConfig.getInstance().getAppsDomain()
    }

    /**
     * dispSiteNo와 splVenItemIdList 파라미터로 요청 body를 만든다.
     */
    fun getRequestParam(): JsonObject {

        var requestParam = JsonObject()
        val siteNo = mParameters.getString("dispSiteNo")
        // TextUtils.isEmpty returns true for both null and "", so in either case dispSiteNo is
        // left out of the body.
        if (!TextUtils.isEmpty(siteNo)) {
            requestParam.addProperty(
                "dispSiteNo",
                siteNo
            )
        }
        val idList = mParameters
            .getObject("splVenItemIdList") as ArrayList<UiItemData>
        // An empty list omits splVenItemIdList from the body entirely instead of sending an empty
        // array.
        if (!idList.isEmpty()) {
            val idArray = JsonArray()
            for (item in idList) {
                // component1() returns UiItemData's first constructor property. For example, two
                // items produce a two-element JSON array of those values, in list order.
                idArray.add(item.component1())
            }
            requestParam.add("splVenItemIdList", idArray)
        }

        // Common parameters are added last, after the request-specific fields.
        return addCommonParam(requestParam)
    }
}
