package unnamed

/** Source the Selverel try-on renders on: the live camera feed or a still photo from the album. */
enum class RenderMode {
    LIVE,
    STATIC
}
