/*
 * Subclassing Gson's TypeToken keeps the nested generic response type available at runtime for
 * deserialization.
 */
package com.api.custfitinfo.presentation.service.datasource

import com.api.abcmm.GetFrontCommonData
import com.api.custfitinfo.data.entity.CustFitInfoItemDiData
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class ReqMySizeTypeToken : TypeToken<GetFrontCommonData<ArrayList<CustFitInfoItemDiData>?>>()
