package unnamed

/**
 * A search collection shared whole to the talk chat (event "TALK_SHARE_ALL"): the collection's
 * label, its collection type code and the list rows the layer shows.
 */
data class TalkShareInfo(
    val label: String,
    val collectionType: String,
    val itemList: List<ListItem>
)
