/*
 * Joins every string's characters into one array. Each char keeps only its low eight bits, so 'A'
 * (65) becomes 65.
 */
package unnamed

fun stringsToBytes(strings: Array<String>): ByteArray {
    val totalSize = strings.fold(0) { acc, string -> acc + string.length }
    val byteArray = ByteArray(totalSize)
    var index = 0
    for (str in strings) {
        for (char in str) {
            byteArray[index++] = char.code.toByte()
        }
    }
    return byteArray
}
