/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer, then the store
 * owner's defaults, then empty extras.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was passed, and an owner without a
        // default factory falls back to CreationExtras.Empty.
        return producer?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
