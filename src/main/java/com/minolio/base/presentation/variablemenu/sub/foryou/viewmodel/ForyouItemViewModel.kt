/*
 * Holds one For-you category row's display name and category object in LiveData, so a bound view
 * can observe both.
 */
package com.minolio.base.presentation.variablemenu.sub.foryou.viewmodel

import androidx.lifecycle.MutableLiveData

import com.minolio.base.domain.entity.ForyouCategory
import com.minolio.base.presentation.BaseViewModel

class ForyouItemViewModel: BaseViewModel() {

    var dispCtgNm = MutableLiveData<String>()
    var foryouCategory = MutableLiveData<ForyouCategory>()

    /**
     * A null name is stored as is, so observers can receive null.
     */
    fun setDispCtgNm(name: String?) {
        dispCtgNm.value = name
    }

    fun setForyouCategory(item: ForyouCategory) {
        foryouCategory.value = item
    }

}
