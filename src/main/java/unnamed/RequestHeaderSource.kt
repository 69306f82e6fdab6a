/*
 * Exposes salt bytes, signing key hash, kaHeader, appVer and extras.
 */
package unnamed

interface RequestHeaderSource {

    val salt: ByteArray

    val signingKeyHash: String

    val kaHeader: String

    val appVer: String

    val extras: op9
}
