/*
 * Supplies the fragment's view model by building an SsgDeliverySaveViewModel around the given
 * fragment, which the view model uses as its bridge callback.
 */
package com.minolio.base.presentation.productlist.deliverysave

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(private val fragment:SSGDeliverySaveLayerFragment): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SsgDeliverySaveViewModel(fragment) as T
    }

}
