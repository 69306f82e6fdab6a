/*
 * Shows a log preview on a content fragment's view once, using the tab item's pagerLogData, as
 * soon as the fragment's view lifecycle owner is published.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.unit.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.BaseFilterDetailContentFragment
import unnamed.ChipDecorator
import unnamed.FilterDetailTabItemUiData

class ReactingPreviewObserver(private val fragment: BaseFilterDetailContentFragment, private val data: FilterDetailTabItemUiData) : Observer<LifecycleOwner> {
    override fun onChanged(t: LifecycleOwner) {
        // Removing itself first keeps this one-shot across later view recreations.
        fragment.viewLifecycleOwnerLiveData.removeObserver(this)
        fragment.view?.apply {
            val decorator = ChipDecorator(context) { data.pagerLogData }
            decorator.showLogPreview(this)
        }
    }
}
