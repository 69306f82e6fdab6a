/*
 * Holds a nullable string pair in LiveData; subclasses post through the mutable _finishPopup,
 * while observers read the read-only finishPopup.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvetix.vm.BaseViewModel

abstract class SelverelBaseViewModel : BaseViewModel()
{
    val _finishPopup = MutableLiveData<Pair<String?, String?>>()
    val finishPopup: LiveData<Pair<String?, String?>> = _finishPopup
}
