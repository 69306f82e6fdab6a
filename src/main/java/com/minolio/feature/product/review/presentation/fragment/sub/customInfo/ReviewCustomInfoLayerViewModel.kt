/*
 * Holds the working attribute selection and builds the adapter items for the custom info sheet.
 * loadData copies the incoming selection and builds the item list on Dispatchers.Default, posting
 * it to attrList. updateAttr then changes selectedAttr, which the fragment reads back when the
 * sheet closes.
 */
package com.minolio.feature.product.review.presentation.fragment.sub.customInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ListItemData as AdapterItem
import unnamed.ReviewCustomInfoInputUiData as AttrInputData
import unnamed.CustomInfoLayerAttrUiData as CustomInfoAttrUiData
import unnamed.AttrUpdateListener as DataHandle

class ReviewCustomInfoLayerViewModel: ViewModel(), DataHandle {

    val selectedAttr = arrayListOf<CustomInfoAttrUiData>()

    private val _attrList = MutableLiveData<ArrayList<AdapterItem>>()
    val attrList: LiveData<ArrayList<AdapterItem>> get() = _attrList

    private var uiData: AttrInputData? = null

    fun loadData(data: AttrInputData) {
        uiData = data
        // Appends to whatever selectedAttr already holds rather than replacing it.
        selectedAttr.addAll(data.selectedAttr)
        viewModelScope.launch(Dispatchers.Default) {
            val attr = getDataList(data)
            // An empty list is never posted, so the observer is not called and the list stays
            // blank.
            if (attr.isNotEmpty()) {
                _attrList.postValue(attr)
            }
        }

    }

    /**
     * Ignored until loadData has set uiData. When maxSelectCount is 1, adding replaces the
     * previous pick. Larger limits only append. Removal matches by equality.
     */
    override fun updateAttr(add: Boolean, data: CustomInfoAttrUiData) {
        val info = uiData ?: return
        if (add) {
            if (info.maxSelectCount == 1 ) {
                selectedAttr.clear()
            }
            selectedAttr.add(data)
        } else selectedAttr.remove(data)
    }

    // The first argument of each item is its view type.
    private fun getDataList(data: AttrInputData) : ArrayList<AdapterItem> {
        val arrayList = ArrayList<AdapterItem>()
        if (!data.layerAttrs.isNullOrEmpty()) {
            arrayList.add(AdapterItem(2, data))
        }
        if (data.guide != null) {
            arrayList.add(AdapterItem(3, data.guide))
        }
        // Multi-select groups get a type 1 item at the top and a type 4 item at the end. With
        // layerAttrs present, a guide and maxSelectCount 3, the types are [1, 2, 3, 4]. With
        // maxSelectCount 1 they are [2, 3].
        if (data.maxSelectCount > 1) {
            arrayList.add(0, AdapterItem(1, null))
            arrayList.add(AdapterItem(4, null))
        }
        return arrayList
    }
}
