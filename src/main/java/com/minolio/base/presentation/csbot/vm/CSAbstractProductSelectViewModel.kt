/*
 * Base view model for product selection lists: it tracks the items the user has checked, exposes
 * loading and empty-list flags as read-only LiveData, and counts pages. Its checkbox listener caps
 * the selection at 10, showing an alert and unchecking the box on an 11th check. Otherwise the
 * listener adds or removes the ItemUnit carried in the button's tag. Each untyped loadApi call
 * increments page before forwarding to the paged abstract loadApi, so the first request uses page
 * 1. Coroutines launched in this scope run on Dispatchers.Default.
 */
package com.minolio.base.presentation.csbot.vm

import android.widget.CompoundButton
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BridgeCallback
import unnamed.ListItem
import unnamed.AlertDialogBuilder
import unnamed.setPositiveButton
import kr.co.minolio.R
import unnamed.ProductUnit as TagHolder

abstract class CSAbstractProductSelectViewModel(val bridgeCallback: BridgeCallback) :
    CSAbstractApiViewModel<Pair<ArrayList<ListItem>, Boolean?>>(), CoroutineScope {

    val _loadingLiveData = MutableLiveData<Boolean>()
    val _noListLiveData = MutableLiveData<Boolean>()
    val selectedList = ObservableArrayList<ItemUnit>()
    var page = 0

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    val noListLiveData: LiveData<Boolean>
        get() = _noListLiveData

    val checkChangeListener = object : CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // The limit is checked before adding, so the 11th check is refused while 10 items are
            // already selected.
            if (isChecked && selectedList.size == 10) {
                AlertDialogBuilder(bridgeCallback.fragmentActivity)
                    .setMessage(
                        String.format(
                            bridgeCallback.fragmentActivity.getString(R.string.talk_share_product_max_count_message),
                            10
                        )
                    )
                    .setPositiveButton(R.string.ok)
                    .show()
                // This calls the listener again with isChecked false; that pass tries to remove an
                // item that was never added, so the list stays at 10.
                buttonView?.isChecked = false

                return
            }

            val tag = buttonView?.tag

            // Buttons without a TagHolder tag change nothing in the selection.
            if (tag is TagHolder) {
                if (isChecked) {
                    selectedList.add(tag.itemUnit)
                } else {
                    selectedList.remove(tag.itemUnit)
                }
            }
        }

    }

    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    final override fun loadApi(vararg data: Any) {
        page++
        loadApi(page = page, data = *data)
    }

    abstract fun loadApi(page: Int, vararg data: Any?)
}
