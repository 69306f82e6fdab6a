/*
 * A callable that loads the content unit's lnkdUrl through the WebViewManager instance when
 * invoked.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.TContentUnit
import unnamed.WebViewManager

class OpenUnitLinkAction(
    private val unit: TContentUnit
) : () -> Unit {
    override operator fun invoke() {
        WebViewManager.get().loadUrl(unit.lnkdUrl)
    }
}
