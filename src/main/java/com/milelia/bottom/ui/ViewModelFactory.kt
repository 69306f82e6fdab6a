/*
 * Ignores the requested class and always builds a BottomPopupViewModel bound to the given
 * fragment.
 */
package com.milelia.bottom.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val fragment: BottomPopupFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(aClass: Class<T>): T {
        return BottomPopupViewModel(fragment) as T
    }
}
