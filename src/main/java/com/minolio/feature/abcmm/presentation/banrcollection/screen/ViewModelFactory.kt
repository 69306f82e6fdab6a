/*
 * Builds BannerCollectionViewModel from the fragment's forwarding data and log helper.
 */
package com.minolio.feature.abcmm.presentation.banrcollection.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.feature.abcmm.presentation.banrcollection.vm.BannerCollectionViewModel
import unnamed.BannerListType as BannerDisplayType

class ViewModelFactory(
    private val fragment: BannerCollectionFragment
) : ViewModelProvider.Factory {
    /**
     * Ignores aClass and always returns BannerCollectionViewModel. A missing display type defaults
     * to IMG_TXT, and the list may be null.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BannerCollectionViewModel(
            fragment.forwardingData?.displayType ?: BannerDisplayType.IMG_TXT,
            fragment.forwardingData?.dataList,
            fragment.logHelper,
            fragment
        ) as T
    }
}
