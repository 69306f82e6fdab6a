package unnamed

/**
 * Root marker of the contract interfaces (data sources, trackable items, filter units); it
 * declares no members, so any of them can be handled under this one type.
 */
interface BaseContract
