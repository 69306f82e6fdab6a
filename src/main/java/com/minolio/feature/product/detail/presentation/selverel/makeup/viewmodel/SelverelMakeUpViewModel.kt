/*
 * Fetches makeup data for a product's items, turns each parsed product into a makeup look with a
 * swatch color, and publishes the results to the UI through LiveData. initData must run before
 * loadInit, because loadInit reads the lateinit fields that initData sets. loadInit maps each
 * repository state on the IO dispatcher into a list of built items, an empty string or a
 * non-success status. The collector then updates the lists, shows a popup or shows a finish popup.
 * setSelectSplVenId later picks a built look by id and publishes it to makeUpLook.
 */
package com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.selverel.mfemakeupkit.effects.BrowLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer
import com.selverel.mfemakeupkit.effects.MFEMakeupLook
import com.selverel.mfemakeupkit.effects.MFEMakeupProductInfo
import com.selverel.mfemakeupkit.effects.MFEMakeupShadeInfo
import com.selverel.mfemakeupkit.utils.MFEMakeupProductInfoParser
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiStatus
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelRepository
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData
import com.minolio.feature.product.detail.presentation.selverel.cmm.viewmodel.SelverelBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.UiMakeUpData as MakeItemData
import unnamed.Pair2
import unnamed.SelverelVm
import unnamed.RequestParams
import unnamed.ResourceUtil.getString
import kr.co.minolio.R

class SelverelMakeUpViewModel(private val repository: SelverelRepository) : SelverelBaseViewModel(),
    SelverelVm {

    /**
     * These lateinit fields are assigned only in initData, so reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayMall: DisplayMall
    lateinit var itemNm: String
    private lateinit var uiItemList: ArrayList<UiItemData>
    private lateinit var dispSiteNo: String
    /**
     * Holds the built looks in response order, while uIMakeItemData holds the input items that
     * matched them.
     */
    val uiMakeUpData = MutableLiveData<ArrayList<MakeItemData>?>()
    val uIMakeItemData = MutableLiveData<ArrayList<UiItemData>?>()
    val selectedSplVenId = MutableLiveData<String?>()   //선택한 메이크업의 splVenId
    val makeUpLook = MutableLiveData<MFEMakeupLook?>()
    /**
     * Starts false and is set true only when a non-empty list of built items arrives.
     */
    val isShowContainer = MutableLiveData(false)

    /**
     * Brow layers get an opaque color built from their coloringParams channels, with each channel
     * truncated by toInt, so 12.7 becomes 12. Other layers use their product color, or the
     * black_alpha80 resource when the product is null.
     */
    private fun getMakeUpColor(makeupInfo: MFEMakeupShadeInfo): Int {
        val makeupObject: MFEMakeupLayer = makeupInfo.makeupLayer
        return when (makeupObject) {
            is BrowLayer -> {
                //눈썹은 coloringParams 의 RGB 값으로 Color 를 만든다.
                val coloringParams = makeupObject.coloringParams
                val color = Color.argb(
                    255,
                    coloringParams.colorR.toInt(),
                    coloringParams.colorG.toInt(),
                    coloringParams.colorB.toInt()
                )
                color
            }

            else -> {
                makeupObject.product?.color ?: ResourcesCompat.getColor(
                    SsgApplication.getContext().resources, R.color.black_alpha80, null
                )
            }
        }
    }

    /**
     * Every shade is applied to one shared look, but only the first shade decides the swatch
     * color, so a product with three shades gives one item colored by shade one.
     */
    private fun getMakeUpLookData(splVenId: String, makeInfo: MFEMakeupProductInfo): MakeItemData? {
        val look = MFEMakeupLook()
        var colorValue: Int? = null
        makeInfo.category?.let { category ->
            makeInfo.shadeInfoList.forEach lit@{ shade ->
                if (colorValue == null) {
                    colorValue = getMakeUpColor(shade)
                }

                shade.applyToLook(look, category, true)
            }
        }

        // A null category or an empty shade list leaves colorValue null, so the product yields no
        // item and is left out.
        val makeUpData: MakeItemData? = colorValue?.let {
            MakeItemData(splVenId, it, look)
        }

        return makeUpData
    }

    private fun onErrorFinish() {
        // Uses an empty title with the data error message and goes to _finishPopup, unlike the
        // status failure path, which uses _popup.
        _finishPopup.value = "" to getString(R.string.selverel_data_error)
    }

    private fun setMakeUpLook(makeUpLook: MFEMakeupLook?) {
        this.makeUpLook.value = makeUpLook
    }

    fun initData(
        displayMall: DisplayMall, itemNm: String,
        uiItemList: ArrayList<UiItemData>, dispSiteNo: String
    ) {
        this.displayMall = displayMall
        this.itemNm = itemNm
        this.uiItemList = uiItemList
        this.dispSiteNo = dispSiteNo
    }

    fun loadInit() {
        viewModelScope.launch {
            // Filled inside the map step on IO and read later in collect, so it only holds items
            // from the latest emission's results.
            val tItemList = arrayListOf<UiItemData>()
            val param = RequestParams.create().apply {
                put("dispSiteNo", dispSiteNo)
                // The whole input list is sent as a single parameter value.
                put("splVenItemIdList", uiItemList)
            }
            repository.getSelverelMakeUp(displayMall, param)
                .map { state ->
                    when (state.status) {
                        ModiApiStatus.SUCCESS -> {
                            (state.data as Selverel?)?.let { model ->
                                val resultList = arrayListOf<MakeItemData>()
                                // An exception while parsing skips all remaining entries, but
                                // results already added stay in resultList.
                                try {
                                    model.selverel?.let {
                                        it.forEach forIt@{ makeUp ->
                                            val makeUpProduct = MFEMakeupProductInfoParser.parse(makeUp)
                                            makeUpProduct.productInfoList.forEach forItMake@{ mfeProductInfo ->
                                                mfeProductInfo?.let { mfe ->
                                                    getMakeUpLookData(
                                                        splVenId = mfe.upc,
                                                        makeInfo = mfe
                                                    )?.let { result -> // 응답 리스트
                                                        resultList.add(result)
                                                        // The first input item with the same splVenId gives
                                                        // its optionNm to the result. When no item matches,
                                                        // the result is still kept but nothing is added to
                                                        // tItemList, so the two published lists can differ
                                                        // in length.
                                                        for (uiItem in uiItemList) {
                                                            if (uiItem.splVenId == result.splVenId) {
                                                                result.optionNm = uiItem.optionNm
                                                                tItemList.add(uiItem)
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // 파싱 오류는 무시한다
                                }

                                // Both an empty result list and null data become an empty string,
                                // which collect routes to the finish popup branch.
                                if (resultList.isNotEmpty()) {
                                    resultList
                                } else ""
                            } ?: ""
                        }

                        else -> state.status
                    }
                }
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    when (result) {
                        is ModiApiStatus -> {
                            _popup.value = Pair2("", getString(R.string.selverel_data_error))
                        }

                        is ArrayList<*> -> {
                            (result.ifEmpty { null } as ArrayList<MakeItemData>?)?.let { made ->
                                if (made[0] is MakeItemData) {
                                    isShowContainer.value = true
                                    // The matched input items are published before the looks, so
                                    // observers of uiMakeUpData find uIMakeItemData already set.
                                    uIMakeItemData.value = tItemList
                                    uiMakeUpData.value = made
                                }
                            }
                        }

                        else -> {
                            //API 호출 이후 데이터 에러
                            onErrorFinish()
                        }
                    }
                }
        }
    }

    /**
     * Records the id first, even when it is empty or matches nothing.
     */
    override fun setSelectSplVenId(splVenId: String) {
        selectedSplVenId.value = splVenId

        if (splVenId.isNotEmpty()) {
            uIMakeItemData.value?.find { it.splVenId == splVenId }?.run {
                // 선택 리스트 동일아이템 존재
            }
            // Applies the look of the first built item with this id. An unknown id leaves the
            // current look unchanged.
            uiMakeUpData.value?.find { it.splVenId == splVenId }?.let {
                setMakeUpLook(it.makeUpData)
            }
        } else {
            // An empty id clears the applied look.
            setMakeUpLook(null)
        }
    }
}
