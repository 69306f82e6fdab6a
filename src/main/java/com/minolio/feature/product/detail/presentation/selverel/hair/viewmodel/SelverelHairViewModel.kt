/*
 * Holds the LiveData state for hair color try-on: the item and makeup lists, the selected item,
 * the current look, and the compare-lens and camera settings. initData must run before loadData,
 * because loadData reads the lateinit mall, site number and item list. loadData chains the
 * repository flow through ShadeLookFlow and ShadeLookCollector, which build looks on the IO
 * dispatcher, into HairListCollector, which writes the results back here. setSelectSplVenId then
 * picks a look from uiMakeUpData by splVenId.
 */
package com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melvetix.data.DisplayMall
import com.selverel.haircoloringmfecommon.camera.MFEAndroidCameraParameters
import com.selverel.hairtracker.api.HairColoringLook
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.cmm.viewmodel.SelverelBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.Pair2
import unnamed.ResourceUtil as AppResources
import unnamed.UiMakeUpData as MakeItemData
import unnamed.SelverelVm
import unnamed.RequestParams
import unnamed.StringResources

class SelverelHairViewModel(private val repository: SelverelRepository) : SelverelBaseViewModel(), SelverelVm {

    /**
     * ShadeLookCollector also reads this on the IO dispatcher to decide which items to look up in
     * each response.
     */
    internal lateinit var uiItemList: ArrayList<UiItemData>
    lateinit var itemNm: String

    // api param
    private lateinit var displayMall: DisplayMall
    private lateinit var dispSiteNo: String

    /**
     * This runs parallel to uIMakeItemData: ShadeLookCollector fills both in the same order, one
     * entry each per match.
     */
    val uiMakeUpData = MutableLiveData<ArrayList<MakeItemData>?>()
    val uIMakeItemData = MutableLiveData<ArrayList<UiItemData>?>()

    val cameraParameters = MutableLiveData(MFEAndroidCameraParameters())

    val selectedSplVenId = MutableLiveData<String?>()

    val look = MutableLiveData<HairColoringLook?>()

    //비교렌즈관련
    val isCompareEnabled = MutableLiveData(false)
    val compareRatio = MutableLiveData(0.5f)

    val isShowContainer = MutableLiveData(false)

    /**
     * Searches nested objects depth-first and skips values inside arrays. Once a match is found,
     * the OR keeps exists true, and a null key returns false.
     */
    internal fun checkKey(jsonObject: JsonObject, searchedKey: String?): Boolean {
        return if (searchedKey != null) {
            var exists: Boolean = jsonObject.has(searchedKey)
            if (!exists) {
                val jsonElements: Iterator<*> = jsonObject.keySet().iterator()
                while (jsonElements.hasNext()) {
                    val tempKey: String = jsonElements.next() as String
                    if (jsonObject.get(tempKey) is JsonObject) {
                        exists = checkKey(jsonObject.get(tempKey) as JsonObject, searchedKey) || exists
                    }
                }
            }
            exists
        } else {
            false
        }
    }

    /**
     * Returns the key's value at this level if present, else searches nested objects in key order,
     * where later matches win. For {"a":{"shadeArray":1},"b":{"shadeArray":2}} the result is 2,
     * and a null result from a later branch keeps the earlier one.
     */
    internal fun getJsonObject(jsonObject: JsonObject, searchedKey: String?): JsonElement? {
        var value: JsonElement? = null
        if (searchedKey != null) {
            if (!jsonObject.has(searchedKey)) {
                val jsonElements: Iterator<*> = jsonObject.keySet().iterator()
                while (jsonElements.hasNext()) {
                    val tempKey: String = jsonElements.next() as String
                    if (jsonObject.get(tempKey) is JsonObject) {
                        value = getJsonObject(jsonObject.get(tempKey) as JsonObject, searchedKey) ?: value
                    }
                }
            } else {
                value = jsonObject.get(searchedKey)
            }
        }
        return value
    }




    internal fun onErrorFinish() {
        _popup.value = Pair2("", AppResources.getString(StringResources.selverel_data_error))
    }

    private fun setLook(look: HairColoringLook?) {
        this.look.value = look
    }

    /**
     * These fall back to 0f and false only when the LiveData value is null; the initial values are
     * 0.5f and false.
     */
    val currentCompareRatio get() = this.compareRatio.value ?: 0f
    val compareEnabled get() = this.isCompareEnabled.value ?: false

    fun initData(
        displayMall: DisplayMall,
        itemNm: String,
        uiItemList: ArrayList<UiItemData>,
        dispSiteNo: String
    ) {
        this.displayMall = displayMall
        this.itemNm = itemNm
        this.uiItemList = uiItemList
        this.dispSiteNo = dispSiteNo
    }


    fun loadData() {
        viewModelScope.launch {
            // Both collectors share this list, and it is created once per call, so items from
            // every SUCCESS emission of this load accumulate in it.
            val uIMakeList = ArrayList<UiItemData>()
            val params = RequestParams.create().apply {
                put("dispSiteNo", dispSiteNo)
                put("splVenItemIdList", uiItemList)
            }

            // flowOn moves the repository call and the JSON parsing upstream to IO, while
            // HairListCollector still runs in viewModelScope, where it sets LiveData values.
            ShadeLookFlow(repository.getSelverelHair(displayMall, params), this@SelverelHairViewModel, uIMakeList)
                .flowOn(Dispatchers.IO)
                .collect(HairListCollector( this@SelverelHairViewModel, uIMakeList))
        }
    }


    fun setCompareRatio(ratio: Float) {
        this.compareRatio.value = ratio
    }

    override fun setSelectSplVenId(splVenId: String) {
        this.selectedSplVenId.value = splVenId

        if(splVenId.isNotEmpty()){
            uIMakeItemData.value?.firstOrNull { it.splVenId == splVenId }?.let {
            }

            // If no entry matches, the current look is left unchanged.
            uiMakeUpData.value?.firstOrNull { it.splVenId == splVenId }?.let {
                setLook(it.hairColoringLook)
            }
        } else { //splVenId.isEmpty(), 해당 값은 Default 선택을 의미함.
            this.setLook(null)//보여지는 이미지는 원래의 컬러로
        }
    }


    fun toggleCompare() {
        // A null value becomes false rather than true.
        this.isCompareEnabled.value = this.isCompareEnabled.value?.not() ?: false
    }

    fun toggleUseFrontFacingCamera() {
        this.cameraParameters.value?.isFrontCamera = !(this.cameraParameters.value?.isFrontCamera ?: false)
        cameraParameters.value = this.cameraParameters.value// 값 변경을 알리기 위해
    }

}
