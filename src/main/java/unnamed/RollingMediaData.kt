package unnamed

/**
 * What the rolling media "all" layer (RollingMediaLayerFragment) shows: the media rows, and
 * whether they show their descriptions.
 */
class RollingMediaData(
    val mediaList: ArrayList<ListItem>,
    val hasDesc: Boolean,
)
