/*
 * Holds an app's package name, number, server zone and two tokens kept as char arrays. equals and
 * hashCode compare the arrays by content, so two sets built from the same text are equal. Parser
 * builds a set from one separator-joined string.
 */
package unnamed

data class TokenSet(
    val pkgName: String,
    val appNo: String,
    val serverZone : Int,
    val refreshToken: CharArray,
    val authToken: CharArray
) {
    // Token arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TokenSet

        if (pkgName != other.pkgName) return false
        if (appNo != other.appNo) return false
        if (serverZone != other.serverZone) return false
        if (!refreshToken.contentEquals(other.refreshToken)) return false
        if (!authToken.contentEquals(other.authToken)) return false

        return true
    }

    /**
     * Mirrors equals by hashing the arrays by content, so equal sets land in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = pkgName.hashCode()
        result = 31 * result + appNo.hashCode()
        result = 31 * result + serverZone
        result = 31 * result + refreshToken.contentHashCode()
        result = 31 * result + authToken.contentHashCode()
        return result
    }

    object Parser {
        /**
         * Parses the five fields separated by "\u00a7\u00a7"; returns null for empty input or a wrong field count.
         */
        fun parse(text: String?): TokenSet? {
            if (text == null || text.isEmpty()) return null

            val arr =
                text.split("\u00a7\u00a7")
            // Five parts means exactly four separators. A trailing separator yields an empty sixth
            // part, so that input gives null.
            if (arr.size != 5) return null

            // A non-numeric third part makes parseInt throw NumberFormatException instead of
            // returning null.
            return TokenSet(
                pkgName = arr[0],
                appNo = arr[1],
                serverZone = Integer.parseInt(arr[2]),
                refreshToken = arr[3].toCharArray(),
                authToken = arr[4].toCharArray(),
            )
        }
    }
}
