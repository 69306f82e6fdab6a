/*
 * Turns a layer's title and card benefit list into LiveData for the card layer screen. Each
 * loadData call runs on viewModelScope and posts a title first, then posts the list if mapping
 * yields any benefits.
 */
package com.minolio.feature.product.detail.presentation.common.info.card.layer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

import unnamed.CardUiMapper
import com.melvetix.data.DisplayMall
import unnamed.ItemCreator
import unnamed.ListItem
import kr.co.minolio.R

class CardMoreViewModel(
    private val displayMall: DisplayMall,
    private val layerPop: PrdLayerInfoRoot
) : ViewModel() {
    fun getDisplayMall(): DisplayMall {
        return displayMall
    }

    private val _cardDatas = MutableLiveData<ArrayList<ListItem>>()
    val cardDatas : LiveData<ArrayList<ListItem>>
    get() = _cardDatas

    private val _title = MutableLiveData<String>()
    val title : LiveData<String>
        get() = _title

    fun loadData() {
        viewModelScope.launch {
            // Uses the event_benefit string when the layer has no title.
            layerPop.layerInfoTitle?.let { _title.postValue(it) }
                ?: _title.postValue(SsgApplication.getContext().getString(R.string.event_benefit))

            val makeUiDatasDeferred = async {
                CardUiMapper.getUiDatas(layerPop.layerInfoList)
            }
            val todayCardBenefits = makeUiDatasDeferred.await()
            // On a null or empty result nothing is posted, so cardDatas keeps its previous value,
            // or has none.
            if (todayCardBenefits.isNullOrEmpty()) {
                return@launch
            }

            val datas = arrayListOf<ListItem>()
            // The list holds the benefits item, then a footer item only when footerTxt is
            // non-null: two items with a footer, one without.
            datas.add(ItemCreator.create(0, todayCardBenefits, "", ""))
            layerPop.footerTxt?.let {
                datas.add(ItemCreator.create(1, it, "", ""))
            }
            _cardDatas.postValue(datas)
        }
    }

}
