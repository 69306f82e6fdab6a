/*
 * Each helper casts the view holder property's custom property to BaseViewHolder.CustomProperty.
 * It then casts that property's handle model or ui object to the interface the caller expects,
 * yielding null when the property or handle is missing.
 */
package unnamed

internal fun BaseUnitViewHolder.ViewHolderProperty.getPdModelHandle(): ItemListener? {
    return (customProperty as? BaseViewHolder.CustomProperty)?.handle?.model as ItemListener?
}

internal fun BaseUnitViewHolder.ViewHolderProperty.getPdRefreshUiHandle(): WebViewHost2? {
    return (customProperty as? BaseViewHolder.CustomProperty)?.handle?.ui as? WebViewHost2
}

internal fun BaseUnitViewHolder.ViewHolderProperty.getReviewModelHandle(): ReviewFilterView? {
    return (customProperty as? BaseViewHolder.CustomProperty)?.handle?.model as? ReviewFilterView
}

internal fun BaseUnitViewHolder.ViewHolderProperty.getReviewUiHandle(): WebViewActionHost? {
    return (customProperty as? BaseViewHolder.CustomProperty)?.handle?.ui as? WebViewActionHost
}
