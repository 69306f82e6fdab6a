/*
 * A no-argument callable that, when invoked, loads the area item's linkUrl through the
 * WebViewManager instance.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import unnamed.WebViewManager

class OpenAreaLinkThirdAction(
    private val item: VariableTemplateAreaItem
) : () -> Unit {
    override operator fun invoke() {
        WebViewManager.get().loadUrl(item.linkUrl)
    }
}
