/*
 * Pairs a wjg descriptor with a deserialize that reads a T from a ve4.
 */
package unnamed

interface at4<T> {
    val descriptor: wjg
    fun deserialize(decoder: ve4): T
}
