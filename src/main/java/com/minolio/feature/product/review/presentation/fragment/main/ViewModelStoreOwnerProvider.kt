/*
 * Returns whatever owner the wrapped producer returns, calling the producer afresh on every
 * invoke.
 */
package com.minolio.feature.product.review.presentation.fragment.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke()
    }
}
