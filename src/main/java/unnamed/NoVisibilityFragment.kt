package unnamed

/** A screen whose view visibility its container manages: resuming it doesn't make it visible. */
interface NoVisibilityFragment
