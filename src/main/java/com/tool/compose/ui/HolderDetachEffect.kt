/*
 * Detaches the Fresco holder when FrescoImage's DisposableEffect is disposed, pairing with its
 * onAttach call.
 */
package com.tool.compose.ui

import androidx.compose.runtime.DisposableEffectResult

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.DraweeHolder

class HolderDetachEffect(private val holder: DraweeHolder<GenericDraweeHierarchy>) : DisposableEffectResult {
    override fun dispose() {
        holder.onDetach()
    }
}
