package unnamed

/**
 * The product units of a template event item scroll, built with the unit's bridge and video
 * listener. A submitted list replaces the rows.
 */
class TEventItemAdapter(property: BaseUnitViewHolder.ViewHolderProperty) :
    SimpleGlobalAdapter(property.bridgeCallback, property.videoListener)
