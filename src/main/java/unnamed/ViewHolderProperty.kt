package unnamed

/**
 * Holders in this package name the shared holder property without its enclosing class, so the
 * simple name refers to [BaseUnitViewHolder.ViewHolderProperty].
 */
typealias ViewHolderProperty = BaseUnitViewHolder.ViewHolderProperty
