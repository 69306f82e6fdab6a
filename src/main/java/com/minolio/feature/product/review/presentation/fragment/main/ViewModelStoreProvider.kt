/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner on the first call.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return lazy.value.viewModelStore
    }
}
