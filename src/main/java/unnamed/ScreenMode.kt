package unnamed

/** Selverel try-on screen: NORMAL shows the engine and options, SAVE shows the captured image. */
enum class ScreenMode {
    NORMAL,
    SAVE
}
