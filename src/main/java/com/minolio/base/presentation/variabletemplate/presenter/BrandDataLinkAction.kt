/*
 * A () -> Unit action: each invocation loads the held BrandData's lnkdUrl through
 * WebViewManager.get().
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.BrandData
import unnamed.WebViewManager

class BrandDataLinkAction(
    private val data:BrandData
) : ()->Unit{
    override fun invoke() {
        WebViewManager.get().loadUrl(data.lnkdUrl)
    }
}
