package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.common.catalog.CatalogListItem
import unnamed.WebViewManager

class OpenCatalogLinkAction(
    private val item: CatalogListItem
) : () -> Unit {
    /**
     * Opens the catalog item's link URL (lnkdUrl) through WebViewManager.get().
     */
    override operator fun invoke() {
        WebViewManager.get().loadUrl(item.lnkdUrl)
    }
}
