/*
 * Resolves the lazy value, which must be a ViewModelStoreOwner, and returns that owner's view
 * model store.
 */
package com.milelia.bottom.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<*>):
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }

}
