/*
 * Read-only app key, redirect URI and custom scheme supplied by implementers.
 */
package unnamed

interface AuthConfig {
    val appKey: String
    val redirectUri: String
    val customScheme: String
}
