/*
 * Click handler usable as a plain () -> Unit: each invocation passes the banner's lnkdUrl to
 * WebViewManager.get().loadUrl.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.BrandBanr
import unnamed.WebViewManager

class BrandBanrLinkAction(
    private val banner: BrandBanr
) : ()->Unit{
    override fun invoke() {
        WebViewManager.get().loadUrl(banner.lnkdUrl)
    }
}
