/*
 * Builds TemplateViewModel from the fragment's repository, URLs, log provider and uiEvents,
 * passing the fragment itself as the bridge callback.
 */
package com.minolio.base.presentation.template

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.template.vm.TemplateViewModel

class TemplateViewModelFactory(
    private val fragment: TemplateFragment,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a TemplateViewModel, cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TemplateViewModel(
            repository = fragment.repository,
            apiUrl = fragment.apiUrl,
            webUrl = fragment.webUrl,
            bridgeCallback = fragment,
            logProvider = fragment.commInfo,
            fragmentAction = fragment.uiEvents,
        ) as T
}
