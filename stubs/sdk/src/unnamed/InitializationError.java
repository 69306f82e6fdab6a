// Stand-in for the YouTube Android Player API's initialization result (YouTubeAndroidPlayerApi.jar), which the app names unnamed.InitializationError; not served by any registry; only the members this app calls.
package unnamed;

/** Why a YouTube player could not be initialized; the app shows the name as is. */
public enum InitializationError {
    SERVICE_MISSING
}
