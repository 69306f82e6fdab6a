package unnamed

/**
 * One image of a talk's content: its id, the image URL (the server's image file name) and the
 * alternative text read out by accessibility services.
 */
data class ContentImageItem(
    val imageId: String,
    val imageUrl: String,
    val replaceText: String
)
