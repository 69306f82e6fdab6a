/*
 * Contract for elements that record which heap holds them and their index within it.
 */
package unnamed

interface HeapNode {
    var heap: Heap<*>?
    var index: Int
}
