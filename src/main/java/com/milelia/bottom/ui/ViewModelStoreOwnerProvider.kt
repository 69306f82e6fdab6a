/*
 * Calls the producer on every invocation and casts the result to ViewModelStoreOwner; a value that
 * is not one throws.
 */
package com.milelia.bottom.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> Any?): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }
}
