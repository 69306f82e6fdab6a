/*
 * Supplies CreationExtras for view model creation. A non-null result from the producer wins.
 * Otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty when that
 * owner has no default factory.
 */
package com.milelia.bottom.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer: (() -> Any?)?, private val lazy: Lazy<*>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        producer?.let {
            val extras = it.invoke() as CreationExtras?
            if (extras != null) return extras
        }
        val owner = lazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
