package unnamed

/**
 * The Amplitude project keys. The app's own key is not part of the sources, so the key is empty
 * here and Amplitude sends nothing.
 */
object AmplitudeKeys {
    const val AMPLITUDE_PROD_API_KEY = ""
}
